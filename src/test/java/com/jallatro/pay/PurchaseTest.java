/*
 * Drives purchases end to end under Robolectric. Each test starts from a logged-in Player, asks to
 * pay, and then checks four things: the order the backend recorded, the dialog on top, the texts
 * it shows and the callback line the game received. Backend flags such as price, refuseOrders,
 * payType and payMsg choose the branch, so they are set before player.pays is called. Callback
 * lines are compared character for character, spacing included. The last two tests cover role
 * reports, watching the XoSdk.dbHelper queue fill and drain.
 */
package com.jallatro.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.brivalin.comm.XoSdk;
import com.brivalin.example.Host;
import com.brivalin.example.Player;
import com.brivalin.stub.BackendStub;
import com.jallatro.sdk.login.LoginStateManager;
import com.reyun.tracking.sdk.Tracking;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** A purchase from reuqrstPaytype: the order, the route, the chooser and its results. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    /**
     * Reassigned in setUp, which JUnit runs before every test.
     */
    private BackendStub backend;
    private Player player;

    @Before
    public void setUp() throws Exception {
        backend = Host.backend();
        // Every purchase test runs with isClose "2", the value the login tests use for the one-key
        // and account pages.
        backend.isClose = "2";
        // The player is logged in before each test, so the order carries that account's usercode,
        // as checked on the order's userid.
        player = Player.loggedIn(backend);
    }

    /**
     * Reads a view by its id name from the topmost dialog; the cast throws ClassCastException if
     * that view is not a TextView.
     */
    private String text(String idName) {
        return ((TextView) Host.view(Host.topDialog(), idName)).getText().toString();
    }

    @Test
    public void anOrderOpensTheChooserWithNameAndPrice() throws Exception {
        player.pays("order1");
        // The pay amount is kept as "600" on the order, while the chooser shows it divided by 100:
        // 600 becomes "6.0 元".
        assertEquals("600", backend.orders.get("order1").get("money"));
        assertEquals(player.account.usercode, backend.orders.get("order1").get("userid"));
        assertTrue(Host.topDialog() instanceof ChooseDialog);
        assertEquals("商品名称：60元宝", text("productN"));
        assertEquals("商品金额：6.0 元", text("productP"));
    }

    @Test
    public void aLimitedPriceShowsBesideTheOriginal() throws Exception {
        // With price "500" the chooser shows both figures the same way: 500 / 100 = 5.0 as the
        // limited price and 600 / 100 = 6.0 as the original.
        backend.price = "500";
        player.pays("order1");
        assertEquals("商品金额：限价5.0 元(原价6.0元)", text("productP"));
    }

    @Test
    public void closingTheChooserAsksFirstThenCancels() throws Exception {
        player.pays("order1");
        // Closing does not cancel at once; it first opens an ExitDialog, and its cancel button
        // returns to the still-open chooser.
        Host.click("xo_buy_close");
        assertTrue(Host.topDialog() instanceof ExitDialog);
        Host.click("cancel_Btn");
        assertTrue(Host.topDialog() instanceof ChooseDialog);
        Host.click("xo_buy_close");
        // Confirming the exit dismisses every dialog, and only then does the game get the -2
        // cancel callback.
        Host.click("ok_Btn");
        assertNull(Host.topDialog());
        assertEquals("payResult 0 -2 取消支付  xo", player.lastCallback());
    }

    @Test
    public void aChannelButtonStartsThePayAndTheOrderEvent() throws Exception {
        player.pays("order1");
        Host.click("alipay_button");
        // Choosing a channel records an order event with the order id, the currency and the amount
        // in yuan, and sends one request to the Alipay order path.
        assertTrue(Tracking.events.contains("order order1 CNY 6.0"));
        assertEquals(1, backend.requestsTo("/PayServer/Alipay/alipayOrder.do").size());
    }

    @Test
    public void aRefusedOrderFails() throws Exception {
        // When order creation is refused, no chooser opens, yet the failure callback still names
        // "alipay" as the channel.
        backend.refuseOrders = true;
        player.pays("order1");
        assertEquals("payResult 1 2 订单创建失败，请重新支付。 order1 alipay", player.lastCallback());
        assertNull(Host.topDialog());
    }

    @Test
    public void anotherPayTypeFailsWithTheBackendsMessage() throws Exception {
        // A payType the flow does not handle ends the payment; the backend's payMsg is shown both
        // in the callback and in a toast.
        backend.payType = "closed";
        backend.payMsg = "充值暂停";
        player.pays("order1");
        assertEquals("payResult 1 2 充值暂停 order1 alipay", player.lastCallback());
        assertEquals("充值暂停", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGuestOnTheDefaultAccountGetsTheGuestTip() throws Exception {
        // "openGuest" together with a cleared saved account opens a TipDialog, and the failure
        // callback waits until its OK button is clicked.
        backend.payType = "openGuest";
        LoginStateManager.putString("account", "");
        player.pays("order1");
        assertTrue(Host.topDialog() instanceof TipDialog);
        Host.click("ts_ok_Btn");
        assertEquals("payResult 1 2 游客登录，无法支付。 order1 alipay", player.lastCallback());
    }

    @Test
    public void noNetworkSendsNothing() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) player.game.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline, so the payment fails before any
        // order reaches the backend.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        player.pays("order1");
        assertEquals("payResult 1 2 网络连接失败，请检查网络后重新支付。 order1 alipay", player.lastCallback());
        assertTrue(backend.orders.isEmpty());
    }

    @Test
    public void aSecondCallWithinASecondAndAHalfIsTooFrequent() throws Exception {
        // The first payment goes straight through game.pay, and the second follows at once, inside
        // the 1.5 s window. contains is used because the first payment adds its own callbacks.
        player.game.pay(600, "60元宝", "order1", "p60");
        player.pays("order2");
        assertTrue(player.game.callbacks.contains("payResult 1 2 操作太频繁。 order2 alipay"));
        assertNull(backend.orders.get("order2"));
    }

    @Test
    public void roleReportsReachThePlatformAndARefusedOneIsSentAgain() throws Exception {
        // The refused report stays queued in XoSdk.dbHelper, and the await holds until exactly one
        // entry is stored.
        backend.reportsRefused = true;
        player.game.sdk.setAccount("role7", "", "s1");
        Host.settle();
        Host.await(() -> XoSdk.dbHelper.getAllEntries().size() == 1);
        // Reports are accepted again from here. The first accepted report has type "1" and the
        // role id given to setAccount.
        backend.reportsRefused = false;
        player.game.sdk.onLogin("s1", "qn1", "role7");
        Host.settle();
        assertEquals("1", backend.reports.get(0).get("type"));
        assertEquals("role7", backend.reports.get(0).get("roleid"));
        // After onPause the queue empties, and the second accepted report has type "2" with the
        // account's usercode.
        XoSdk.onPause(player.game);
        Host.settle();
        Host.await(() -> XoSdk.dbHelper.getAllEntries().isEmpty());
        assertEquals("2", backend.reports.get(1).get("type"));
        assertEquals(player.account.usercode, backend.reports.get(1).get("accountid"));
    }

    @Test
    public void roleCallsWithoutAnIdShowTheErrorAndSendNothing() throws Exception {
        // An empty role id is rejected on the client: a toast shows and nothing is sent to
        // /sdk/report.do.
        player.game.sdk.setAccount("", "", "s1");
        Host.settle();
        assertEquals("参数不对,数据未提交成功.请检查账号信息。", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requestsTo("/sdk/report.do").isEmpty());
    }
}
