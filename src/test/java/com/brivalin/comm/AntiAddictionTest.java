/*
 * Drives the example host through a password login against a stubbed backend, with the account's
 * real-name flag, age and worktype chosen per test. It then checks the real-name dialog, the
 * play-time limits and the pay gate. logIn shortens both timers before logging in so that minutes
 * pass in milliseconds. Today's play time is written directly, through seedPlayTime or the SDK's
 * int store, so that a limit is reached without waiting.
 */
package com.brivalin.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivalin.example.ExampleActivity;
import com.brivalin.example.Host;
import com.brivalin.stub.BackendStub;
import com.jallatro.pay.TipDialog;
import com.jallatro.pay.util.PubUtils;
import com.jallatro.sdk.login.RealNameDialog;
import com.jallatro.sdk.login.res.DeviceUtils;
import com.melvodor.timer.SdkHelper;
import com.melvodor.timer.YsdkTimer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** Real-name verification and the anti-addiction limits, from a login in the example host. */
@RunWith(RobolectricTestRunner.class)
public class AntiAddictionTest {
    private BackendStub backend;
    private ExampleActivity game;
    private BackendStub.Account account;

    @Before
    public void setUp() throws Exception {
        backend = Host.backend();
        backend.isClose = "2";
    }

    private void logIn(String realName, String age, String worktype) throws Exception {
        account = backend.addAccount("player1", "secret1");
        account.realName = realName;
        account.age = age;
        account.worktype = worktype;
        account.closekickout = "0";
        account.bound = true;
        game = Host.start(true).get();
        // time runs fast: a guest tick every 20 ms, a minor's minute every 300 ms
        XoSdk.updateTime = 20;
        YsdkTimer.tickMillis = 300;
        DeviceUtils.saveString(game, "account", "player1");
        DeviceUtils.saveString(game, "pwd", "secret1");
        game.login();
        Host.settle();
        Host.click("ys_login_btn");
    }

    /** An ID number of someone born years ago today, with its check digit. */
    private static String idNumber(int yearsAgo) {
        // Six fixed digits, the birth date as yyyyMMdd and the sequence 123 make 17 digits. The
        // check character is the weighted sum mod 11 looked up in "10X98765432", so a remainder of
        // 2 gives X.
        Calendar day = Calendar.getInstance();
        String base = String.format("110101%04d%02d%02d123", day.get(Calendar.YEAR) - yearsAgo,
                day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
        int[] weights = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (base.charAt(i) - '0') * weights[i];
        }
        return base + "10X98765432".charAt(sum % 11);
    }

    private static void type(String idName, String text) {
        ((EditText) Host.view(Host.topDialog(), idName)).setText(text);
    }

