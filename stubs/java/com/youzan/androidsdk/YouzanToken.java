/* Stand-in for the shop SDK's login token: the access token and the cookie that carries it. */
package com.youzan.androidsdk;

public class YouzanToken {

	public String accessToken, cookieKey, cookieValue;

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setCookieKey(String cookieKey) {
		this.cookieKey = cookieKey;
	}

	public void setCookieValue(String cookieValue) {
		this.cookieValue = cookieValue;
	}
}
