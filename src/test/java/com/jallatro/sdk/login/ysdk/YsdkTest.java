/*
 * Covers QQ and WeChat login through YSDKApi and payment by YSDK recharge. setUp starts the game
 * with isClose "0" so that login reaches the page with the QQ and WeChat buttons. openThePage
 * registers a switch listener first, because without one only a toast appears. Static YSDKApi
 * hooks decide the login outcome, wake-ups, pay answers and the lifecycle log. The backend's
 * payXotype "ysdk" routes payment to recharge, and refuseNotifies sets how many ysdkResult.do
 * notifications are refused.
 */
package com.jallatro.sdk.login.ysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.brivalin.comm.XoSdk;
import com.brivalin.example.ExampleActivity;
import com.brivalin.example.Host;
import com.brivalin.stub.BackendStub;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.pay.PayRet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** QQ/WeChat login through the YSDK stand-in, and paying with YSDK recharge. */
@RunWith(RobolectricTestRunner.class)
public class YsdkTest {
    private BackendStub backend;
    private ExampleActivity game;
    /**
     * Collects each value passed to the switch listener; the tests expect TRUE after a failed
     * login and after a wake-up with no logged-in account.
     */
    private final List<Boolean> switches = new ArrayList<Boolean>();

    @Before
    public void setUp() throws Exception {
        backend = Host.backend();
        backend.isClose = "0";
        game = Host.start(true).get();
    }

    private void openThePage() throws Exception {
        game.sdk.setYsdkSwitchListener(switches::add);
        game.login();
        Host.settle();
        assertTrue(Host.topDialog() instanceof LoginDialog);
    }

    private String qqLogin() throws Exception {
        openThePage();
        Host.click("qq_login");
        // After the QQ click, the open id is read back from the XoSdk string "yyb_1".
        return XoSdk.getStringValue("yyb_1");
    }

    /**
     * Formats each login.do request as "mid MAC type", for example "1000 <openid> null" for an
     * open-id login or "10802 null add".
     */
    private List<String> loginTypes() {
        List<String> types = new ArrayList<String>();
        for (BackendStub.Request r : backend.requestsTo("/sdk/user/login.do")) {
            types.add(r.params.get("mid") + " " + r.params.get("MAC") + " " + r.params.get("type"));
        }
        return types;
    }

    @Test
    public void qqLoginLogsInToTheBackendWithTheOpenId() throws Exception {
        String openId = qqLogin();
        assertFalse(openId.isEmpty());
        assertEquals(openId, YsdkConfig.getOpenId());
        assertEquals(1, YsdkConfig.getPlatform());
        assertTrue(loginTypes().contains("1000 " + openId + " null"));
        assertTrue(loginTypes().contains("10802 null add"));
        assertFalse(Host.topDialog() instanceof LoginDialog);
        assertTrue(game.callbacks.get(0).startsWith("loginSuccess " + XoSdk.get_accountid()));
    }

    @Test
    public void storedAccountsModeLogsInWithoutYsdkAndHidesTheOther() throws Exception {
        // A stored "yyb_2" id together with setOpenXoLog("1") hides the QQ button and lets WeChat
        // log in with the stored id. YsdkConfig then holds no open id.
        XoSdk.setStringValue("yyb_2", "WXOPENID");
        XoSdk.setOpenXoLog("1");
        openThePage();
        assertEquals(View.GONE, Host.view(Host.topDialog(), "qq_login").getVisibility());
        Host.click("wx_login");
        assertTrue(loginTypes().contains("1000 WXOPENID null"));
        assertEquals("", YsdkConfig.getOpenId() == null ? "" : YsdkConfig.getOpenId());
        assertTrue(game.callbacks.get(0).startsWith("loginSuccess"));
    }

    @Test
    public void withoutASwitchListenerOnlyAToastShows() throws Exception {
        game.login();
        Host.settle();
        // Login without a registered switch listener only shows a toast and opens no dialog.
        assertEquals("检查到未调用setYsdkSwitchListener接口。", ShadowToast.getTextOfLatestToast());
        assertNull(Host.topDialog());
    }

    @Test
    public void aFailedYsdkLoginLogsOutAndAsksTheGame() throws Exception {
        openThePage();
        // After a failed YSDK login, only the page's initial request is recorded, the game gets no
        // callback and the listener receives TRUE.
        YSDKApi.setNextLoginFails(true);
        Host.click("qq_login");
        assertEquals(1, loginTypes().size());
        assertTrue(game.callbacks.isEmpty());
        assertEquals(Boolean.TRUE, switches.get(0));
    }

    @Test
    public void anotherAccountFromAWakeUpAsksWhichToKeep() throws Exception {
        qqLogin();
        YSDKApi.wakeUp(ePlatform.QQ, "OTHEROPENID");
        Host.settle();
        // A wake-up with a different open id raises a conflict AlertDialog. Its neutral button
        // switches to the new id and logs in with it.
        AlertDialog conflict = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        conflict.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Host.settle();
        assertEquals("OTHEROPENID", XoSdk.getStringValue("yyb_1"));
        assertTrue(loginTypes().contains("1000 OTHEROPENID null"));

        YSDKApi.logout();
        YSDKApi.wakeUp(ePlatform.QQ, "THIRD");
        Host.settle();
        assertEquals(Boolean.TRUE, switches.get(switches.size() - 1));
    }

