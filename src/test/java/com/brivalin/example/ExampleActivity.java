/*
 * Hosts the SDK the way a game activity would. onCreate fetches the SDK instance that login, pay
 * and exit then use to open the SDK's screens, each with a callback that turns its result into one
 * text line through print. Activity results and new intents go to SDK instance methods, while the
 * lifecycle hooks call static SDK methods with this activity, each after the framework's own
 * handling.
 */
package com.brivalin.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brivalin.comm.XoCallBack;
import com.brivalin.comm.XoLoginCallBack;
import com.brivalin.comm.XoSdk;
import com.brivalin.floatUtil.ExitCallBack;
import com.jallatro.sdk.login.UserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The example host: a game's activity as the SDK expects it. It starts the SDK, forwards its
 * lifecycle and activity results, and prints every callback it gets (also kept in callbacks).
 */
public class ExampleActivity extends Activity {
    /**
     * Entries are appended in arrival order, so the last one is the latest result;
     * Player.lastCallback reads it that way.
     */
    public final List<String> callbacks = new ArrayList<String>();
    /**
     * Null until onCreate runs, so login, pay and exit only work on a created activity.
     */
    public XoSdk sdk;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        sdk = XoSdk.getInstance(this);
    }

    private void print(String line) {
        callbacks.add(line);
        System.out.println("game callback: " + line);
    }

    public void login() {
        sdk.showLoginView(new XoLoginCallBack() {
            public void loginSuccess(UserBean bean) {
                print("loginSuccess " + bean.getUserId() + " " + bean.getToken());
            }

            public void loginFail(String msg) {
                print("loginFail " + msg);
            }
        });
    }

    /**
     * amountFen is in fen: 600 asks for 6 yuan, as Player.pays does.
     */
    public void pay(int amountFen, String productName, String orderId, String productId) {
        sdk.reuqrstPaytype(this, amountFen, productName, orderId, productId, new XoCallBack() {
            public void payResult(int type, int status, String msg, String order, String channel) {
                // The five values are joined by single spaces, so a test can split the line and
                // take the third word as the status: "payResult 0 0 支付成功 order1 alipay" gives
                // status 0.
                print("payResult " + type + " " + status + " " + msg + " " + order + " " + channel);
            }
        });
    }

    public void exit() {
        sdk.showExit(this, new ExitCallBack() {
            public void ok() {
                print("exit ok");
            }

            public void cannel() {
                print("exit cancel");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this call the SDK never receives results for activities started from this one.
        sdk.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        sdk.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        XoSdk.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        XoSdk.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        XoSdk.onStop(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        XoSdk.onRestart(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        XoSdk.onDestroy(this);
    }
}
