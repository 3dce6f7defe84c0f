/* Stand-in for the shop SDK's token store: the saved login, kept in the app's preferences. */
package com.youzan.androidsdk.account;

import android.content.Context;
import android.content.SharedPreferences;

import com.youzan.androidsdk.YouzanToken;

/**
 * Keeps the token and cookie pair in private preferences; call init before any other method.
 */
public class Token {

	private static SharedPreferences prefs;

	public static void init(Context context) {
		prefs = context.getSharedPreferences("youzan_token", Context.MODE_PRIVATE);
	}

	public static void save(YouzanToken token) {
		prefs.edit().putString("access_token", token.accessToken)
				.putString("cookie_key", token.cookieKey)
				.putString("cookie_value", token.cookieValue).apply();
	}

	public static String getAccessToken() {
		return prefs.getString("access_token", null);
	}

	public static String getCookieKey() {
		return prefs.getString("cookie_key", null);
	}

	public static String getCookieValue() {
		return prefs.getString("cookie_value", null);
	}

	public static void clear(Context context) {
		prefs.edit().clear().apply();
	}
}