    /**
     * Logs in, selects recharge and scripts the pay answer, then sleeps past the 1.5 s guard
     * before paying.
     */
    private void ysdkPayWithoutResult(PayRet answer) throws Exception {
        qqLogin();
        backend.payXotype = "ysdk";
        YSDKApi.setNextPayResult(answer);
        Thread.sleep(1600);
        game.pay(600, "60元宝", "order1", "p60");
        Host.settle();
    }

    /**
     * Waits until the newest callback is a payResult line and returns it.
     */
    private String ysdkPay(PayRet answer) throws Exception {
        ysdkPayWithoutResult(answer);
        Host.await(() -> game.callbacks.get(game.callbacks.size() - 1).startsWith("payResult"));
        return game.callbacks.get(game.callbacks.size() - 1);
    }

    /**
     * The pay answer the success test expects to end in "支付成功".
     */
    private static PayRet paid() {
        PayRet ret = new PayRet();
        ret.ret = 0;
        ret.payState = 0;
        return ret;
    }

    @Test
    public void ysdkRechargePaidIsNotifiedToTheBackend() throws Exception {
        assertEquals("payResult 1 0 支付成功 order1 ysdk", ysdkPay(paid()));
        // A successful recharge marks order1 as taken and sends the notification with the YSDK
        // open id and amt "600", the same figure passed to pay.
        assertEquals("order1", backend.takenBills.get(0));
        BackendStub.Request notify = backend.requestsTo("/PayServer/qqpayNotifyPay/ysdkResult.do").get(0);
        assertEquals(YsdkConfig.getOpenId(), notify.params.get("openid"));
        assertEquals("600", notify.params.get("amt"));
    }

    @Test
    public void theGamesLifecycleReachesYsdk() throws Exception {
        // Cleared so the log holds only the calls below, in the order they were made.
        YSDKApi.lifecycle.clear();
        XoSdk.onPause(game);
        XoSdk.onResume(game);
        XoSdk.onStop(game);
        XoSdk.onRestart(game);
        // onActivityResult is logged with its request code 7, and onNewIntent is logged as
        // "handleIntent".
        game.sdk.onActivityResult(7, 0, null);
        game.sdk.onNewIntent(new android.content.Intent());
        XoSdk.onDestroy(game);
        assertEquals(java.util.Arrays.asList("onPause", "onResume", "onStop", "onRestart", "onActivityResult 7", "handleIntent",
                "onDestroy"), YSDKApi.lifecycle);
    }

    @Test
    public void anExpiredLoginDuringRechargeLogsInAgain() throws Exception {
        PayRet expired = new PayRet();
        expired.flag = 3100;
        ysdkPayWithoutResult(expired);
        // A pay answer with flag 3100 triggers a second open-id login, so that request appears
        // twice; no payResult is waited for.
        assertEquals(2, java.util.Collections.frequency(loginTypes(), "1000 " + YsdkConfig.getOpenId() + " null"));
    }

    @Test
    public void ysdkRechargeCancelled() throws Exception {
        // A null pay answer is reported as a cancellation, and no bill is taken.
        assertEquals("payResult 1 2 用户取消支付： order1 ysdk", ysdkPay(null));
        assertTrue(backend.takenBills.isEmpty());
    }

    @Test
    public void aGuestCannotPayWithYsdk() throws Exception {
        backend.payXotype = "ysdk";
        backend.addAccount("player1", "secret1").bound = true;
        com.jallatro.sdk.login.res.DeviceUtils.saveString(game, "account", "player1");
        com.jallatro.sdk.login.res.DeviceUtils.saveString(game, "pwd", "secret1");
        // isClose is switched to "2" after setUp so that this login opens the account page. Even a
        // bound account is refused recharge there.
        backend.isClose = "2";
        game.login();
        Host.settle();
        Host.click("ys_login_btn");
        game.pay(600, "60元宝", "order1", "p60");
        Host.settle();
        assertEquals("payResult 1 2 游客登录无法支付，请使用QQ或微信登录 order1 ysdk", game.callbacks.get(game.callbacks.size() - 1));
    }

    @Test
    public void aRefusedNotifyIsSentAgain() throws Exception {
        // Two refusals lead to three notification attempts, and the payment is still reported as
        // paid.
        backend.refuseNotifies.set(2);
        assertEquals("payResult 1 0 支付成功 order1 ysdk", ysdkPay(paid()));
        assertEquals(3, backend.requestsTo("/PayServer/qqpayNotifyPay/ysdkResult.do").size());
    }

    @Test
    public void eightRefusalsKeepTheBillForTheNextStart() throws Exception {
        // Eight refusals report failure and leave the bill in dbysdkHelper. The next start sends
        // it, so the queue empties and the backend takes order1.
        backend.refuseNotifies.set(8);
        assertEquals("payResult 1 2 支付失败。。 order1 ysdk", ysdkPay(paid()));
        assertEquals(1, XoSdk.dbysdkHelper.getAllEntries().size());
        game = Host.start(true).get();
        assertEquals(0, XoSdk.dbysdkHelper.getAllEntries().size());
        assertEquals("order1", backend.takenBills.get(0));
    }
}
