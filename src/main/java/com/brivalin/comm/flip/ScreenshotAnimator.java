/*
 * Plays a screenshot-style animation over the screen and saves the captured image. takeScreenshot
 * grabs a view's drawing cache into screenshotBitmap and hands it to playScreenshotAnimation. That
 * method adds the inflated overlay through the WindowManager and chains two animators: a flash
 * from createFadeAnimator, then, after a 500 ms start delay, either a zoom-out or a plain fade
 * from createZoomAnimator. A posted LayerStartTask starts the set, and AnimatorEndListener later
 * removes the overlay, writes the image as a PNG on external storage and clears the bitmap. The
 * package-visible fields are shared with those helper classes.
 */
package com.brivalin.comm.flip;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.jallatro.sdk.login.res.ResourceFinder;
import com.jallatro.sdk.login.res.ResourceIds;
import com.brivalin.comm.XLog;

import java.io.File;
import java.io.FileOutputStream;

public class ScreenshotAnimator {

    /**
     * Timings are in milliseconds. The first animator runs 430; the second waits 500 and then runs
     * 430 when both bars are visible or 320 otherwise, so the totals are 1360 or 1250 ms.
     */
    private static final int        DIM_DURATION_FLASH          = 430;
    private static final int        DIM_DURATION_WAIT           = 500;
    private static final int        DIM_DURATION_ANIM           = 430;

    private static final int        DIM_DURATION_FADE           = 320;

    private static final int        SCREENSHOT_FLASH_TO_PEAK_DURATION           = 130;
    private static final int        SCREENSHOT_FLASH_TO_BASE_DURATION           = 370;
    private static final float      SCREENSHOT_FLASH_PEAK_DIM_ALPHA             = 0.5f;
    private static final float      SCREENSHOT_SCALE                            = 1f;
    /**
     * ScreenshotUpdateListener hardcodes the same scale range, from 0.725 down to 0.725 - 0.275 =
     * 0.45. Here only DROP_OUT_MIN_SCALE is read, to place the focus point.
     */
    private static final float      SCREENSHOT_DROP_IN_MIN_SCALE                = 0.725f;
    private static final float      SCREENSHOT_DROP_OUT_MIN_SCALE               = 0.45f;
    private static final float      SCREENSHOT_DROP_OUT_FADE_DURATION           = 0.6f;
    private static final float      ZERO = 0f;

    /**
     * These fields are shared with the helper classes: LayerStartTask starts animatorSet, and
     * AnimatorEndListener uses windowManager, rootView and screenshotView to remove the overlay.
     */
    AnimatorSet animatorSet;
    Activity activity;
    View rootView;
    ImageView backgroundView;
    ImageView screenshotView;
    ImageView flashView;
    Bitmap screenshotBitmap;
    WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;

    private DisplayMetrics metrics;
    /**
     * Padding as a fraction of the screen width, added to each scale that ScreenshotUpdateListener
     * computes. For example, 20 px of padding on a 1080 px screen gives about 0.0185.
     */
    float scaleBase;
    private float padding;
    private Display display;
    private static String encoding = "UTF-8";
    private static String orderNameKey = "mhtOrderName";
    private static String orderNoKey = "mhtOrderNo";
    private static String orderAmountKey = "mhtOrderAmt";
    private static String gameIdKey = "gameid";
    private static String channelIdKey = "channelid";
    private static String userIpKey = "user_ip";
    private static String appNameKey = "appName";
    private static String payTypeKey = "payType";
    private static String sdkVersionKey = "sdkVersion";
    private static String versionCodeKey = "versionCode";
    private static String osKey = "os";
    private static int codeFour = 4;
    private static int codeFive = 5;
    private static int codeSix = 6;
    private static String payServerUrl = "http://pay.vendor.example/PayServer/Web/pay.do";
    private static String verifyOrderUrl = "http://pay.vendor.example/PayServer/PayVerify/checkOrder.do";
    private static int flagsLow = 4128;
    private static int flagsHigh = 4144;
    private static String charsetName = "gb2312";

    public ScreenshotAnimator() {
    }

