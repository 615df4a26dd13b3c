/*
 * Checks that each PubUtils reader returns its own value from the xo.config asset shipped with the
 * test build, using the Robolectric application context. If a reader picked up the wrong label,
 * one of these exact matches would fail.
 */
package com.jallatro.pay.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The xo.config readers, through the shipped asset. */
@RunWith(RobolectricTestRunner.class)
public class XoConfigTest {
    @Test
    public void eachReaderReturnsItsLabelsValue() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("example_app_key_0001", PubUtils.getAppKey(context));
        assertEquals("10001", PubUtils.getAppID(context));
        assertEquals("1001", PubUtils.getGameID(context));
        assertEquals("example_tracking_key", PubUtils.getTracking(context));
        // getTTiaoAppID is the only reader that returns an int, so its expected value is an int
        // literal. The company-info readers return the strings "true" and "false".
        assertEquals(100001, PubUtils.getTTiaoAppID(context));
        assertEquals("xoexample", PubUtils.getTTiaoAppName(context));
        assertEquals("true", PubUtils.getCompanyInfo(context));
        assertEquals("false", PubUtils.getHnCompanyInfo(context));
    }
}
