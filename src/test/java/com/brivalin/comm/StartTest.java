/*
 * Checks the SDK start in the example host twice: with the permissions already granted, and with
 * them first refused and then granted through the RequestFragment's result handler. assertStarted
 * waits for the open log flag to become "2". It then checks that the payment object, the YSDK
 * object and both database helpers exist, and that the first request to the login endpoint was the
 * close check.
 */
package com.brivalin.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageManager;

import com.brivalin.example.ExampleActivity;
import com.brivalin.example.Host;
import com.brivalin.stub.BackendStub;
import com.jallatro.permission.core.PermissionHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start in the example host: XoSdk.getInstance with the permissions held, and granted on request. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = Host.backend();
        backend.isClose = "2";
    }

    private void assertStarted(ExampleActivity game) throws Exception {
        Host.await(() -> "2".equals(XoSdk.getOpenXoLog()));
        assertNotNull(game.sdk.payment);
        assertNotNull(XoSdk.ysdk);
        // Both static fields must hold the very same instance.
        assertSame(XoSdk.ysdk, XoSdk.ysdkApi);
        assertNotNull(XoSdk.dbHelper);
        assertNotNull(XoSdk.dbysdkHelper);
        // Both asserts read the first request to the endpoint, which must be the checkclose call
        // with mid 10802.
        assertEquals("checkclose", backend.requestsTo("/sdk/user/login.do").get(0).params.get("type"));
        assertEquals("10802", backend.requestsTo("/sdk/user/login.do").get(0).params.get("mid"));
    }

    @Test
    public void startsWithPermissionsHeld() throws Exception {
        assertStarted(Host.start(true).get());
    }

    @Test
    public void startsOncePermissionsAreGrantedOnRequest() throws Exception {
        ExampleActivity game = Host.start(false).get();
        // Nothing has started while the request is still unanswered.
        assertTrue(XoSdk.ysdk == null);
        PermissionHelper.RequestFragment asking = (PermissionHelper.RequestFragment) game.getFragmentManager()
                .findFragmentByTag(PermissionHelper.FRAGMENT_TAG);
        // Grants the permissions in the shadow application before delivering the result, so a
        // later check of held permissions passes as well.
        org.robolectric.Shadows.shadowOf(game.getApplication()).grantPermissions(Host.PERMISSIONS);
        int[] granted = new int[Host.PERMISSIONS.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        asking.onRequestPermissionsResult(1, Host.PERMISSIONS, granted);
        Host.settle();
        assertStarted(game);
    }
}
