/*
 * Lets a script open a web page in YouZanActivity, either directly or after a server-side login
 * for a given user id. The constructor reads client_id and client_secret from the "uzyouzan"
 * feature settings and initialises the SDK with the application context. jsmethod_open picks the
 * path. The login path clears any stored token and posts the credentials. On a code 0 reply it
 * saves the returned token before loadUrl starts the activity, which reads that token back in
 * onCreate. Results reach the script through the module context as success once the activity
 * starts, or as error otherwise.
 */
package com.belraria.youzan;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.fineHttp.RequestListener;
import com.uzmap.pkg.uzkit.fineHttp.RequestParam;
import com.uzmap.pkg.uzkit.fineHttp.Response;
import com.uzmap.pkg.uzkit.fineHttp.UZHttpClient;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.account.Token;
import com.youzan.androidsdk.basic.YouzanBasicSDKAdapter;

import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public class ModuleYouZan extends UZModule {

	/**
	 * Read once in the constructor; they may be null or empty, which is only logged.
	 */
	private String clientId, client_secret;

	public ModuleYouZan(UZWebView webView) {
		super(webView);
		Context context = getContext().getApplicationContext();
		// 获取clientId
		clientId = super.getFeatureValue("uzyouzan", "client_id");
		// A missing value does not stop construction; init below still runs with whatever was
		// read.
		if (isEmpty(clientId))
			Log.e("YouZan", "未配置client_id");
		// 获取 client_secret
		client_secret = super.getFeatureValue("uzyouzan", "client_secret");
		if (isEmpty(client_secret))
			Log.e("YouZan", "未配置client_secret");
		Log.i("INFO", "clientID:"+clientId);
		YouzanSDK.init(context, clientId, new YouzanBasicSDKAdapter());
	}

	/**
	 * True for null or zero length; a whitespace-only value counts as present.
	 */
	private boolean isEmpty(String var) {
		if (var == null || var.length() == 0)
			return true;
		return false;
	}

	public void jsmethod_open(final UZModuleContext mContext) {
		Log.i("INFO", "clientID:"+clientId);
		String url = mContext.optString("url");
		// 用户id，为空时不登录直接打开页面
		String uid = mContext.optString("uid");
		// With no uid no login is attempted and any stored token is left in place, so the activity
		// may still sync it.
		if (uid == null || uid.length() == 0) {
			loadUrl(mContext, url);
		} else {
			// Clearing first means a failed login cannot leave the previous user's token stored.
			if (Token.getAccessToken() != null){
				Token.clear(mContext.getContext().getApplicationContext());
			}
			loginAndLoad(mContext, url, uid);
		}
	}

	private void loadUrl(UZModuleContext mContext, String url) {
		Intent intent = new Intent(mContext.getContext(), YouZanActivity.class);
		intent.putExtra(YouZanActivity.KEY_URL, url);
		// An absent headColor becomes an empty string, which the activity answers with its default
		// bar colour.
		intent.putExtra("headColor", mContext.optString("headColor", ""));
		startActivity(intent);
		// Reported as soon as the activity is started, not when the page has loaded.
		mContext.success("{\"status\":1,\"message\":\"已打开页面\"}", true, true);
	}

	private void loginAndLoad(final UZModuleContext mContext, final String url,
			String uid) {
		RequestParam param = new RequestParam();
		// SDK登陆请求 https传输，post请求，传递参数
		param.setUrl("https://uic.youzan.com/sso/open/login");
		param.setMethod(1);
		param.setRqValue("client_id", clientId);
		param.setRqValue("client_secret", client_secret);
		param.setRqValue("open_user_id", uid);
		// 以下都是非必需参数
		String[] optionalParams = { "nick_name", "gender", "telephone", "avatar", "extra",
				"device_id" };
		// Only non-empty values are posted, so an empty nick_name is left out rather than sent
		// blank.
		for (String p : optionalParams) {
			String var = mContext.optString(p);
			if (var != null && var.length() > 0)
				param.setRqValue(p, var);
		}
		param.setRqHeads("Content-Type", "application/x-www-form-urlencoded");
		param.setResultDataType(0);
		UZHttpClient client = UZHttpClient.get();
		// The callback is asynchronous; the page opens only after a successful login reply.
		client.execute(param, new RequestListener() {

			@Override
			public void onResult(Response response) {
				if (response.success()) {
					try {
						JSONObject jo = new JSONObject(response.content);
						// For example, {"code":0,"data":{...}} saves the token, while any other
						// code hands the whole reply object to the script as the error.
						if (jo.getInt("code") == 0) {
							jo = jo.getJSONObject("data");
							YouzanToken token = new YouzanToken();
							// 保存token到本地
							token.setAccessToken(jo.getString("access_token"));
							token.setCookieKey(jo.getString("cookie_key"));
							token.setCookieValue(jo.getString("cookie_value"));
							// The save must come before loadUrl because the activity reads the
							// stored token in onCreate.
							Token.save(token);
							loadUrl(mContext, url);
						} else {
							mContext.error(null, jo, true);
						}
					} catch (JSONException e) {
						// A malformed body or missing field is answered to the script as an error.
						e.printStackTrace();
						mContext.error(null, new JSONObject(Collections.singletonMap("msg",
								String.valueOf(e))), true);
					}
				} else {
					try {
						// If response.error is not JSON text, the exception is only printed and
						// the script gets no callback.
						mContext.error(null, new JSONObject(response.error),
								true);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

}