    /**
     * Inflates the overlay layout, finds its three image views by resource name, and prepares
     * full-screen, translucent system-alert window params. getRealMetrics supplies the full
     * display size rather than the app window size.
     */
    private ScreenshotAnimator(Activity activity) {
        Resources resources = activity.getResources();
        this.activity = activity;
        rootView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(ResourceFinder.findLayout(activity, "activity_global_screenshot"), null);
        backgroundView = (ImageView) rootView.findViewById(ResourceIds.getViewId(activity, "global_screenshot_background"));
        screenshotView = (ImageView) rootView.findViewById(ResourceIds.getViewId(activity, "global_screenshot"));
        flashView = (ImageView) rootView.findViewById(ResourceIds.getViewId(activity, "global_screenshot_flash"));
        rootView.setFocusable(true);
        // The root takes focus and consumes every touch, so input does not pass to the app
        // underneath while the overlay is shown.
        rootView.setOnTouchListener(new TouchBlocker(this));
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, 0, 0,
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                PixelFormat.TRANSLUCENT);
        layoutParams.setTitle("ScreenshotAnimation");
        windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        // The padding dimen is looked up by name at runtime, and scaleBase is derived from it.
        padding = resources.getDimensionPixelSize(activity.getResources().getIdentifier("global_screenshot_bg_padding", "dimen", activity.getPackageName()));
        scaleBase = padding / ((float) metrics.widthPixels);
    }

    /**
     * Builds the second animator, which always has the 500 ms start delay and CloseAnimListener.
     * With both bars visible it runs 430 ms and uses ScreenshotUpdateListener to shrink and slide
     * the image; otherwise it runs 320 ms with CloseAnimUpdater.
     */
    private ValueAnimator createZoomAnimator(int width, int height, boolean statusBarVisible, boolean navBarVisible) {
        ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
        anim.setStartDelay(ScreenshotAnimator.DIM_DURATION_WAIT);
        anim.addListener(new CloseAnimListener(this));
        ValueAnimator.AnimatorUpdateListener updateListener;
        if (statusBarVisible && navBarVisible) {
            EaseOutInterpolator easeOutInterpolator = new EaseOutInterpolator(this);
            float f = this.padding;
            float halfWidth = (width - (f * 2.0f)) / 2.0f;
            float halfHeight = (height - (f * 2.0f)) / 2.0f;
            // Offset that moves a 0.45-scaled image so its left and top edges sit near the
            // padding. For a width of 1080 and padding of 20, halfWidth is 520 and x is -520 + 234
            // = -286; a center at 540 moves to 254, which puts the left edge at 20.
            PointF focusPoint = new PointF(-halfWidth + halfWidth * SCREENSHOT_DROP_OUT_MIN_SCALE, -halfHeight + halfHeight * SCREENSHOT_DROP_OUT_MIN_SCALE);
            anim.setDuration(DIM_DURATION_ANIM);
            updateListener = new ScreenshotUpdateListener(this, easeOutInterpolator, focusPoint);
        } else {
            anim.setDuration(DIM_DURATION_FADE);
            updateListener = new CloseAnimUpdater(this);
        }
        anim.addUpdateListener(updateListener);
        return anim;
    }

    /**
     * Copies screenshotView's drawing cache into a new bitmap and writes it as a PNG to one fixed
     * file under external storage, so each save replaces the last. The folder and file are created
     * if missing. On any exception it prints the stack trace and returns before the toast; on
     * success it posts NewAccountToastTask to the UI thread.
     */
    private void saveScreenshot() {
        XLog.v("SavePicture 1");
        screenshotView.setDrawingCacheEnabled(true);
        XLog.v("SavePicture 2");
        Bitmap bitmap = Bitmap.createBitmap(screenshotView.getDrawingCache());
        XLog.v("SavePicture 3");
        if (bitmap != null) {
            String directory = getStorageDirectory();
            String dirPath = directory + "/ayoushang/ScreenImages";
            XLog.v("SavePath = " + dirPath);
            try {
                File dir = new File(dirPath);
                String filePath = dirPath + "/Screen_1.png";
                XLog.v("filepath = " + filePath);
                File imageFile = new File(filePath);
                if (!dir.exists()) {
                    XLog.v("path is not exists");
                    dir.mkdirs();
                }
                if (!imageFile.exists()) {
                    XLog.v("file create new ");
                    imageFile.createNewFile();
                }
                FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                try {
                    // PNG is lossless, so the quality value 90 has no effect. The finally block
                    // closes the stream even if compress or flush throws.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
                    fileOutputStream.flush();
                } finally {
                    fileOutputStream.close();
                }
                XLog.v("save ok");
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            try {
                if (activity != null) {
                    activity.runOnUiThread(new NewAccountToastTask(this));
                }
            } catch (Exception e2) {
            }
        }
    }

    /**
     * Captures the given view's drawing cache as screenshotBitmap and starts the animation at the
     * real screen size. If no cache is produced, the runnable runs at once and nothing is animated
     * or saved, so the caller's continuation runs in either case.
     */
    private void takeScreenshot(View view, Runnable runnable, boolean statusBarVisible, boolean navBarVisible) {
        XLog.v("takeScreenshot start");
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        screenshotBitmap = view.getDrawingCache();
        XLog.v("takeScreenshot 1");
        if (screenshotBitmap == null) {
            runnable.run();
            return;
        }
        // The capture is marked opaque and prepared for drawing before it becomes the animated
        // image.
        screenshotBitmap.setHasAlpha(false);
        screenshotBitmap.prepareToDraw();
        XLog.v("takeScreenshot 2");
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        XLog.v("takeScreenshot 3");
        playScreenshotAnimation(runnable, width, height, statusBarVisible, navBarVisible);
        XLog.v("takeScreenshot end");
    }

    // Helpers used by AnimatorEndListener once the animation has finished.
    static void clearScreenshot(ScreenshotAnimator owner, Bitmap bitmap) {
        // Only the field reference is dropped here; the bitmap argument is ignored, and the caller
        // clears the image view separately.
        owner.screenshotBitmap = null;
    }

    static void finishScreenshot(ScreenshotAnimator owner, Runnable runnable) {
    }

    /**
     * Any earlier set is ended and its listeners removed before the overlay is added again. The
     * new set chains the flash and zoom animators and is started later from a post, once the root
     * view has been attached.
     */
    private void playScreenshotAnimation(Runnable runnable, int width, int height, boolean statusBarVisible, boolean navBarVisible) {
        screenshotView.setImageBitmap(screenshotBitmap);
        rootView.requestFocus();
        if (animatorSet != null) {
            animatorSet.end();
            animatorSet.removeAllListeners();
        }
        windowManager.addView(rootView, layoutParams);
        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(createFadeAnimator(), createZoomAnimator(width, height, statusBarVisible, navBarVisible));
        animatorSet.addListener(new AnimatorEndListener(this, runnable));
        rootView.post(new LayerStartTask(this));
    }

    /**
     * Returns the external storage root path when storage is mounted, and null otherwise.
     */
    private static String getStorageDirectory() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? Environment.getExternalStorageDirectory().toString()
                : null;
    }

    /**
     * First animator, running 430 ms from 0 to 1. OpenAnimUpdater receives both curves: the pulse
     * rises and falls over roughly the first 60 percent, and the late ramp climbs over the rest.
     */
    private ValueAnimator createFadeAnimator() {
        PulseInterpolator pulseInterpolator = new PulseInterpolator(this);
        LateRampInterpolator lateRampInterpolator = new LateRampInterpolator(this);
        ValueAnimator anim = ValueAnimator.ofFloat(0.0f, 1.0f);
        anim.setDuration(DIM_DURATION_FLASH);
        anim.addListener(new OpenAnimListener(this));
        anim.addUpdateListener(new OpenAnimUpdater(this, lateRampInterpolator, pulseInterpolator));
        return anim;
    }

    /**
     * Static entry point that lets AnimatorEndListener trigger the private save.
     */
    static void persistScreenshot(ScreenshotAnimator owner) {
        owner.saveScreenshot();
    }

    private static void releaseCache() {
    }

    private static void releaseResources() {
    }

    /**
     * Posts the new-account toast to the UI thread when an activity is set, and swallows any
     * exception from posting.
     */
    private void showSaveToast() {
        try {
            if (activity != null) {
                activity.runOnUiThread(new NewAccountToastTask(this));
            }
        } catch (Exception e) {
        }
    }

}
