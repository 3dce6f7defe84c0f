/* Stand-in for the shop SDK's entry point: sets up the token store; logout clears it and cookies. */
package com.youzan.androidsdk;

import android.content.Context;
import android.webkit.CookieManager;

import com.youzan.androidsdk.account.Token;
import com.youzan.androidsdk.basic.YouzanBasicSDKAdapter;

public class YouzanSDK {

	public static void init(Context context, String clientId, YouzanBasicSDKAdapter adapter) {
		Token.init(context);
	}

	public static void userLogout(Context context) {
		Token.clear(context);
		CookieManager.getInstance().removeAllCookies(null);
	}
}
