/*
 * Exercises XoSdk login from the game's login call through the dialogs. It covers the one-key
 * guest account on first start, saved-account login, the account dropdown backed by LoginDbHelper,
 * the agreement pages, BindController, silent login, and the routes set by the backend's startup
 * answer. Each test starts the example activity and calls Host.settle before looking at
 * Host.topDialog. One login.do request is already recorded by the time the login page opens, so
 * the request a button sends is read at index 1. Requests are told apart by their mid, type,
 * guestType or MAC parameters.
 */
package com.jallatro.sdk.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.brivalin.comm.XoLoginCallBack;
import com.brivalin.comm.XoSdk;
import com.brivalin.example.ExampleActivity;
import com.brivalin.example.Host;
import com.brivalin.stub.BackendStub;
import com.jallatro.sdk.login.res.DeviceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Login from XoSdk.showLoginView, through the dialogs' own buttons, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private BackendStub backend;
    private ExampleActivity game;

    @Before
    public void setUp() throws Exception {
        backend = Host.backend();
        backend.isClose = "2";
    }

    /**
     * The saved account and password must be written before game.login, so that the login opens a
     * LoginDialog with those values filled in.
     */
    private void startWithSavedAccount(String account, String pwd) throws Exception {
        game = Host.start(true).get();
        DeviceUtils.saveString(game, "account", account);
        DeviceUtils.saveString(game, "pwd", pwd);
        game.login();
        Host.settle();
    }

    /**
     * Counts the login.do requests whose guestType is "login", which are the ones sent by the
     * one-key button.
     */
    private int guestLogins() {
        int n = 0;
        for (BackendStub.Request r : backend.requestsTo("/sdk/user/login.do")) {
            n += "login".equals(r.params.get("guestType")) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void firstStartMakesAOneKeyAccountAndLogsItIn() throws Exception {
        game = Host.start(true).get();
        game.login();
        Host.settle();
        assertTrue(Host.topDialog() instanceof OneKeyLoginDialog);
        // Looks up the backend account for the prefilled account name; the prefilled password must
        // equal that account's password.
        BackendStub.Account account = backend.account(((EditText) Host.view(Host.topDialog(), "regist_editAccout")).getText().toString());
        assertEquals(account.password, ((EditText) Host.view(Host.topDialog(), "regist_editPwd")).getText().toString());

        Host.click("regist_btnLogin");

        // Exactly one guest login is sent. The callback carries the usercode and token, and the
        // credentials are saved in LoginStateManager with accountSave set to "ok".
        assertEquals(1, guestLogins());
        assertEquals("loginSuccess " + account.usercode + " " + account.token, game.callbacks.get(0));
        assertEquals(account.username, LoginStateManager.getString("account"));
        assertEquals(account.password, LoginStateManager.getString("pwd"));
        assertEquals("ok", LoginStateManager.getString("accountSave"));
    }

    @Test
    public void uncheckedAgreementSendsNothing() throws Exception {
        game = Host.start(true).get();
        game.login();
        Host.settle();
        ((CheckBox) Host.view(Host.topDialog(), "chBoxAgreement")).setChecked(false);
        // With the agreement unchecked, the button sends no guest login, the dialog stays and the
        // game hears nothing.
        Host.click("regist_btnLogin");
        assertEquals(0, guestLogins());
        assertTrue(Host.topDialog() instanceof OneKeyLoginDialog);
        assertTrue(game.callbacks.isEmpty());
    }

    @Test
    public void savedAccountLogsInAndJoinsTheAccountList() throws Exception {
        BackendStub.Account account = backend.addAccount("13800000001", "secret1");
        startWithSavedAccount("13800000001", "secret1");
        assertTrue(Host.topDialog() instanceof LoginDialog);
        Host.click("ys_login_btn");
        // Index 1 is the request sent by the click, because index 0 was sent when the page opened.
        assertEquals("1024", backend.requestsTo("/sdk/user/login.do").get(1).params.get("mid"));
        assertEquals("loginSuccess " + account.usercode + " " + account.token, game.callbacks.get(0));
        // A successful login also adds the account to the LoginDbHelper records that feed the
        // dropdown.
        assertEquals("13800000001", ((LoginRecord) new LoginDbHelper(game).getAllRecords().get(0)).getAccount());
    }

    @Test
    public void wrongPasswordShowsTheBackendsMessage() throws Exception {
        backend.addAccount("13800000001", "secret1");
        startWithSavedAccount("13800000001", "wrong");
        Host.click("ys_login_btn");
        // A wrong password shows the backend's own message as a toast, and no loginSuccess
        // callback is sent.
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(game.callbacks.toString().contains("loginSuccess"));
    }

    @Test
    public void emptyFieldsSendNothing() throws Exception {
        startWithSavedAccount("13800000001", "secret1");
        ((EditText) Host.view(Host.topDialog(), "ys_login_editPwd")).setText("");
        Host.click("ys_login_btn");
        // An empty password field stops the click, so the count stays at the single request sent
        // on opening.
        assertEquals(1, backend.requestsTo("/sdk/user/login.do").size());
    }

    @Test
    public void accountListFillsAndDeletes() throws Exception {
        game = Host.start(true).get();
        LoginDbHelper db = new LoginDbHelper(game);
        // The records are saved in the order 13800000003 (empty password), 13800000001,
        // 13800000002.
        db.saveLogin("13800000003", "");
        db.saveLogin("13800000001", "p1");
        db.saveLogin("13800000002", "p2");
        DeviceUtils.saveString(game, "account", "13800000002");
        game.login();
        Host.settle();
        Host.click("downList");
        ListView list = LoginDialog.listView;
        // The asserts fix the row order as the reverse of the save order. Row 1 is 13800000001
        // with "p1", and row 2 shows an empty password, which only 13800000003 has. That leaves
        // row 0 as 13800000002.
        assertEquals(3, list.getAdapter().getCount());
        android.view.View row = list.getAdapter().getView(1, null, list);
        ((AccountItemHolder) row.getTag()).accountText
                .dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals("13800000001", ((EditText) Host.view(Host.topDialog(), "ys_login_editAccout")).getText().toString());
        assertEquals("p1", ((EditText) Host.view(Host.topDialog(), "ys_login_editPwd")).getText().toString());
        Host.click("downList");
        ((AccountItemHolder) LoginDialog.listView.getAdapter().getView(2, null, LoginDialog.listView).getTag()).accountText
                .dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals("", ((EditText) Host.view(Host.topDialog(), "ys_login_editPwd")).getText().toString());

        Host.click("downList");
        ((AccountItemHolder) LoginDialog.listView.getAdapter().getView(0, null, LoginDialog.listView).getTag())
                .deleteButton.performClick();
        assertEquals(2, LoginDialog.listView.getAdapter().getCount());
        assertEquals(2, db.getAllRecords().size());
    }

    @Test
    public void aBindControllerLogsInThroughTheChannelRequests() throws Exception {
        backend.addAccount("13800000001", "secret1");
        game = Host.start(true).get();
        List<String> heard = new ArrayList<String>();
        // Both callbacks write into heard, so an "ok" at index 0 also shows that no message
        // arrived before the success.
        new BindController(game, new LoginListener() {
            public void onSuccess() {
                heard.add("ok");
            }

            public void onMessage(String msg) {
                heard.add(msg);
            }
        }).requestLogin("13800000001", "secret1");
        Host.settle();
        assertEquals("ok", heard.get(0));
    }

    @Test
    public void pagesSwitchAndTheAgreementOpensOverThem() throws Exception {
        game = Host.start(true).get();
        game.login();
        Host.settle();
        // The two page buttons switch between LoginDialog and OneKeyLoginDialog.
        Host.click("goAccountLogin");
        assertTrue(Host.topDialog() instanceof LoginDialog);
        Host.click("goOneKeyAccountLogin");
        assertTrue(Host.topDialog() instanceof OneKeyLoginDialog);
        Host.click("txtAgreement");
        assertTrue(Host.topDialog() instanceof WebViewDialog);
        // The agreement link opens a WebViewDialog over the page and loads the agreement URL; its
        // back button returns to the page.
        assertEquals("http://agreement.example/GameServer/user_agreement.html",
                org.robolectric.Shadows.shadowOf((android.webkit.WebView) Host.view(Host.topDialog(), "ys_account_help_webview")).getLastLoadedUrl());
        Host.click("ys_account_help_back");
        Host.click("txtProtect");
        assertTrue(Host.topDialog() instanceof WebViewDialog);
        Host.click("ys_account_help_back");
        // Exactly one one-key page is showing after all the switching. After login none is
        // showing, and exactly one loginSuccess is heard.
        assertEquals(1, showing(OneKeyLoginDialog.class));
        Host.click("regist_btnLogin");
        assertEquals(0, showing(OneKeyLoginDialog.class));
        int successes = 0;
        for (String line : game.callbacks) {
            successes += line.startsWith("loginSuccess") ? 1 : 0;
        }
        assertEquals(1, successes);
    }

    /**
     * ShadowDialog.getShownDialogs also lists dialogs that were shown and later dismissed, so only
     * those of the type that are still showing are counted.
     */
    private static int showing(Class<?> type) {
        int n = 0;
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            n += type.isInstance(dialog) && dialog.isShowing() ? 1 : 0;
        }
        return n;
    }

    @Test
    public void silentLoginEndsInLoginSuccess() throws Exception {
        game = Host.start(true).get();
        final List<String> got = new ArrayList<String>();
        // The open id passed to SilentLoginView is sent as the MAC parameter. The callback fires
        // exactly once, with the user id equal to XoSdk.get_accountid().
        XoSdk.SilentLoginView(new XoLoginCallBack() {
            public void loginSuccess(UserBean bean) {
                got.add(bean.getUserId());
            }

            public void loginFail(String msg) {
                got.add("fail " + msg);
            }
        }, "OPENID42");
        Host.settle();
        assertEquals("OPENID42", backend.requestsTo("/sdk/user/login.do").get(1).params.get("MAC"));
        assertEquals(1, got.size());
        assertEquals(XoSdk.get_accountid(), got.get(0));
    }

    @Test
    public void theStartupAnswerPicksTheLoginRoute() throws Exception {
        // With isClose "0", the login sends a single login.do request and does not open the
        // one-key page.
        backend.isClose = "0";
        game = Host.start(true).get();
        game.login();
        Host.settle();
        assertEquals(1, backend.requestsTo("/sdk/user/login.do").size());
        assertFalse(Host.topDialog() instanceof OneKeyLoginDialog);
    }

    @Test
    public void theUsageReportsBindAnswerOpensTheBindPrompt() throws Exception {
        // With the usage answer set to bind, three increments of the loginMac count lead to a
        // usage request of type "loginMac" and then a BindBeforeDialog.
        backend.usageAnswersBind = true;
        game = Host.start(true).get();
        for (int i = 0; i < 3; i++) {
            LoginStateManager.incrementCount("loginMac");
        }
        Host.await(() -> Host.topDialog() instanceof BindBeforeDialog);
        assertEquals("loginMac", backend.requestsTo("/sdk/user/login.do").get(1).params.get("type"));
    }
}
