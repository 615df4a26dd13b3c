/*
 * Full-screen dialog that shows the real-name description layout. Its theme is the
 * "FullScreenDialog_new" style, looked up by name. OpenRealNameDescTask opens it as
 * non-cancelable, so the back image, which is wired to RealNameDescCloseListener, is how the user
 * closes it.
 */
package com.jallatro.sdk.login;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.jallatro.pay.util.PubUtils;
import com.jallatro.sdk.login.res.ResourceFinder;
import com.jallatro.sdk.login.res.ResourceIds;

public final class RealNameDescDialog extends Dialog {
    private Context context;
    private ImageView backImage;

    public RealNameDescDialog(Context context) {
        super(context, PubUtils.getIdentifier(context, "FullScreenDialog_new", "style"));
        this.context = context;
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(ResourceFinder.findLayout(context, "activity_realname_desc"));
        // The "imgBack" view must exist in the layout, otherwise setting its click listener
        // throws.
        backImage = (ImageView) findViewById(ResourceIds.getViewId(context, "imgBack"));
        backImage.setOnClickListener(new RealNameDescCloseListener(this));
    }
}
