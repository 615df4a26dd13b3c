package com.jallatro.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;

import com.alipay.sdk.app.PayTask;
import com.brivalin.example.Host;
import com.brivalin.example.Player;
import com.brivalin.stub.BackendStub;
import com.heepay.plugin.api.HeepayPlugin;
import com.ipaynow.plugin.api.IpaynowPlugin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

/** The pay channels from the chooser's buttons, against the pay stand-ins, paid and not paid. */
@RunWith(RobolectricTestRunner.class)
public class PayChannelsTest {
    private BackendStub backend;
    private Player player;

    @Before
    public void setUp() throws Exception {
        backend = Host.backend();
        backend.isClose = "2";
        player = Player.loggedIn(backend);
    }

    private void choose(String route, String button) throws Exception {
        backend.payXotype = route;
        player.pays("order1");
        Host.click(button);
        Host.settle();
    }

    @Test
    public void alipayPaidAndNotPaid() throws Exception {
        PayTask.setNextResultStatus("9000");
        choose("hyH5", "alipay_button");
        assertEquals("payResult 0 0 支付成功 order1 alipay", player.lastCallback());
        // The order request carries the 600 passed to pay, formatted as a decimal: "600.0".
        assertEquals("600.0", backend.requestsTo("/PayServer/Alipay/alipayOrder.do").get(0).params.get("totalAmount"));
        // Waits out the one-second guard so the second pay is not refused.
        Thread.sleep(1100);
        player.pays("order2");
        Host.click("alipay_button");
        // No status was set for this tap, and the callback reports status 2, 支付结果确认中.
        assertEquals("payResult 0 2 支付结果确认中 order2 alipay", player.lastCallback());
    }

    @Test
    public void aRefusedAlipayOrderFailsWithoutTheSdk() throws Exception {
        backend.refuseChannelOrders = true;
        PayTask.setNextResultStatus("9000");
        choose("hyH5", "alipay_button");
        assertEquals("payResult 0 2 订单创建失败 order1 alipay", player.lastCallback());
    }

    @Test
    public void wechatThroughIpaynowPaidAndCancelled() throws Exception {
        IpaynowPlugin.setNextRespCode("00");
        choose("nowH5", "weixin_button");
        assertEquals("payResult 0 0 支付成功 order1 weixin", player.lastCallback());
        BackendStub.Request sign = backend.requestsTo("/PayServer/NowWXpay/ySIpaynowSignService.do").get(0);
        // The weixin button sends channel type 13; the hnys test shows the alipay button sends 12.
        assertEquals("13", sign.params.get("payChannelType"));
        // The signed paydata carries the amount in fen: mhtOrderAmt=600.
        assertTrue(sign.params.get("paydata").contains("mhtOrderAmt=600"));
        Thread.sleep(1100);
        player.pays("order2");
        Host.click("weixin_button");
        // No response code was set for this tap; the result is status 1, 支付取消.
        assertEquals("payResult 0 1 支付取消 order2 weixin", player.lastCallback());
    }

    @Test
    public void hnysAlipayAndWechatThroughIpaynow() throws Exception {
        IpaynowPlugin.setNextRespCode("00");
        choose("ipaynowhnys", "alipay_button");
        assertEquals("payResult 0 0 支付成功 order1 ipaynowhnys", player.lastCallback());
        assertEquals("12", backend.requestsTo("/PayServer/hnys/signService.do").get(0).params.get("payChannelType"));
        Thread.sleep(1100);
        // Response code 03 turns into status 2 with a message starting 支付失败：.
        IpaynowPlugin.setNextRespCode("03");
        player.pays("order2");
        Host.click("weixin_button");
        assertTrue(player.lastCallback().startsWith("payResult 0 2 支付失败："));
        assertEquals("13", backend.requestsTo("/PayServer/hnys/signService.do").get(1).params.get("payChannelType"));
    }

