/*
 * Checks that the package's launch intent resolves to MainActivity, and that both the activity and
 * the listener peer class can be instantiated.
 */
package com.Rendara.SmartFlow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.norsalin.sdk.test.PlatformHost;

import mono.com.tomtom.navapp.internals.ProxyCallbackListenerImplementor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** onCreate and onReady are managed code run by the Mono runtime; only the Java peers run here. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherIsMainActivityAndPeersRegister() {
        // getLaunchIntentForPackage returns null when the package declares no launcher activity,
        // and the next line would then fail with a NullPointerException rather than an assertion.
        Intent launch = PlatformHost.app().getPackageManager()
                .getLaunchIntentForPackage(PlatformHost.app().getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        // get() only constructs the activity, because no lifecycle step such as create() is
        // driven.
        assertNotNull(Robolectric.buildActivity(MainActivity.class, launch).get());
        assertNotNull(new ProxyCallbackListenerImplementor());
    }
}
