/* Stand-in for the shop SDK's browser view, taking the login cookie for the shop's domain. */
package com.youzan.androidsdk.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.youzan.androidsdk.YouzanToken;

public class YouzanBrowser extends WebView {

	public YouzanBrowser(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void sync(YouzanToken token) {
		CookieManager.getInstance().setCookie("https://youzan.com",
				token.cookieKey + "=" + token.cookieValue + "; domain=.youzan.com; path=/");
	}

	public boolean pageCanGoBack() {
		return canGoBack();
	}

	public boolean pageGoBack() {
		if (!canGoBack())
			return false;
		goBack();
		return true;
	}
}
