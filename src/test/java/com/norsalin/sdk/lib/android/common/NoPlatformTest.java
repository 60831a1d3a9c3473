/*
 * Runs the SDK with no platform installed. Init fails with InvalidVersionException, and the
 * vehicle, power-state and driver-distraction clients each refuse to connect with their own
 * exception type.
 */
package com.norsalin.sdk.lib.android.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.norsalin.sdk.lib.android.distraction.DriverDistractionClient;
import com.norsalin.sdk.lib.android.distraction.DriverDistractionClientException;
import com.norsalin.sdk.lib.android.powerstate.PowerStateClient;
import com.norsalin.sdk.lib.android.powerstate.PowerStateClientException;
import com.norsalin.sdk.lib.android.vehicle.VehicleClient;
import com.norsalin.sdk.lib.android.vehicle.VehicleClientException;
import com.norsalin.sdk.lib.android.version.InvalidVersionException;
import com.norsalin.sdk.test.PlatformHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The platform package, once found, is cached for the process: no platform needs its own class. */
@RunWith(RobolectricTestRunner.class)
public class NoPlatformTest {

    @Test
    public void withoutPlatformInitFailsAndClientsCannotConnect() {
        InvalidVersionException e = assertThrows(InvalidVersionException.class,
                () -> SDKInitializer.INSTANCE.init(PlatformHost.app()));
        // getVersionCode joins four -1 parts into this string. It is the version reported when no
        // platform is found.
        assertEquals("-1.-1.-1.-1", e.getPlatformVersion().getVersionCode());

        // Each connect gets a null callback and still fails with its client's exception, not a
        // NullPointerException, because init never completed.
        assertThrows(VehicleClientException.class, () -> VehicleClient.INSTANCE.connect(null, PlatformHost.app()));
        assertThrows(PowerStateClientException.class, () -> PowerStateClient.INSTANCE.connect(null, PlatformHost.app()));
        assertThrows(DriverDistractionClientException.class,
                () -> DriverDistractionClient.INSTANCE.connect(null, PlatformHost.app()));
    }
}
