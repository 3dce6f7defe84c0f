/* Stand-in for the script host's HTTP request; the answer is always text (result data type 0). */
package com.uzmap.pkg.uzkit.fineHttp;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParam {

	String url;
	int method;
	final Map<String, String> values = new LinkedHashMap<>(), heads = new LinkedHashMap<>();

	public void setUrl(String url) {
		this.url = url;
	}

	public void setMethod(int method) {
		this.method = method;
	}

	public void setRqValue(String name, String value) {
		values.put(name, value);
	}

	public void setRqHeads(String name, String value) {
		heads.put(name, value);
	}

	public void setResultDataType(int type) {
	}
}
