/* Stand-in for the script host's module base class, reaching the host screen through the page view. */
package com.uzmap.pkg.uzcore.uzmodule;

import android.content.Context;
import android.content.Intent;

import com.uzmap.pkg.uzcore.UZWebView;

import org.json.JSONObject;

public class UZModule {

	private final UZWebView webView;

	public UZModule(UZWebView webView) {
		this.webView = webView;
	}

	public Context getContext() {
		return webView.getContext();
	}

	public String getFeatureValue(String feature, String name) {
		JSONObject values = webView.features.optJSONObject(feature);
		return values == null ? null : values.optString(name, null);
	}

	public void startActivity(Intent intent) {
		getContext().startActivity(intent);
	}
}
