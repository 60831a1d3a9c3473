/*
 * Runs one init and terminate cycle against platform 1.2.3.40. It checks the reported versions and
 * the compatibility result, and shows that init and terminate each throw SDKInitializerException
 * when called out of turn.
 */
package com.norsalin.sdk.lib.android.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.norsalin.sdk.lib.android.version.SdkVersionUtils;
import com.norsalin.sdk.test.PlatformHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SDKInitializerTest {

    @Test
    public void initAgainstCompatiblePlatformThenTerminate() throws Exception {
        // The majors are both 1 and the minors are 1 and 2. The compatibility assertion below
        // therefore shows that a platform minor above the lib's is accepted. Bugfix and build are
        // not compared.
        PlatformHost.install(1, 2, 3, 40);

        SDKInitializer.INSTANCE.init(PlatformHost.app());

        assertTrue(SDKInitializer.INSTANCE.isInitialized());
        assertEquals("1.1.0.1", SdkVersionUtils.getLibVersion(PlatformHost.app()).getVersionCode());
        assertEquals("1.2.3.40", SdkVersionUtils.getPlatformVersion(PlatformHost.app()).getVersionCode());
        assertTrue(SdkVersionUtils.isLibVersionCompatibility(PlatformHost.app()));
        // While already initialized, a second init is rejected rather than ignored.
        assertThrows(SDKInitializerException.class, () -> SDKInitializer.INSTANCE.init(PlatformHost.app()));

        SDKInitializer.INSTANCE.terminate();

        // After terminate, the SDK counts as uninitialized, so terminating again throws.
        assertThrows(SDKInitializerException.class, () -> SDKInitializer.INSTANCE.terminate());
    }
}
