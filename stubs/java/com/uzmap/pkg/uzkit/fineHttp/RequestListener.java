/* Stand-in for the script host's HTTP answer callback. */
package com.uzmap.pkg.uzkit.fineHttp;

public interface RequestListener {

	void onResult(Response response);
}
