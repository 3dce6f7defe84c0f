/* Stand-in for the script host's HTTP client, blocking. The system property uzhttp.host (such as
 * http://127.0.0.1:8080) takes the place of the URL's scheme and host. */
package com.uzmap.pkg.uzkit.fineHttp;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.StringJoiner;

import org.json.JSONObject;

/**
 * Passes the listener a Response with the UTF-8 body or, on an IOException, its text quoted into a
 * JSON msg field.
 */
public class UZHttpClient {

	public static UZHttpClient get() {
		return new UZHttpClient();
	}

	public void execute(RequestParam param, RequestListener listener) {
		Response response = new Response();
		try {
			URL url = new URL(param.url);
			String host = System.getProperty("uzhttp.host");
			HttpURLConnection con = (HttpURLConnection) (host == null ? url : new URL(host + url.getFile())).openConnection();
			param.heads.forEach(con::setRequestProperty);
			if (param.method == 1) {
				StringJoiner form = new StringJoiner("&");
				for (Map.Entry<String, String> e : param.values.entrySet())
					form.add(e.getKey() + "=" + URLEncoder.encode(e.getValue(), "UTF-8"));
				con.setDoOutput(true);
				con.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
			}
			response.content = new String(con.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			response.error = "{\"msg\":" + JSONObject.quote(String.valueOf(e)) + "}";
		}
		listener.onResult(response);
	}
}
