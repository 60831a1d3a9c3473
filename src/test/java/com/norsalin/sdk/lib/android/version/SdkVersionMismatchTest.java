package com.norsalin.sdk.lib.android.version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.norsalin.sdk.lib.android.common.SDKInitializer;
import com.norsalin.sdk.test.PlatformHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The platform version is cached once read, so each case that reads one runs in its own class. */
@RunWith(RobolectricTestRunner.class)
public class SdkVersionMismatchTest {

    @Test
    public void noPlatformThenOtherMajorFailInit() throws Exception {
        InvalidVersionException none = assertThrows(InvalidVersionException.class,
                () -> SDKInitializer.INSTANCE.init(PlatformHost.app()));
        assertEquals("-1.-1.-1.-1", none.getPlatformVersion().getVersionCode());

        // the failed check leaves the SDK initialized
        SDKInitializer.INSTANCE.terminate();
        PlatformHost.install(2, 1, 0, 1);

        InvalidVersionException major = assertThrows(InvalidVersionException.class,
                () -> SDKInitializer.INSTANCE.init(PlatformHost.app()));
        assertEquals("SDK lib version 1.1.0.1 not major compatible to SDK platform version 2.1.0.1"
                + " (major versions must be equal)", major.getMessage());
    }
}
