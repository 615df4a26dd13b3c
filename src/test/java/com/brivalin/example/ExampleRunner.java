package com.brivalin.example;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (see README): runs the example host with the backend stand-in, makes the call that
 * -Dstart names (login, pay or exit; login by default), prints the game's callbacks and saves the
 * window on top to target/screen.png. Not a test: surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExampleRunner {
    @Test
    public void run() throws Exception {
        Host.backend();
        ExampleActivity game = Host.start(true).get();
        // -Dstart picks the call; anything but pay or exit logs in.
        String call = System.getProperty("start", "login");
        if (call.equals("pay")) {
            // a player logs in with the one-key account, passes the bind prompts, then buys
            game.login();
            Host.settle();
            Host.click("regist_btnLogin");
            Host.click("ys_realname_hide");
            Thread.sleep(1600);
            game.pay(600, "60元宝", "order" + System.currentTimeMillis(), "p60");
            Host.settle();
            Host.click("ys_realname_buy_hide");
        } else if (call.equals("exit")) {
            game.exit();
        } else {
            game.login();
        }
        Host.settle();
        Dialog top = Host.topDialog();
        View view = top != null ? top.getWindow().getDecorView() : game.getWindow().getDecorView();
        // Measured and laid out at 720 x 1280 px before drawing; a window that was never laid out
        // would draw nothing.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
        // The NATIVE graphics mode set on the class is what makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File out = new File("target/screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("on top: " + (top != null ? top.getClass().getName() : game.getClass().getName())
                + "; saved " + out.getAbsolutePath());
    }
}
