package com.norsalin.sdk.lib.android.version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.norsalin.sdk.lib.android.common.SDKInitializer;
import com.norsalin.sdk.test.PlatformHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkMinorVersionTest {

    @Test
    public void platformMinorBelowLibMinorFailsInit() {
        PlatformHost.install(1, 0, 9, 9);

        InvalidVersionException e = assertThrows(InvalidVersionException.class,
                () -> SDKInitializer.INSTANCE.init(PlatformHost.app()));
        assertEquals("SDK lib version 1.1.0.1 not minor compatible to SDK platform version 1.0.9.9"
                + " (lib minor version must be less than or equal to platform minor version)", e.getMessage());
    }
}
