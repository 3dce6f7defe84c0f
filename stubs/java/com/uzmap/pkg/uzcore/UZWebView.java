/* Stand-in for the script host's page view; holds the app's feature config {"feature":{"name":"value"}}. */
package com.uzmap.pkg.uzcore;

import android.content.Context;
import android.webkit.WebView;

import org.json.JSONObject;

public class UZWebView extends WebView {

	public final JSONObject features;

	public UZWebView(Context context, JSONObject features) {
		super(context);
		this.features = features;
		UZResourcesIDFinder.context = context.getApplicationContext();
	}
}
