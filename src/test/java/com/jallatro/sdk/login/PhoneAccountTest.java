/*
 * Walks three phone-based account flows through the dialogs. The first registers a phone number
 * from the one-key page, the second resets a forgotten password from the account page, and the
 * third binds a phone to a guest from the after-login prompt or from the prompt shown before a
 * purchase. Verification codes are read back with BackendStub.sentCode, so the send-code button
 * must be clicked before the code is typed. Each backend step is identified by the mid and type of
 * the latest login.do request. Tests that call login or pay again sleep 1.6 s, because calls less
 * than 1.5 s apart are turned away.
 */
package com.jallatro.sdk.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.EditText;

import com.brivalin.example.ExampleActivity;
import com.brivalin.example.Host;
import com.brivalin.stub.BackendStub;
import com.jallatro.sdk.login.res.DeviceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Phone registration, password reset and phone binding, through the dialogs' buttons. */
@RunWith(RobolectricTestRunner.class)
public class PhoneAccountTest {
    /**
     * One number is used for registering, resetting and binding, so each test's sentCode lookup
     * uses this key.
     */
    private static final String PHONE = "13912345678";
    private BackendStub backend;
    private ExampleActivity game;

    @Before
    public void setUp() throws Exception {
        backend = Host.backend();
        backend.isClose = "2";
    }

    /**
     * Writes into an EditText of whichever dialog is on top, so it must be called after the right
     * page has opened.
     */
    private static void type(String idName, String text) {
        ((EditText) Host.view(Host.topDialog(), idName)).setText(text);
    }

    /**
     * Gives "mid type" for the newest login.do request, for example "1022 getverifynum". A missing
     * parameter prints as "null", as in "1000 null".
     */
    private String lastMid() {
        java.util.List<BackendStub.Request> all = backend.requestsTo("/sdk/user/login.do");
        BackendStub.Request last = all.get(all.size() - 1);
        return last.params.get("mid") + " " + last.params.get("type");
    }

    /**
     * Opens the one-key page and returns the backend account for the guest name it prefilled.
     */
    private BackendStub.Account oneKeyPage() throws Exception {
        game = Host.start(true).get();
        game.login();
        Host.settle();
        return backend.account(((EditText) Host.view(Host.topDialog(), "regist_editAccout")).getText().toString());
    }

    @Test
    public void registersAPhoneAsAnAccountOfItsOwn() throws Exception {
        BackendStub.Account guest = oneKeyPage();
        Host.click("goPhoneRegist");
        assertTrue(Host.topDialog() instanceof RegisterDialog);
        type("ys_register_new_phone", PHONE);
        Host.click("ys_register_verify_btn");
        // Sending the code shows as mid 1022 with type getverifynum, and the button then switches
        // to a countdown label.
        assertEquals("1022 getverifynum", lastMid());
        assertTrue(((Button) Host.view(Host.topDialog(), "ys_register_verify_btn")).getText().toString().startsWith("重新获取("));
        type("ys_register_verify_input", backend.sentCode(PHONE));
        type("ys_register_new_pwd", "newpass1");
        Host.click("ys_register_phone_btn");
        assertEquals("1023 register", lastMid());
        // After registering, the flow returns to the one-key page, which still logs in as the
        // guest and not as the phone.
        assertTrue(Host.topDialog() instanceof OneKeyLoginDialog);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        Host.click("regist_btnLogin");
        assertEquals("loginSuccess " + guest.usercode + " " + guest.token, game.callbacks.get(game.callbacks.size() - 1));

        Host.await(() -> Host.topDialog() instanceof BindBeforeDialog);
        Host.click("ys_realname_hide");
        // The phone account is used only through the account page: its number and password log in
        // as the phone's own backend account.
        Thread.sleep(1600); // showLoginView turns away calls less than 1.5 s apart
        game.login();
        Host.settle();
        assertTrue(Host.topDialog() instanceof LoginDialog);
        type("ys_login_editAccout", PHONE);
        type("ys_login_editPwd", "newpass1");
        Host.click("ys_login_btn");
        BackendStub.Account phone = backend.account(PHONE);
        assertEquals("loginSuccess " + phone.usercode + " " + phone.token, game.callbacks.get(game.callbacks.size() - 1));
    }

    @Test
    public void wrongCodeOrNoCodeRegistersNothing() throws Exception {
        BackendStub.Account guest = oneKeyPage();
        Host.click("goPhoneRegist");
        type("ys_register_new_phone", PHONE);
        type("ys_register_verify_input", "000000");
        type("ys_register_new_pwd", "newpass1");
        Host.click("ys_register_phone_btn");
        assertEquals("请先获取验证码。", ShadowToast.getTextOfLatestToast());
        // Without a requested code, registering sends nothing; the latest request is still the one
        // sent when the page opened.
        assertEquals("1000 null", lastMid());

        Host.click("ys_register_verify_btn");
        String code = backend.sentCode(PHONE);
        // The wrong code is made to differ from the one sent: if "000000" was sent, "111111" is
        // typed.
        type("ys_register_verify_input", code.equals("000000") ? "111111" : "000000");
        Host.click("ys_register_phone_btn");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // The wrong code stops at the verify request, so no 1023 register request follows and the
        // guest keeps an empty phone.
        assertEquals("1022 verify", lastMid());
        assertEquals("", guest.phone);
    }

