/*
 * Checks that init rejects a platform whose major version differs from the lib's, and that the
 * message names both versions and the rule.
 */
package com.norsalin.sdk.lib.android.version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.norsalin.sdk.lib.android.common.SDKInitializer;
import com.norsalin.sdk.test.PlatformHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The platform version is cached once read, so each version case runs in its own class. */
@RunWith(RobolectricTestRunner.class)
public class SdkVersionMismatchTest {

    @Test
    public void platformWithOtherMajorFailsInit() {
        PlatformHost.install(2, 1, 0, 1);

        InvalidVersionException e = assertThrows(InvalidVersionException.class,
                () -> SDKInitializer.INSTANCE.init(PlatformHost.app()));
        assertEquals("SDK lib version 1.1.0.1 not major compatible to SDK platform version 2.1.0.1"
                + " (major versions must be equal)", e.getMessage());
    }
}
