package com.brivalin.comm.flip;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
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

    private static final int        DIM_DURATION_FLASH          = 430;
    private static final int        DIM_DURATION_WAIT           = 500;
    private static final int        DIM_DURATION_ANIM           = 430;

    private static final int        DIM_DURATION_FADE           = 320;

    private static final int        SCREENSHOT_FLASH_TO_PEAK_DURATION           = 130;
    private static final int        SCREENSHOT_FLASH_TO_BASE_DURATION           = 370;
    private static final float      SCREENSHOT_FLASH_PEAK_DIM_ALPHA             = 0.5f;
    private static final float      SCREENSHOT_SCALE                            = 1f;
    private static final float      SCREENSHOT_DROP_IN_MIN_SCALE                = 0.725f;
    private static final float      SCREENSHOT_DROP_OUT_MIN_SCALE               = 0.45f;
    private static final float      SCREENSHOT_DROP_OUT_FADE_DURATION           = 0.6f;
    private static final float      ZERO = 0f;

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

    private ScreenshotAnimator(Activity activity2) {
        Resources resources = activity2.getResources();
        activity = activity2;
        rootView = ((LayoutInflater) activity.getSystemService("layout_inflater")).inflate(ResourceFinder.findLayout(activity, "activity_global_screenshot"), null);
        backgroundView = (ImageView) rootView.findViewById(ResourceIds.getViewId(activity, "global_screenshot_background"));
        screenshotView = (ImageView) rootView.findViewById(ResourceIds.getViewId(activity, "global_screenshot"));
        flashView = (ImageView) rootView.findViewById(ResourceIds.getViewId(activity, "global_screenshot_flash"));
        rootView.setFocusable(true);
        rootView.setOnTouchListener(new TouchBlocker(this));
        layoutParams = new WindowManager.LayoutParams(-1, -1, 0, 0, 2003, 17302784, -3);
        layoutParams.setTitle("ScreenshotAnimation");
        windowManager = (WindowManager) activity.getSystemService("window");
        display = windowManager.getDefaultDisplay();
        metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        Activity activity3 = activity;
        padding = (float) resources.getDimensionPixelSize(activity3.getResources().getIdentifier("global_screenshot_bg_padding", "dimen", activity3.getPackageName()));
        scaleBase = padding / ((float) metrics.widthPixels);
    }

    private ValueAnimator createZoomAnimator(int i, int i2, boolean z, boolean z2) {
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0f, 1f);
        ofFloat.setStartDelay((long) ScreenshotAnimator.DIM_DURATION_WAIT);
        ofFloat.addListener(new CloseAnimListener(this));
        ValueAnimator.AnimatorUpdateListener screenshotUpdate4;
        if (z && z2) {
            EaseOutInterpolator easeOutInterpolator = new EaseOutInterpolator(this);
            float f = this.padding;
            float f2 = ((float) i - (f * 2.0f)) / 2.0f;
            float f3 = ((float) i2 - (f * 2.0f)) / 2.0f;
            PointF focusPoint = new PointF(-f2 + f2 * 0.45f, -f3 + f3 * 0.45f);
            ofFloat.setDuration(430);
            screenshotUpdate4 = new ScreenshotUpdateListener(this, easeOutInterpolator, focusPoint);
        } else {
            ofFloat.setDuration(320);
            screenshotUpdate4 = new CloseAnimUpdater(this);
        }
        ofFloat.addUpdateListener(screenshotUpdate4);
        return ofFloat;
    }

    private void saveScreenshot() {
        XLog.v("SavePicture 1");
        screenshotView.setDrawingCacheEnabled(true);
        XLog.v("SavePicture 2");
        Bitmap bitmap = Bitmap.createBitmap(screenshotView.getDrawingCache());
        XLog.v("SavePicture 3");
        if (bitmap != null) {
            String directory = getStorageDirectory();
            String str = new StringBuilder(String.valueOf(directory)).append("/ayoushang/ScreenImages").toString();
            XLog.v("SavePath = " + str);
            try {
                File file = new File(str);
                String str4 = new StringBuilder(String.valueOf(str)).append("/Screen_1.png").toString();
                XLog.v("filepath = " + str4);
                File file2 = new File(str4);
                if (!file.exists()) {
                    XLog.v("path is not exists");
                    file.mkdirs();
                }
                if (!file2.exists()) {
                    XLog.v("file create new ");
                    file2.createNewFile();
                }
                FileOutputStream fileOutputStream = new FileOutputStream(file2);
                try {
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

    private void takeScreenshot(View view, Runnable runnable, boolean z, boolean z2) {
        XLog.v("takeScreenshot start");
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        screenshotBitmap = view.getDrawingCache();
        XLog.v("takeScreenshot 1");
        if (screenshotBitmap == null) {
            Activity activity2 = activity;
            runnable.run();
            return;
        }
        screenshotBitmap.setHasAlpha(false);
        screenshotBitmap.prepareToDraw();
        XLog.v("takeScreenshot 2");
        int i3 = metrics.widthPixels;
        int i4 = metrics.heightPixels;
        XLog.v("takeScreenshot 3");
        screenshotView.setImageBitmap(screenshotBitmap);
        rootView.requestFocus();
        AnimatorSet animatorSet2 = animatorSet;
        if (animatorSet2 != null) {
            animatorSet2.end();
            animatorSet.removeAllListeners();
        }
        WindowManager windowManager2 = windowManager;
        View view2 = rootView;
        WindowManager.LayoutParams layoutParams2 = layoutParams;
        windowManager2.addView(view2, layoutParams2);
        PulseInterpolator pulseInterpolator = new PulseInterpolator(this);
        LateRampInterpolator lateRampInterpolator = new LateRampInterpolator(this);
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat.setDuration(430);
        ofFloat.addListener(new OpenAnimListener(this));
        ofFloat.addUpdateListener(new OpenAnimUpdater(this, lateRampInterpolator, pulseInterpolator));
        ValueAnimator ofFloat2 = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat2.setStartDelay((long) ScreenshotAnimator.DIM_DURATION_WAIT);
        ofFloat2.addListener(new CloseAnimListener(this));
        ValueAnimator.AnimatorUpdateListener updateListener;
        if (z && z2) {
            EaseOutInterpolator easeOutInterpolator = new EaseOutInterpolator(this);
            float f = this.padding;
            float f2 = ((float) i3 - (f * 2.0f)) / 2.0f;
            float f3 = ((float) i4 - (f * 2.0f)) / 2.0f;
            PointF focusPoint = new PointF(-f2 + f2 * 0.45f, -f3 + f3 * 0.45f);
            ofFloat2.setDuration(430);
            updateListener = new ScreenshotUpdateListener(this, easeOutInterpolator, focusPoint);
        } else {
            ofFloat2.setDuration(320);
            updateListener = new CloseAnimUpdater(this);
        }
        ofFloat2.addUpdateListener(updateListener);
        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(ofFloat, ofFloat2);
        animatorSet.addListener(new AnimatorEndListener(this, runnable));
        rootView.post(new LayerStartTask(this));
        XLog.v("takeScreenshot end");
    }

    // Helpers used by AnimatorEndListener once the animation has finished.
    static void clearScreenshot(ScreenshotAnimator owner, Bitmap bitmap) {
        owner.screenshotBitmap = null;
    }

    static void finishScreenshot(ScreenshotAnimator owner, Runnable runnable) {
    }

    private void playScreenshotAnimation(Runnable runnable, int i, int i2, boolean z, boolean z2) {
        screenshotView.setImageBitmap(screenshotBitmap);
        rootView.requestFocus();
        AnimatorSet animatorSet2 = animatorSet;
        if (animatorSet2 != null) {
            animatorSet2.end();
            animatorSet.removeAllListeners();
        }
        WindowManager windowManager2 = windowManager;
        View view = rootView;
        WindowManager.LayoutParams layoutParams2 = layoutParams;
        windowManager2.addView(view, layoutParams2);
        PulseInterpolator pulseInterpolator = new PulseInterpolator(this);
        LateRampInterpolator lateRampInterpolator = new LateRampInterpolator(this);
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat.setDuration(430);
        ofFloat.addListener(new OpenAnimListener(this));
        ofFloat.addUpdateListener(new OpenAnimUpdater(this, lateRampInterpolator, pulseInterpolator));
        ValueAnimator ofFloat2 = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat2.setStartDelay((long) ScreenshotAnimator.DIM_DURATION_WAIT);
        ofFloat2.addListener(new CloseAnimListener(this));
        ValueAnimator.AnimatorUpdateListener updateListener;
        if (z && z2) {
            EaseOutInterpolator easeOutInterpolator = new EaseOutInterpolator(this);
            float f = this.padding;
            float f2 = ((float) i - (f * 2.0f)) / 2.0f;
            float f3 = ((float) i2 - (f * 2.0f)) / 2.0f;
            PointF focusPoint = new PointF(-f2 + f2 * 0.45f, -f3 + f3 * 0.45f);
            ofFloat2.setDuration(430);
            updateListener = new ScreenshotUpdateListener(this, easeOutInterpolator, focusPoint);
        } else {
            ofFloat2.setDuration(320);
            updateListener = new CloseAnimUpdater(this);
        }
        ofFloat2.addUpdateListener(updateListener);
        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(ofFloat, ofFloat2);
        animatorSet.addListener(new AnimatorEndListener(this, runnable));
        rootView.post(new LayerStartTask(this));
    }

    private static String getStorageDirectory() {
        return Environment.getExternalStorageState().equals("mounted") ? Environment.getExternalStorageDirectory().toString()
                : null;
    }

    private ValueAnimator createFadeAnimator() {
        PulseInterpolator pulseInterpolator = new PulseInterpolator(this);
        LateRampInterpolator lateRampInterpolator = new LateRampInterpolator(this);
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat.setDuration(430);
        ofFloat.addListener(new OpenAnimListener(this));
        ofFloat.addUpdateListener(new OpenAnimUpdater(this, lateRampInterpolator, pulseInterpolator));
        return ofFloat;
    }

    static void persistScreenshot(ScreenshotAnimator owner) {
        owner.saveScreenshot();
    }

    private static void releaseCache() {
    }

    private static void releaseResources() {
    }

    private void showSaveToast() {
        try {
            if (activity != null) {
                activity.runOnUiThread(new NewAccountToastTask(this));
            }
        } catch (Exception e) {
        }
    }

}
