/* Stand-in for the script host's call context: the call's JSON parameters and its answer (ret, err). */
package com.uzmap.pkg.uzcore.uzmodule;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class UZModuleContext extends JSONObject {

	private final Context context;
	public String ret, err;

	public UZModuleContext(Context context, String params) throws JSONException {
		super(params);
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	/**
	 * Only stores the answer; the script host instead calls the script back.
	 */
	public void success(String json, boolean status, boolean delete) {
		ret = json;
	}

	public void error(JSONObject ret, JSONObject err, boolean delete) {
		this.ret = ret == null ? null : ret.toString();
		this.err = err.toString();
	}
}
