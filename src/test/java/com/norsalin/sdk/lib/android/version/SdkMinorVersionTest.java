/*
 * Checks that SDKInitializer.init throws InvalidVersionException twice on one installed platform:
 * for a context whose resources lack the app's assets, and for the app itself, whose lib minor
 * exceeds the platform's.
 */
package com.norsalin.sdk.lib.android.version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.norsalin.sdk.lib.android.common.SDKInitializer;
import com.norsalin.sdk.test.PlatformHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkMinorVersionTest {

    @Test
    public void missingVersionAssetOrPlatformMinorBelowLibMinorFailsInit() throws Exception {
        PlatformHost.install(1, 0, 9, 9);
        // an app packaged without the version asset
        Context withoutAsset = new ContextWrapper(PlatformHost.app()) {
            @Override
            public Context getApplicationContext() {
                // Returning the wrapper means a caller that switches to the application context
                // still gets the overridden resources.
                return this;
            }

            @Override
            public Resources getResources() {
                Resources resources = PlatformHost.app().getResources();
                // A new AssetManager holds none of the app's assets; display metrics and
                // configuration come from the app.
                return new Resources(new AssetManager(), resources.getDisplayMetrics(), resources.getConfiguration());
            }
        };
        assertThrows(InvalidVersionException.class, () -> SDKInitializer.INSTANCE.init(withoutAsset));
        // Ends the first attempt on the singleton before the second init.
        SDKInitializer.INSTANCE.terminate();

        InvalidVersionException e = assertThrows(InvalidVersionException.class,
                () -> SDKInitializer.INSTANCE.init(PlatformHost.app()));
        assertEquals("SDK lib version 1.1.0.1 not minor compatible to SDK platform version 1.0.9.9"
                + " (lib minor version must be less than or equal to platform minor version)", e.getMessage());
    }
}