    private int realNameRequests() {
        int n = 0;
        for (BackendStub.Request r : backend.requestsTo("/sdk/user/login.do")) {
            // Only requests whose mid is 1055 are counted; other calls to the same login endpoint
            // carry other mid values.
            n += "1055".equals(r.params.get("mid")) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void realNameScreenVerifiesThePlayer() throws Exception {
        logIn("true", "0", "0");
        assertTrue(Host.topDialog() instanceof RealNameDialog);
        Host.click("btnConfirm");
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        // An empty name is rejected before any request: the toast shows and no 1055 request
        // reaches the stub.
        assertEquals(0, realNameRequests());

        type("editName", "张三");
        // Fourteen digits, too short for the 18-character form, so the dialog stays open with a
        // format error.
        type("editId", "11010119900101");
        Host.click("btnConfirm");
        assertEquals("身份信息格式错误", ShadowToast.getTextOfLatestToast());
        assertTrue(Host.topDialog() instanceof RealNameDialog);

        // A well-formed number of someone who turns 16 today. Once it is accepted the dialog
        // closes, the SDK reports age 16, and both the SDK and the stub account hold realName
        // "false".
        type("editId", idNumber(16));
        Host.click("btnConfirm");
        assertFalse(Host.topDialog() instanceof RealNameDialog);
        assertEquals(16, game.sdk.getAge());
        assertEquals("false", game.sdk.getRealName());
        assertEquals("false", account.realName);
    }

    @Test
    public void mandatoryRealNameHasNoBack() throws Exception {
        logIn("false", "30", "0");
        // Flag "1" opens the dialog as mandatory, so its back image is hidden.
        game.sdk.showRealName("1");
        Host.settle();
        assertEquals(View.GONE, Host.view(Host.topDialog(), "imgBack").getVisibility());
    }

    @Test
    public void unverifiedGuestIsStoppedAfterSixtyMinutes() throws Exception {
        logIn("true", "0", "0");
        Host.click("imgBack");
        String key = PubUtils.getDate() + "_" + XoSdk.get_accountid();
        // Writes 61 minutes less 30 ms less the count already stored, which is 3,659,970 ms when
        // nothing is stored yet. The tip dialog that follows offers real-name verification on its
        // OK button.
        XoSdk.setIntValue(key, 61 * 60000 - 30 - XoSdk.getIntValue(key));
        Host.await(() -> Host.topDialog() instanceof TipDialog);
        assertEquals("实名认证", ((TextView) Host.view(Host.topDialog(), "ts_ok_Btn")).getText().toString());
        Host.click("ts_ok_Btn");
        assertTrue(Host.topDialog() instanceof RealNameDialog);
    }

    private void seedPlayTime(int minutes) {
        // Play time is kept in milliseconds under today's date in ys_realname_time, so 90 minutes
        // is stored as 5,400,000.
        game.getSharedPreferences("ys_realname_time", 0).edit().putInt(SdkHelper.getTodayDate(), minutes * 60000).commit();
    }

    @Test
    public void minorIsKickedPastNinetyMinutes() throws Exception {
        logIn("false", "15", "0");
        seedPlayTime(90);
        Host.await(() -> Host.topDialog() instanceof TipDialog);
        assertTrue(((TextView) Host.view(Host.topDialog(), "ts_msg")).getText().toString().contains("90分钟"));
        TextView keepPlaying = Host.view(Host.topDialog(), "ts_close_Btn");
        assertEquals("继续游戏", keepPlaying.getText().toString());
        Host.click("ts_close_Btn");
        assertNull(Host.topDialog());
        // The count is read once the player chooses to keep playing, then again 200 ms later, to
        // show that no more time was added.
        int stoppedAt = game.getSharedPreferences("ys_realname_time", 0).getInt(SdkHelper.getTodayDate(), 0);
        Thread.sleep(200);
        Host.settle();
        assertEquals(stoppedAt, game.getSharedPreferences("ys_realname_time", 0).getInt(SdkHelper.getTodayDate(), 0));
    }

    @Test
    public void otherWorktypeIsNotKickedAtTwoHours() throws Exception {
        logIn("false", "15", "1");
        seedPlayTime(119);
        // Passing 121 minutes from a seeded 119 takes at least three ticks of the 300 ms timer,
        // and still no dialog may show.
        Host.await(() -> game.getSharedPreferences("ys_realname_time", 0).getInt(SdkHelper.getTodayDate(), 0) > 121 * 60000);
        assertNull(Host.topDialog());
    }

    @Test
    public void adultGetsNoTimer() throws Exception {
        // An adult's count stays at 0, as no timer writes it.
        logIn("false", "30", "0");
        Thread.sleep(200);
        Host.settle();
        assertEquals(0, game.getSharedPreferences("ys_realname_time", 0).getInt(SdkHelper.getTodayDate(), 0));
    }

    @Test
    public void payGateAsksForRealNameFirst() throws Exception {
        logIn("true", "0", "0");
        Host.click("imgBack");
        // Paying as an unverified guest shows a tip instead of creating an order, and the tip's OK
        // button opens the real-name dialog with its back image hidden.
        game.pay(600, "60元宝", "order1", "p60");
        Host.settle();
        assertTrue(Host.topDialog() instanceof TipDialog);
        assertEquals(0, backend.requestsTo("/PayServer/order/createOrder.do").size());
        Host.click("ts_ok_Btn");
        assertTrue(Host.topDialog() instanceof RealNameDialog);
        assertEquals(View.GONE, Host.view(Host.topDialog(), "imgBack").getVisibility());
    }
}
