package com.brivalin.example;

import com.brivalin.stub.BackendStub;
import com.jallatro.sdk.login.res.DeviceUtils;

/** A player of the example host who has logged in with a saved, bound, adult account. */
public final class Player {
    public final ExampleActivity game;
    public final BackendStub.Account account;

    private Player(ExampleActivity game, BackendStub.Account account) {
        this.game = game;
        this.account = account;
    }

    public static Player loggedIn(BackendStub backend) throws Exception {
        // Defaults to age "30".
        return loggedIn(backend, "30");
    }

    public static Player loggedIn(BackendStub backend, String age) throws Exception {
        BackendStub.Account account = backend.addAccount("player1", "secret1");
        account.bound = true;
        account.age = age;
        account.realName = "false";
        // The account and password are saved under "account" and "pwd" before login(), and the
        // page that login() opens is then submitted with ys_login_btn.
        ExampleActivity game = Host.start(true).get();
        DeviceUtils.saveString(game, "account", "player1");
        DeviceUtils.saveString(game, "pwd", "secret1");
        game.login();
        Host.settle();
        Host.click("ys_login_btn");
        return new Player(game, account);
    }

    /** Asks to pay 6 yuan for "60元宝" and lets the SDK work. */
    public void pays(String orderId) throws InterruptedException {
        // The amount 600 is read as 6.0 yuan on the chooser, so it is in hundredths of a yuan.
        game.pay(600, "60元宝", orderId, "p60");
        Host.settle();
    }

    public String lastCallback() {
        // With no callbacks yet, the index is -1.
        return game.callbacks.get(game.callbacks.size() - 1);
    }
}