    @Test
    public void noNetworkOnIpaynowOpensTheNetworkDialog() throws Exception {
        backend.payXotype = "nowH5";
        player.pays("order1");
        ConnectivityManager connectivity = (ConnectivityManager) player.game.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The network goes only after the chooser is open, so the tap itself finds no network and
        // opens an AlertDialog.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        Host.click("weixin_button");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Declining the dialog ends the pay with status 2, and no sign request is sent.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.settle();
        assertTrue(player.lastCallback().startsWith("payResult 0 2 支付失败"));
        assertTrue(backend.requestsTo("/PayServer/NowWXpay/ySIpaynowSignService.do").isEmpty());

        Thread.sleep(1100);
        backend.payXotype = "ipaynowhnys";
        // The network is back while the chooser opens, then removed again before the tap.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(network);
        player.pays("order2");
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        Host.click("weixin_button");
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).onBackPressed();
        Host.settle();
        assertTrue(player.lastCallback(), player.lastCallback().startsWith("payResult 0 2 支付失败"));
        assertTrue(player.lastCallback().endsWith(" ipaynowhnys"));
    }

    @Test
    public void aSecondTapWithinASecondIsRefused() throws Exception {
        backend.payXotype = "hyH5";
        player.pays("order1");
        // The first tap runs without settle, so its order is still in progress when payDefault
        // comes within the same second.
        Host.view(Host.topDialog(), "alipay_button").performClick();
        PaymentManager.getInstance(player.game).payDefault(0, 600, "p60", "10001", "order1", new PayResultListener() {
            public void onPayResult(int type, int status, String msg, String order, String channel) {
                player.game.callbacks.add("again " + status);
            }
        });
        Host.settle();
        assertTrue(player.game.callbacks.contains("again 3"));
        // Only the first tap reached the order service.
        assertEquals(1, backend.requestsTo("/PayServer/Alipay/alipayOrder.do").size());
    }

    @Test
    public void wechatThroughHeepayReportsThroughTheActivityResult() throws Exception {
        HeepayPlugin.setNextRespCode("01");
        choose("hyH5", "weixin_button");
        // HeepayPlugin.lastPayInfo is comma-separated, and field 2 carries the game's order id.
        String[] info = HeepayPlugin.lastPayInfo.split(",");
        assertEquals("2100", info[1]);
        assertEquals("order1", info[2]);
        assertEquals("30", info[3]);
        assertEquals("payResult 0 0 支付成功 order1 weixin", player.lastCallback());
        Thread.sleep(1100);
        HeepayPlugin.setNextRespCode("00");
        player.pays("order2");
        Host.click("weixin_button");
        assertEquals("payResult 0 1 支付处理中 order2 weixin", player.lastCallback());
    }

    @Test
    public void hnysWechatThroughHeepayAndAReplyWithoutToken() throws Exception {
        choose("hnhywHxPay", "weixin_button");
        // The third word is the status.
        assertEquals("2", player.lastCallback().split(" ")[2]);
        assertEquals(1, backend.requestsTo("/PayServer/HeeWXpay/hnysheeppaySignService.do").size());
        Thread.sleep(1100);
        backend.refuseChannelOrders = true;
        // Cleared so that the final assertNull proves HeepayPlugin was not called once the order
        // was refused.
        HeepayPlugin.lastPayInfo = null;
        player.pays("order2");
        Host.click("weixin_button");
        assertTrue(player.lastCallback().startsWith("payResult 0 2 支付失败"));
        assertNull(HeepayPlugin.lastPayInfo);
    }

    /**
     * Waits for the SDK to start an activity for result, runs PayInterfaceActivity with that
     * intent and checks the URL its WebView loaded. Pausing and resuming the page then acts as the
     * player coming back, which sends checkOrder for the order and produces a callback. Status 0
     * follows if the order was marked paid, and status 2 if not.
     */
    private void payOnTheWebPage(String orderId, boolean paid) throws Exception {
        Host.await(() -> Shadows.shadowOf(player.game).peekNextStartedActivityForResult() != null);
        android.content.Intent intent = Shadows.shadowOf(player.game).getNextStartedActivityForResult().intent;
        org.robolectric.android.controller.ActivityController<com.jallatro.pay.gwweixin.ui.PayInterfaceActivity> page =
                org.robolectric.Robolectric.buildActivity(com.jallatro.pay.gwweixin.ui.PayInterfaceActivity.class, intent).setup();
        android.webkit.WebView web = (android.webkit.WebView) ((android.view.ViewGroup) page.get().findViewById(android.R.id.content)).getChildAt(0);
        String url = Shadows.shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://pay.example/PayServer/Web/youshang.do?mhtOrderAmt=600.0&mhtOrderName="));
        assertTrue(url, url.contains("&mhtOrderNo=" + orderId + "&"));
        if (paid) {
            backend.paidOrders.add(orderId);
        }
        // Snapshot taken before resume, so threads started by the order check can be told apart
        // from older ones.
        java.util.Set<Thread> threads = Thread.getAllStackTraces().keySet();
        page.pause().resume();
        // Waiting for the list to grow, not for a given text, since the status depends on paid.
        int before = player.game.callbacks.size();
        Host.await(() -> player.game.callbacks.size() > before);
        assertEquals(orderId, backend.requestsTo("/PayServer/PayVerify/checkOrder.do").get(0).params.get("orderid"));
        // the order query's worker thread ends once the query has run
        Host.await(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("pool-") && !threads.contains(t)));
    }

    @Test
    public void webPayPaid() throws Exception {
        choose("ysgweixin", "weixin_button");
        payOnTheWebPage("order1", true);
        assertEquals("0", player.lastCallback().split(" ")[2]);
    }

    @Test
    public void aWebPageWithoutAnOrderIdLeavesNoSpinnerWhenThePlayerComesBack() throws Exception {
        android.content.Intent intent = new android.content.Intent(player.game, com.jallatro.pay.gwweixin.ui.PayInterfaceActivity.class)
                .putExtra("payUrl", "http://pay.example/PayServer/Web/youshang.do");
        org.robolectric.android.controller.ActivityController<com.jallatro.pay.gwweixin.ui.PayInterfaceActivity> page =
                org.robolectric.Robolectric.buildActivity(com.jallatro.pay.gwweixin.ui.PayInterfaceActivity.class, intent).setup();
        android.webkit.WebView web = (android.webkit.WebView) ((android.view.ViewGroup) page.get().findViewById(android.R.id.content)).getChildAt(0);
        Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay");
        page.pause().resume();
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            // After the player returns, no ProgressDialog may still be showing.
            assertFalse(dialog instanceof android.app.ProgressDialog && dialog.isShowing());
        }
    }

    @Test
    public void webPayNotPaid() throws Exception {
        choose("ysgweixin", "weixin_button");
        payOnTheWebPage("order1", false);
        // Without the order among the paid ones, the check reports status 2.
        assertEquals("2", player.lastCallback().split(" ")[2]);
    }
}
