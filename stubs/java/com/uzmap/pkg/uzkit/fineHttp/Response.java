/* Stand-in for the script host's HTTP answer: the body as text, or the failure as JSON text. */
package com.uzmap.pkg.uzkit.fineHttp;

public class Response {

	public String content, error;

	public boolean success() {
		return error == null;
	}
}
