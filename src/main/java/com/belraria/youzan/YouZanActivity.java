/*
 * Shows the URL from the intent in the SDK browser view, under an action bar titled back and
 * carrying a close button. onCreate finds the layout and view by name through the resource finder
 * and colours the bar from the headColor extra. It then syncs any saved login token into the
 * browser before loading the URL, so the first request is already signed in. The home arrow steps
 * back through page history and finishes when it cannot. The close item finishes at once, and
 * destroying the activity logs the user out.
 */
package com.belraria.youzan;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.uzmap.pkg.uzcore.UZResourcesIDFinder;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.account.Token;
import com.youzan.androidsdk.basic.YouzanBrowser;

public class YouZanActivity extends Activity {

	/**
	 * Set in onCreate; back navigation relies on it.
	 */
	private YouzanBrowser mView;
	/**
	 * Intent extra key that the module also uses when it starts this activity.
	 */
	public static final String KEY_URL = "url";

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int resId = UZResourcesIDFinder.getResLayoutID("mo_youzan_web_activity");
		setContentView(resId);
		ActionBar mActionBar = getActionBar();
		mActionBar.setTitle("返回");
		mActionBar.setDisplayHomeAsUpEnabled(true);
		mActionBar.setDisplayUseLogoEnabled(false);
		mActionBar.setDisplayShowHomeEnabled(false);
		String color = getIntent().getStringExtra("headColor");
		// A headColor that Color.parseColor does not accept falls back to the default colour.
		try {
			// A value such as "abc" makes parseColor throw IllegalArgumentException, which the
			// catch answers with the default colour.
			if (color != null && color.length() > 0)
				mActionBar.setBackgroundDrawable(new ColorDrawable(Color
						.parseColor(color)));
			else
				mActionBar.setBackgroundDrawable(new ColorDrawable(Color
						.parseColor("#078f5f")));
		} catch (IllegalArgumentException e) {
			mActionBar.setBackgroundDrawable(new ColorDrawable(Color
					.parseColor("#078f5f")));
		}
		mActionBar.show();
		resId = UZResourcesIDFinder.getResIdID("web");
		mView = findViewById(resId);
		String url = getIntent().getStringExtra(KEY_URL);
		String token = Token.getAccessToken();
		// The sync must happen before loadUrl, or the first page would load without the login
		// cookie.
		if (token != null){
			// 将已保存的登录token同步到有赞的 WebView
			Log.i("INFO", "初始化token");
			YouzanToken mToken = new YouzanToken();
			// 设置你获取的accessToken
			mToken.setAccessToken(token);
			mToken.setCookieValue(Token.getCookieValue());
			mToken.setCookieKey(Token.getCookieKey());
			mView.sync(mToken);
		}
		// 加载传入的url
		mView.loadUrl(url);
	}

	/**
	 * Runs on every destroy, so a later open with a uid logs in again.
	 */
	@Override
	protected void onDestroy() {
		// 离开当前activity时，清除登录状态
		YouzanSDK.userLogout(getApplicationContext());
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 1 is the one onOptionsItemSelected treats as close.
		menu.add(Menu.NONE, 1, 0, "关闭");
		MenuItem menuItem = menu.findItem(1);
		menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		menuItem.setIcon(android.R.drawable.ic_menu_close_clear_cancel);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			if (mView.pageCanGoBack()) {
				// A back step that reports failure also finishes, so the arrow never leaves the
				// user stuck on the page.
				if (!mView.pageGoBack()) {
					finish();
				}
			} else {
				finish();
			}
		} else if (item.getItemId() == 1) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}
}