    @Test
    public void resetsAForgottenPassword() throws Exception {
        BackendStub.Account account = backend.addAccount("player1", "oldpass");
        // The account gets a phone, so the reset flow can find it by number.
        account.phone = PHONE;
        game = Host.start(true).get();
        DeviceUtils.saveString(game, "account", "player1");
        DeviceUtils.saveString(game, "pwd", "oldpass");
        game.login();
        Host.settle();
        Host.click("goforPwd");
        assertTrue(Host.topDialog() instanceof FindPasswordDialog);
        type("ys_lookfor_phone", PHONE);
        Host.click("ys_lookfor_verify_btn");
        assertEquals("1022 getchecknum", lastMid());
        type("ys_lookfor_verify_input", backend.sentCode(PHONE));
        Host.click("ys_lookfor_btn");
        assertTrue(Host.topDialog() instanceof ResetPasswordDialog);

        type("ys_subpwd", "newpass1");
        type("ys_subpwd2", "newpass2");
        Host.click("ys_subpwd_btn");
        // A mismatch and a five-character password are both rejected locally; the latest request
        // is still the code check.
        assertEquals("密码不一致，请重新输入。", ShadowToast.getTextOfLatestToast());
        type("ys_subpwd", "short");
        type("ys_subpwd2", "short");
        Host.click("ys_subpwd_btn");
        assertEquals("密码长度小于6位。", ShadowToast.getTextOfLatestToast());
        assertEquals("1022 verify", lastMid());

        type("ys_subpwd", "newpass1");
        type("ys_subpwd2", "newpass1");
        Host.click("ys_subpwd_btn");
        // Only matching passwords of 6 or more characters send the 1023 lookforPWD request. After
        // that the old password fails and the new one logs in.
        assertEquals("1023 lookforPWD", lastMid());
        assertTrue(Host.topDialog() instanceof LoginDialog);

        type("ys_login_editPwd", "oldpass");
        Host.click("ys_login_btn");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        type("ys_login_editPwd", "newpass1");
        Host.click("ys_login_btn");
        assertEquals("loginSuccess " + account.usercode + " " + account.token, game.callbacks.get(game.callbacks.size() - 1));
    }

    /**
     * After a one-key login the bind prompt is expected at once; the test asserts it rather than
     * waiting for it.
     */
    private BackendStub.Account loggedInGuest() throws Exception {
        BackendStub.Account guest = oneKeyPage();
        Host.click("regist_btnLogin");
        assertTrue(Host.topDialog() instanceof BindBeforeDialog);
        return guest;
    }

    @Test
    public void bindsAPhoneFromTheLoginPrompt() throws Exception {
        BackendStub.Account guest = loggedInGuest();
        Host.click("ys_realname_btn");
        assertTrue(Host.topDialog() instanceof BindPhoneDialog);
        type("ys_bind_phone", PHONE);
        Host.click("ys_bind_verify_btn");
        type("ys_bind_verify_input", backend.sentCode(PHONE));
        Host.click("ys_bind_phone_btn");
        assertEquals("1023 binding", lastMid());
        assertTrue(guest.bound);
        assertEquals(PHONE, guest.phone);
    }

    @Test
    public void neverRemindStopsThePrompt() throws Exception {
        loggedInGuest();
        Host.click("ys_realname_always_hide");
        // "Never remind" stores bindType "true" and closes the prompt.
        assertEquals("true", LoginStateManager.getString("bindType"));
        assertTrue(Host.topDialog() == null || !(Host.topDialog() instanceof BindBeforeDialog));
    }

    @Test
    public void theBuyPromptGoesOnToTheChooser() throws Exception {
        loggedInGuest();
        Host.click("ys_realname_hide");
        Thread.sleep(1600);
        game.pay(600, "60元宝", "order1", "p60");
        Host.settle();
        assertTrue(Host.topDialog() instanceof BuyBindBeforeDialog);
        Host.click("ys_realname_buy_hide");
        // ChooseDialog belongs to com.jallatro.pay and is not imported here, so it is matched by
        // its simple name.
        assertEquals("ChooseDialog", Host.topDialog().getClass().getSimpleName());
    }

    @Test
    public void bindingFromTheBuyPromptEndsAtTheChooser() throws Exception {
        BackendStub.Account guest = loggedInGuest();
        Host.click("ys_realname_hide");
        Thread.sleep(1600);
        game.pay(600, "60元宝", "order1", "p60");
        Host.settle();
        Host.click("ys_realname_buy_btn");
        type("ys_bind_phone", PHONE);
        Host.click("ys_bind_verify_btn");
        type("ys_bind_verify_input", backend.sentCode(PHONE));
        Host.click("ys_bind_phone_btn");
        assertTrue(guest.bound);
        // Binding from the buy prompt marks the guest as bound and then goes on to the payment
        // chooser.
        assertEquals("ChooseDialog", Host.topDialog().getClass().getSimpleName());
    }
}
