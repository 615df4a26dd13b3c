/*
 * Exercises host calls other than login: exit, debug mode, a role login before any account, the
 * permission flow at start, and pausing or resuming the minor's timer. Tests that start without
 * permissions find the RequestFragment by FRAGMENT_TAG and call its result handler directly, with
 * one result for every name in Host.PERMISSIONS. The System.exit path is observed by installing
 * NoExit, which turns the exit into a SecurityException.
 */
package com.brivalin.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.brivalin.example.ExampleActivity;
import com.brivalin.example.Host;
import com.brivalin.example.Player;
import com.brivalin.floatUtil.QuitDialog;
import com.jallatro.pay.PaymentManager;
import com.jallatro.permission.core.PermissionHelper;
import com.melvodor.timer.SdkHelper;
import com.melvodor.timer.YsdkTimer;
import com.reyun.tracking.sdk.Tracking;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.Arrays;

/** The exit dialog, debug mode, the permission requests and the lifecycle calls. */
@RunWith(RobolectricTestRunner.class)
public class HostCallsTest {
    /**
     * Static so that the static lastAlipayOrder can read its requests; setUp replaces it before
     * each test.
     */
    private static com.brivalin.stub.BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = Host.backend();
        backend.isClose = "2";
    }

    @Test
    public void exitDialogQuitsOrCancels() throws Exception {
        ExampleActivity game = Host.start(true).get();
        game.exit();
        Host.settle();
        assertTrue(Host.topDialog() instanceof QuitDialog);
        Host.click("btn_cannel");
        assertNull(Host.topDialog());
        assertEquals("exit cancel", game.callbacks.get(0));
        game.exit();
        Host.settle();
        // A second exit straight after a cancel shows nothing; after a one-second wait, exit shows
        // the dialog again.
        assertNull(Host.topDialog());
        Thread.sleep(1000);
        game.exit();
        Host.settle();
        Host.click("btn_quit");
        assertEquals("exit ok", game.callbacks.get(1));
        // Confirming also records an exit event with the tracking library.
        assertTrue(Tracking.events.contains("exit"));
    }

    @Test
    public void debugModeSwitchesOnAndOff() throws Exception {
        Player player = Player.loggedIn(backend);
        ExampleActivity game = player.game;
        game.sdk.setDebug(true);
        Host.settle();
        assertTrue(PaymentManager.isDebugMode());
        // Debug mode sets the test flag to "0", and turning it off sets "1".
        assertEquals("0", XoSdk.get_testflag());
        assertEquals("提醒：当前SDK处于DeBug模式。", ShadowToast.getTextOfLatestToast());
        player.pays("order1");
        Host.click("alipay_button");
        // In debug mode the order number sent for Alipay carries the suffix ZZ.
        assertEquals("order1ZZ", lastAlipayOrder());
        assertEquals("payResult 0 2 支付结果确认中 order1 alipay", player.lastCallback());
        game.sdk.setDebug(false);
        Host.settle();
        assertFalse(PaymentManager.isDebugMode());
        assertEquals("1", XoSdk.get_testflag());
    }

    private static String lastAlipayOrder() throws Exception {
        return backend.requestsTo("/PayServer/Alipay/alipayOrder.do").get(0).params.get("outTradeNo");
    }

    @Test
    public void aRoleLoginBeforeAnySdkLoginShowsTheErrorToast() throws Exception {
        ExampleActivity game = Host.start(true).get();
        game.sdk.onLogin("s1", "qn1", "role7");
        Host.settle();
        // With no account logged in, the role login only toasts and nothing reaches
        // /sdk/report.do.
        assertEquals("参数不对,数据未提交成功.请检查账号信息。", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requestsTo("/sdk/report.do").isEmpty());
    }

    private static void answer(ExampleActivity game, int result) {
        PermissionHelper.RequestFragment asking = (PermissionHelper.RequestFragment) game.getFragmentManager()
                .findFragmentByTag(PermissionHelper.FRAGMENT_TAG);
        int[] results = new int[Host.PERMISSIONS.length];
        Arrays.fill(results, result);
        // Delivers the same result for every name, with the request code 1 that RequestFragment
        // uses.
        asking.onRequestPermissionsResult(1, Host.PERMISSIONS, results);
    }

    @Test
    public void aRefusedPermissionIsAskedAgain() throws Exception {
        ExampleActivity game = Host.start(false).get();
        for (String name : Host.PERMISSIONS) {
            // With a rationale to show, a refusal is not for good, so the SDK asks again for every
            // refused name, as the second started intent shows.
            Shadows.shadowOf(game.getPackageManager()).setShouldShowRequestPermissionRationale(name, true);
        }
        // Robolectric records requestPermissions as an activity started for result with the
        // request-permissions action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS,
                Shadows.shadowOf(game).getNextStartedActivityForResult().intent.getAction());
        answer(game, PackageManager.PERMISSION_DENIED);
        Host.settle();
        Intent again = Shadows.shadowOf(game).getNextStartedActivityForResult().intent;
        assertEquals(Arrays.asList(Host.PERMISSIONS),
                Arrays.asList(again.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)));
        // The SDK has not started while the permissions stay refused.
        assertNull(XoSdk.ysdk);
    }

    /** Lets a test see System.exit as an exception. */
    static final class NoExit extends SecurityManager {
        /**
         * Allows every other check, so that only System.exit is stopped.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            // The exit status goes into the message the test compares.
            throw new SecurityException("exit " + status);
        }
    }

    @Test
    public void refusedForGoodOffersTheSettingsPage() throws Exception {
        ExampleActivity game = Host.start(false).get();
        // No rationale is set here, so the refusal counts as for good and a dialog leading to the
        // settings page shows.
        answer(game, PackageManager.PERMISSION_DENIED);
        Host.settle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Installed only around the click and removed in finally, whether or not the exit was
        // reached.
        System.setSecurityManager(new NoExit());
        String exited = "";
        try {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        } catch (SecurityException exit) {
            exited = exit.getMessage();
        } finally {
            System.setSecurityManager(null);
        }
        assertEquals("exit 0", exited);
        Intent settings = Shadows.shadowOf(game).getNextStartedActivity();
        // Skips the request-permission intents started earlier to reach the settings intent.
        while (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(settings.getAction())) {
            settings = Shadows.shadowOf(game).getNextStartedActivity();
        }
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // Uri.fromParts in the settings helper builds the data as package:<name>.
        assertEquals("package:" + game.getPackageName(), settings.getData().toString());
        assertTrue(game.isFinishing());
    }

    @Test
    public void pauseStopsAndResumeRestartsTheMinorsTimer() throws Exception {
        Player player = Player.loggedIn(backend, "15");
        // Set after login but before the resume, because start reads tickMillis each time it runs.
        YsdkTimer.tickMillis = 100;
        XoSdk.onPause(player.game);
        XoSdk.onResume(player.game);
        Host.await(() -> played(player) > 0);
        XoSdk.onPause(player.game);
        Host.settle();
        int paused = played(player);
        // 400 ms is four ticks at 100 ms, yet the count must not change while paused.
        Thread.sleep(400);
        Host.settle();
        assertEquals(paused, played(player));
        XoSdk.onResume(player.game);
        Host.await(() -> played(player) > paused);
    }

    @Test
    public void aStopWhilePausedKeepsTheTimerStopped() throws Exception {
        Player player = Player.loggedIn(backend, "15");
        YsdkTimer.tickMillis = 100;
        XoSdk.onPause(player.game);
        // stop clears paused, so the following resume has nothing to restart and the count stays
        // 0.
        YsdkTimer.stop();
        XoSdk.onResume(player.game);
        Thread.sleep(400);
        Host.settle();
        assertEquals(0, played(player));
    }

    private static int played(Player player) {
        // Milliseconds played today, as stored under today's date.
        return player.game.getSharedPreferences("ys_realname_time", 0).getInt(SdkHelper.getTodayDate(), 0);
    }
}
