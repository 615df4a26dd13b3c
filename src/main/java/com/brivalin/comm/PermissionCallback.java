/*
 * Handles the outcome of the permission request. Full grant starts the SDK's services; partial
 * grant or a temporary denial only logs; a permanent denial sends the user to XoSdk's
 * permission-settings flow.
 */
package com.brivalin.comm;

import com.thirdparty.ysdk.YsdkFactory;
import com.jallatro.permission.helper.PermissionListener;
import com.jallatro.sdk.login.LoginStateManager;

final class PermissionCallback implements PermissionListener {

    PermissionCallback() {
    }

    @Override
    public final void onGranted(boolean allGranted) {
        if (allGranted) {
            XLog.v("获取权限成功");
            ReyunTrackingHelper.init(XoSdk.mActivity);
            // The same created instance is assigned to both static fields, so XoSdk.ysdk and
            // XoSdk.ysdkApi refer to one object.
            XoSdk.ysdk = XoSdk.ysdkApi = YsdkFactory.create(XoSdk.mActivity);
            LoginStateManager.getInstance(XoSdk.mActivity);
            // This runs only after tracking and the login state manager are set up on
            // XoSdk.mActivity.
            LoginStateManager.reportDeviceInfo(null, "checkclose");
            return;
        }
        XLog.v("获取权限成功，部分权限未正常授予");
    }

    @Override
    public final void onDenied(boolean permanently) {
        if (permanently) {
            XoSdk.gotoPermissionSettings();
            return;
        }
        XLog.v("获取权限失败");
    }
}
