package com.hm.util.xo;

import android.content.Context;

import com.brivalin.comm.XLog;
import com.brivalin.comm.XoSdk;
import com.jallatro.pay.common.url.HttpRequester;
import com.jallatro.pay.util.PubUtils;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sends the platform's own reports (role login, role register, recharge) off the UI thread. A
 * report the platform does not take is stored in XoSdk.dbHelper (title: the request, flag: its
 * type) and sent again by postJallatroPlatform, which drops it once it is taken.
 */
public final class JallatroPlatform {
	static final String REPORT_URL = "http://report.gameportal.example/sdk/report.do";
	/**
	 * These values are sent as the "type" field and stored as the flag of an unsent report.
	 */
	static final int LOGIN = 1;
	static final int REGISTER = 2;
	static final int RECHARGE = 3;
	private static JallatroPlatform instance;
	private final Context context;

	private JallatroPlatform(Context context) {
		this.context = context;
	}

	public static JallatroPlatform getInstance(Context context) {
		if (instance == null) {
			// Keeps the application context, so no activity passed in is held.
			instance = new JallatroPlatform(context.getApplicationContext());
		}
		return instance;
	}

	public void postlogin(String accountId, String qn, String channel, String serverId, String roleId) {
		// Fields come in name, value pairs; post reads them two at a time and needs an even
		// length.
		post(LOGIN, new String[] { "accountid", accountId, "qn", qn, "channel", channel, "serverid", serverId, "roleid", roleId });
	}

	public void postregister(String accountId, String serverId, String channel, String roleId) {
		post(REGISTER, new String[] { "accountid", accountId, "serverid", serverId, "channel", channel, "roleid", roleId });
	}

	public void postRecharge(String accountId, String serverId, String channel, String amount, String tradeNo, String goodId,
			String goodName, String testFlag, String count, String orderId, String roleId, String payType, String source) {
		post(RECHARGE, new String[] { "accountid", accountId, "serverid", serverId, "channel", channel, "amount", amount,
				"tradeno", tradeNo, "goodid", goodId, "goodname", goodName, "testflag", testFlag, "count", count,
				"orderid", orderId, "roleid", roleId, "paytype", payType, "source", source });
	}

	private void post(int type, String[] fields) {
		// LinkedHashMap keeps insertion order, so type and gameid lead and the signed body has a
		// fixed order.
		Map<String, String> form = new LinkedHashMap<String, String>();
		form.put("type", String.valueOf(type));
		form.put("gameid", PubUtils.getGameID(context));
		for (int i = 0; i < fields.length; i += 2) {
			form.put(fields[i], fields[i + 1]);
		}
		String body = HttpRequester.form(form, "UTF-8");
		// The sign is taken over the exact encoded body and then appended: "type=1&gameid=..."
		// gets "&sign=" plus the MD5 of that body and the AppKey. retry 1 marks the report as new.
		postJallatroPlatform(body + "&sign=" + SignUtil.sign(body), type, 1);
	}

	/**
	 * Sends one report. retry 0: it is a stored one, dropped from the store once taken; otherwise
	 * it is new and stored if it is not taken.
	 */
	public void postJallatroPlatform(final String title, final int flag, final int retry) {
		// Each report gets its own thread, so the caller never waits.
		new Thread(new Runnable() {
			public void run() {
				boolean taken = false;
				try {
					JSONObject reply = new JSONObject(PubUtils.sendPost(REPORT_URL, title));
					// Only a reply code of "0" counts as taken. Network errors and unreadable
					// replies count as not taken.
					taken = "0".equals(reply.optString("code"));
				} catch (Exception e) {
					XLog.v("report not sent: " + e);
				}
				// Without dbHelper nothing is stored or dropped, so an untaken report is not kept.
				if (XoSdk.dbHelper == null) {
					return;
				}
				// A stored report that fails again stays stored, and a new report that is taken is
				// never stored.
				if (taken && retry == 0) {
					XoSdk.dbHelper.deleteByTitle(title);
				} else if (!taken && retry != 0) {
					XoSdk.dbHelper.insertEntry(title, String.valueOf(flag));
				}
			}
		}).start();
	}
}
