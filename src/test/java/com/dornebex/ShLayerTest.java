package com.dornebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.brivalin.example.Host;
import com.brivalin.stub.BackendStub;
import com.dornebex.certification.IdCertificationView;
import com.dornebex.login.LoginResult;
import com.dornebex.login.ThridSDKLogin;
import com.dornebex.pay.PayWith921;
import com.dornebex.sdk.SDKEntry;
import com.dornebex.sdk.callback.LoginCallback;
import com.dornebex.sdk.callback.PayCallback;
import com.dornebex.underAgeHealth.ILoginUnderAge;
import com.dornebex.underAgeHealth.UnderAgeDialog;
import com.dornebex.underAgeHealth.UnderAgeRequest;
import com.dornebex.util.DatabaseHelper;
import com.dornebex.util.SDKSettings;
import com.third.base.SdkCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/** The SH layer's entries as a channel adapter calls them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShLayerTest {
    private BackendStub backend;
    private Activity activity;
    /**
     * Filled by the callbacks in the order they fire and read by index in the assertions.
     */
    private final List<String> heard = new ArrayList<String>();

    @Before
    public void setUp() throws Exception {
        backend = Host.backend();
        backend.isClose = "2";
        activity = Host.start(true).get();
        // Host.start puts every SDK static back to its first value, so these settings must be made
        // after it.
        SDKSettings.gameId = "1001";
        SDKSettings.channelId = "10001";
        SDKSettings.package_code = "pk1";
        SDKSettings.imei = "imei1";
        SDKSettings.version = "1.0.0";
    }

    private final LoginCallback loginCallback = new LoginCallback() {
        public void onLoginSuccess(int code, LoginResult result) {
            heard.add("success " + result.getUid() + " " + result.getToken() + " " + result.getExt());
        }

        public void onLoginFailed(int code, String msg) {
            heard.add("failed " + code + " " + msg);
        }
    };

    private String login(boolean validated) throws Exception {
        HashMap<String, Object> extra = new HashMap<String, Object>();
        extra.put("sdkextra", "x1");
        ThridSDKLogin.thirdLogin(validated, "channel-token-1", activity, loginCallback, extra);
        Host.settle();
        return SDKSettings.uid;
    }

    @Test
    public void channelLoginGivesAPlatformAccount() throws Exception {
        String uid = login(true);
        BackendStub.Account account = backend.account("sh" + uid);
        // The result's ext is the channel token given to thirdLogin, not the sdkextra value in the
        // map.
        assertEquals("success " + uid + " " + account.token + " channel-token-1", heard.get(0));
        assertTrue(SDKEntry.getSdkInstance().isLogined);
        // The login is also kept on the device: the uid in the deepsea preferences and the
        // account's password in the user table.
        assertEquals(uid, activity.getSharedPreferences("deepsea", 0).getString("username", ""));
        Cursor row = new DatabaseHelper(activity).getReadableDatabase().rawQuery("select pwd from user where name = ?", new String[] { uid });
        assertTrue(row.moveToFirst());
        assertEquals(account.password, row.getString(0));
    }

    @Test
    public void aFailedValidationSendsNothingAndARefusedLoginFails() throws Exception {
        // As heard.get(0) below shows, this call adds nothing to heard, and the first assertion
        // shows it sends nothing.
        login(false);
        assertTrue(backend.requestsTo("/package/login").isEmpty());
        backend.shLoginRefused = true;
        login(true);
        assertEquals("failed 102 登录验证失败", heard.get(0));
        assertFalse(SDKEntry.getSdkInstance().isLogined);
        SDKSettings.platformUrl = "http://api.shsdk.example/missing/";
        login(true);
        assertTrue(heard.get(1).startsWith("failed "));
    }

    private HashMap<String, Object> payMap(String uid) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // The pay init result reaches this SdkCallback inside the map, so it lands in heard after
        // the login result.
        map.put("SdkCallback", (SdkCallback) (ok, msg) -> heard.add("init " + ok + " " + msg));
        map.put("sdkextra", "x1");
        map.put("pay_money", "6");
        map.put("uname", "u");
        map.put("uid", uid);
        map.put("role_id", "r1");
        map.put("role_name", "hero");
        map.put("role_level", "9");
        map.put("server_id", "s1");
        map.put("server_name", "one");
        // game_no comes back in the map as "ext-g100" under 3rdext.
        map.put("game_no", "g100");
        map.put("product_name", "60gems");
        map.put("ext", "e1");
        return map;
    }

    @Test
    public void payInitPutsTheOrderIntoTheMap() throws Exception {
        String uid = login(true);
        HashMap<String, Object> map = payMap(uid);
        PayWith921.requestInitPay(map, activity, new PayCallback() {
        });
        Host.settle();
        // Apart from reporting true with "requestPayInit", init writes order_num, 3rdext and a
        // Bundle holding the product name back into the same map.
        assertEquals("init true requestPayInit", heard.get(1));
        String orderNo = (String) map.get("order_num");
        assertEquals("6", backend.shOrders.get(orderNo).get(7));
        assertEquals("ext-g100", map.get("3rdext"));
        assertEquals("60gems", ((Bundle) map.get("bundle")).getString("order_name"));
    }

    @Test
    public void aMissingPayFieldIsToasted() throws Exception {
        HashMap<String, Object> map = payMap(login(true));
        map.remove("role_name");
        PayWith921.requestInitPay(map, activity, null);
        Host.settle();
        // The toast names the missing key, followed by two spaces and isNull.
        assertEquals("role_name  isNull", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUncertifiedPayerGetsTheCertificationFormUnlessCertified() throws Exception {
        backend.newAccountRealName = "true";
        String uid = login(true);
        PayWith921.requestInitPay(payMap(uid), activity, null);
        Host.settle();
        assertTrue(Host.topDialog() instanceof IdCertificationView);
        Host.topDialog().dismiss();
        // With isCertification "1" the same call only shows a toast asking the player to certify
        // first, and opens no dialog.
        SDKSettings.isCertification = "1";
        PayWith921.requestInitPay(payMap(uid), activity, null);
        Host.settle();
        assertEquals("请先完成实名认证", ShadowToast.getTextOfLatestToast());
        assertNull(Host.topDialog());
    }

    @Test
    public void aTransportErrorFailsThePayInit() throws Exception {
        String uid = login(true);
        // The URL is broken only after login, so login succeeds and the pay init request itself
        // fails.
        SDKSettings.platformUrl = "http://api.shsdk.example/missing/";
        PayWith921.requestInitPay(payMap(uid), activity, null);
        Host.settle();
        assertTrue(heard.get(1).startsWith("init false "));
    }

    /**
     * Records a request to retry as "again" and the limit check as "limit" plus the flag.
     */
    private final ILoginUnderAge underAge = new ILoginUnderAge() {
        public void ruquestUnderAge() {
            heard.add("again");
        }

        public void isLoginLimit(boolean limited) {
            heard.add("limit " + limited);
        }
    };

    @Test
    public void aLimitedPlayerSeesTheNoticeAndCanCertify() throws Exception {
        String uid = login(true);
        // Allowed and played seconds are equal, leaving no time, so the notice shows at once.
        backend.shAllowedSeconds.put(uid, 3600);
        backend.shPlayedSeconds.put(uid, 3600);
        new UnderAgeRequest(activity).requestShowUnderAgeView(uid, underAge);
        Host.settle();
        Dialog notice = Host.topDialog();
        assertTrue(notice instanceof UnderAgeDialog);
        assertEquals("今日游戏时间已用完，请明天再来。", ((TextView) Host.view(notice, "sh_tv_content")).getText().toString());
        Host.click("sh_tv_fill_real_name");
        assertTrue(Host.topDialog() instanceof IdCertificationView);
        ((EditText) Host.view(Host.topDialog(), "sh_et_realname")).setText("张三");
        ((EditText) Host.view(Host.topDialog(), "sh_et_idcard")).setText(idNumber(20));
        // Certifying sets isCertification to "1" and calls ruquestUnderAge, which makes heard's
        // second entry "again".
        Host.click("sh_btn_certify");
        assertEquals("1", SDKSettings.isCertification);
        assertEquals("again", heard.get(1));
    }

    @Test
    public void aCertifiedLimitedPlayersNoticeHasTheButtonDisabled() throws Exception {
        String uid = login(true);
        SDKSettings.isCertification = "1";
        // Played seconds exceed allowed seconds; since isCertification is already "1", the fill
        // button reads as certified and is not clickable.
        backend.shAllowedSeconds.put(uid, 60);
        backend.shPlayedSeconds.put(uid, 120);
        new UnderAgeRequest(activity).requestShowUnderAgeView(uid, underAge);
        Host.settle();
        TextView fill = Host.view(Host.topDialog(), "sh_tv_fill_real_name");
        assertEquals("已实名认证", fill.getText().toString());
        assertFalse(fill.isClickable());
    }

    @Test
    public void anUnlimitedPlayerPlaysUntilTodaysTimeRunsOut() throws Exception {
        String uid = login(true);
        backend.shAllowedSeconds.put(uid, 3600);
        // One second short of the allowance: the check reports no limit and shows nothing yet.
        backend.shPlayedSeconds.put(uid, 3600 - 1);
        new UnderAgeRequest(activity).requestShowUnderAgeView(uid, underAge);
        Host.settle();
        assertEquals("limit false", heard.get(1));
        assertNull(Host.topDialog());
        // Advancing the main looper by three seconds passes the one remaining second, after which
        // the used-up notice appears.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(Host.topDialog() instanceof UnderAgeDialog);
        assertEquals("今日游戏时间已用完，请明天再来。", ((TextView) Host.view(Host.topDialog(), "sh_tv_content")).getText().toString());
    }

    /**
     * Builds an 18-character ID number whose birth year lies yearsAgo before the current year:
     * region 110101, the year, 0101 and sequence 123 make 17 digits, and a check character
     * follows. For a base ending …0101123 whose weighted sum is 80, 80 % 11 = 3 selects '9'.
     */
    private static String idNumber(int yearsAgo) {
        Calendar day = Calendar.getInstance();
        // %04d keeps the year at four digits, so the base has exactly the 17 characters the loop
        // reads.
        String base = String.format("110101%04d0101123", day.get(Calendar.YEAR) - yearsAgo);
        int[] weights = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (base.charAt(i) - '0') * weights[i];
        }
        return base + "10X98765432".charAt(sum % 11);
    }
}
