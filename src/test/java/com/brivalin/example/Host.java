package com.brivalin.example;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import com.brivalin.stub.BackendStub;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Runs the example host under Robolectric: the backend stand-in, the permissions, the activity,
 * and waiting for the SDK's own threads. The SDK keeps its state in statics, which outlive a test
 * in Robolectric's sandbox, so each start puts every static field of the SDK and its stand-ins
 * back to the value it had when its class was first loaded, and empties their static lists.
 */
public final class Host {
    /**
     * Granted or denied all together by start(), so a test cannot grant only some of them.
     */
    public static final String[] PERMISSIONS = { Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE };
    /**
     * Filled only on the first start(), after each class has run its static initializer, and never
     * refilled afterwards.
     */
    private static final Map<Field, Object> FIRST_VALUES = new HashMap<Field, Object>();
    /**
     * Static final collections. Their fields cannot be given a new value, so they are emptied in
     * place instead.
     */
    private static final List<java.util.Collection<?>> LISTS = new ArrayList<java.util.Collection<?>>();
    private static BackendStub stub;

    private Host() {
    }

    /** The backend stand-in, started once per JVM, with its stored state renewed. */
    public static BackendStub backend() throws Exception {
        if (stub != null) {
            stub.stop();
        }
        stub = BackendStub.start();
        return stub;
    }

    /** Fresh SDK statics; the permissions granted or not; the example activity created and resumed. */
    public static ActivityController<ExampleActivity> start(boolean granted) throws Exception {
        // Runs before the permissions and the activity, so the new activity starts against
        // first-load SDK state.
        resetStatics();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        if (granted) {
            shadowOf(app).grantPermissions(PERMISSIONS);
        } else {
            shadowOf(app).denyPermissions(PERMISSIONS);
        }
        // setup() takes the activity through create, start and resume.
        ActivityController<ExampleActivity> controller = Robolectric.buildActivity(ExampleActivity.class).setup();
        settle();
        return controller;
    }

    /** Runs the UI thread's queue and waits for the SDK's threads until nothing is left to do. */
    public static void settle() throws InterruptedException {
        // Needs four quiet rounds in a row, 40 ms apart, so at least 160 ms pass with no SDK frame
        // on another thread. Any busy round starts the count over.
        for (int quiet = 0; quiet < 4;) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(40);
            quiet = sdkThreadsAlive() ? 0 : quiet + 1;
        }
        // Runs whatever the last SDK threads posted to the UI thread before they ended.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the condition holds, running the UI thread meanwhile. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Allows 10 seconds. A condition that already holds returns before any idle or sleep.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** A view of a dialog, found by its id's name. */
    @SuppressWarnings("unchecked")
    public static <T extends android.view.View> T view(Dialog dialog, String idName) {
        // Ids are looked up by name at run time, so a test can name a view without the SDK's R
        // class.
        return (T) dialog.findViewById(dialog.getContext().getResources().getIdentifier(idName, "id",
                dialog.getContext().getPackageName()));
    }

    /** Clicks a view of the dialog on top, then lets the SDK work. */
    public static void click(String idName) throws InterruptedException {
        view(topDialog(), idName).performClick();
        settle();
    }

    /** The latest page still showing (the waiting spinners aside), or null. */
    public static Dialog topDialog() {
        // Dismissed dialogs stay in this list, so each one is checked with isShowing(). The search
        // runs from the newest back.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            if (dialog.isShowing() && !dialog.getClass().getSimpleName().equals("WaitingDialog")
                    && !(dialog instanceof android.app.ProgressDialog)) {
                return dialog;
            }
        }
        return null;
    }

    private static boolean sdkThreadsAlive() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // The calling thread is the one waiting here, so its own frames never count.
            if (thread == Thread.currentThread()) {
                continue;
            }
            StackTraceElement[] stack = thread.getStackTrace();
            for (StackTraceElement frame : stack) {
                String name = frame.getClassName();
                if (name.startsWith("com.jallatro.") || name.startsWith("com.hm.") || name.startsWith("com.melvodor.")
                        || name.startsWith("com.brivalin.comm") || name.startsWith("okhttp3.RealCall")) {
                    // Only the first matching frame decides. A java.util.Timer thread, named
                    // "Timer-…", waits between tasks and never ends, so counting it would keep
                    // settle() looping.
                    return !thread.getName().startsWith("Timer");
                }
            }
        }
        return false;
    }

    private static void resetStatics() throws Exception {
        // Loading with initialize=true runs each static initializer here. The values recorded are
        // the ones those initializers leave.
        if (FIRST_VALUES.isEmpty()) {
            List<String> names = new ArrayList<String>();
            collect(new File("target/classes"), "", names);
            for (String name : names) {
                try {
                    Class<?> type = Class.forName(name, true, Host.class.getClassLoader());
                    for (Field field : type.getDeclaredFields()) {
                        int mod = field.getModifiers();
                        // Non-final statics are recorded so their values can be put back. Final
                        // ones cannot be set this way, which is why collections among them go to
                        // LISTS instead.
                        if (Modifier.isStatic(mod) && !Modifier.isFinal(mod)) {
                            field.setAccessible(true);
                            FIRST_VALUES.put(field, field.get(null));
                        } else if (Modifier.isStatic(mod) && java.util.Collection.class.isAssignableFrom(field.getType())) {
                            field.setAccessible(true);
                            LISTS.add((java.util.Collection<?>) field.get(null));
                        }
                    }
                } catch (Throwable e) {
                    // a class that cannot start outside a running SDK keeps its statics
                }
            }
        }
        // the timers of the last test stop before their state goes
        com.melvodor.timer.YsdkTimer.stop();
        // Any recorded field that currently holds a Timer is cancelled, so its tasks stop writing
        // into the state that is about to be reset.
        for (Field field : FIRST_VALUES.keySet()) {
            if (field.get(null) instanceof java.util.Timer) {
                ((java.util.Timer) field.get(null)).cancel();
            }
        }
        // Lets a task already running finish and its posts drain before the fields are
        // overwritten.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        // The first values go back as the same objects, not copies. A mutable object among them
        // keeps what earlier tests wrote into it unless it is also in LISTS.
        for (Map.Entry<Field, Object> entry : FIRST_VALUES.entrySet()) {
            entry.getKey().set(null, entry.getValue());
        }
        for (java.util.Collection<?> list : LISTS) {
            list.clear();
        }
    }

    /**
     * Turns paths under target/classes into class names, e.g. com/a/B.class gives "com.a.B". A
     * missing directory yields nothing. R and R$… classes are left out.
     */
    private static void collect(File dir, String pkg, List<String> into) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, pkg + file.getName() + ".", into);
            } else if (file.getName().endsWith(".class") && !file.getName().startsWith("R$")
                    && !file.getName().equals("R.class")) {
                into.add(pkg + file.getName().replace(".class", ""));
            }
        }
    }
}
