/*
 * Plays the script host by hand: calls the module's open with the given config and parameters and
 * prints the answer. If a page was started, it builds that page and prints its bar, loaded URL and
 * youzan.com cookie, then the token left after destroying it. ModuleYouZanTest reuses open and
 * barColor.
 */
package com.belraria.youzan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.belraria.ylt.R;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.youzan.androidsdk.account.Token;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start: does the host's part and prints what the script got and what the page shows. Run as
 * README says; -Dfeature is the config of feature uzyouzan, -Dparams the script call.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

	/**
	 * Nests the config under uzyouzan because the stub view keys features by feature name; callers
	 * read ret and err from the returned context.
	 */
	static UZModuleContext open(Activity host, String feature, String params) throws JSONException {
		UZWebView webView = new UZWebView(host, new JSONObject().put("uzyouzan", new JSONObject(feature)));
		UZModuleContext call = new UZModuleContext(host, params);
		new ModuleYouZan(webView).jsmethod_open(call);
		return call;
	}

	static String barColor(Activity page) {
		int id = page.getResources().getIdentifier("action_bar_container", "id", "android");
		// Reads the private mBackground of the framework's action bar container, which is assumed
		// to be a ColorDrawable.
		ColorDrawable bar = ReflectionHelpers.getField(page.findViewById(id), "mBackground");
		// Masking drops the alpha byte and %06x pads to six hex digits, so 0xff3366cc prints as
		// #3366cc.
		return String.format("#%06x", bar.getColor() & 0xffffff);
	}

	@Test
	public void run() throws Exception {
		Activity host = Robolectric.setupActivity(Activity.class);
		UZModuleContext call = open(host, System.getProperty("feature", "{}"), System.getProperty("params", "{}"));
		System.out.println("script got: ret=" + call.ret + " err=" + call.err);
		Intent started = shadowOf(host).getNextStartedActivity();
		// No started activity means open ended without a page, as on a refused or failed login.
		if (started == null)
			return;
		ActivityController<YouZanActivity> page = Robolectric.buildActivity(YouZanActivity.class, started).setup();
		System.out.println("page bar: " + page.get().getActionBar().getTitle() + " " + barColor(page.get()));
		WebView web = page.get().findViewById(R.id.web);
		System.out.println("browser loaded: " + shadowOf(web).getLastLoadedUrl());
		System.out.println("cookie synced for youzan.com: " + CookieManager.getInstance().getCookie("https://youzan.com"));
		// Destroying the page first lets the last line show whether leaving the page keeps the
		// token.
		page.destroy();
		System.out.println("left the page, saved token: " + Token.getAccessToken());
	}
}
