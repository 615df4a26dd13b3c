package com.melvodor.timer.callback;

import com.melvodor.timer.LogUtil;

import org.json.JSONObject;

/**
 * A backend reply: the raw body and its JSON, where the real-name result carries the age.
 */
public class DownloadRequest {
	private final String body;

	public DownloadRequest(String body) {
		// null becomes "", so toString never returns null and getAge answers "".
		this.body = body == null ? "" : body;
	}

	/** The age the backend answered: top level or in content.user_info; "" when it has none. */
	public String getAge() {
		try {
			JSONObject json = new JSONObject(body);
			if (json.has("age")) {
				return json.getString("age");
			}
			JSONObject content = json.optJSONObject("content");
			if (content != null) {
				JSONObject user = content.optJSONObject("user_info");
				// Without user_info the age is read from content itself; a missing age gives "".
				return (user != null ? user : content).optString("age", "");
			}
		} catch (Exception e) {
			LogUtil.logVerbose("not json: " + body);
		}
		return "";
	}

	@Override
	public String toString() {
		return body;
	}
}
