/*
 * Non-cancelable busy indicator used by the registration and real-name dialogs. The constructor
 * looks up the app's "waitingDialogStyle" style by name. onCreate loads the "dialog_waiting"
 * layout and makes the background of its "linearLayout" view partly transparent. Both lookups
 * search the context's own package and fail loudly if the name is missing.
 */
package com.jallatro.sdk.login;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.jallatro.sdk.login.res.ResourceFinder;

public final class WaitingDialog extends Dialog {
    private Context context;

    public WaitingDialog(Context context) {
        super(context, getStyleId(context));
        this.context = context;
    }

    /**
     * Returns 0 for a null context, which makes Dialog use its default theme. For a non-null
     * context the style must exist.
     */
    private static int getStyleId(Context c) {
        if (c == null) {
            return 0;
        }
        Resources r = c.getResources();
        String p = c.getPackageName();
        String str = "waitingDialogStyle";
        int resid = r.getIdentifier(str, "style", p);
        if (resid != 0) {
            return resid;
        }
        // For a missing style, the message reads "resourceName : waitingDialogStyle,
        // resourceTypeName : style, packageName :" followed by the package name.
        throw new IllegalArgumentException(String.format("resourceName : %s, resourceTypeName : %s, packageName : %s", new Object[]{
                str, "style", p
        }));
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(ResourceFinder.findLayout(context, "dialog_waiting"));
        Context c = context;
        int viewId;
        // A null context gives id 0; a missing "linearLayout" id throws with the same message
        // format used for the style.
        if (c == null) {
            viewId = 0;
        } else {
            Resources r = c.getResources();
            String p = c.getPackageName();
            String vName = "linearLayout";
            viewId = r.getIdentifier(vName, "id", p);
            if (viewId == 0) {
                throw new IllegalArgumentException(String.format("resourceName : %s, resourceTypeName : %s, packageName : %s", new Object[]{
                        vName, "id", p
                }));
            }
        }
        LinearLayout view = (LinearLayout) findViewById(viewId);
        // Alpha runs from 0 to 255, so 200 leaves the background about 78% opaque (200/255).
        view.getBackground().setAlpha(200);
    }
}
