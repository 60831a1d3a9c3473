/*
 * Drives VehicleClient against the platform's bound vehicle service. Connecting must complete
 * before topics can be registered, and only registered topics arrive, with their value and
 * timestamp. Unregistering stops a topic, and an unknown topic is reported as ID_INVALID_TOPIC
 * through onError. Nothing arrives after disconnect. Callbacks fill fMessages, fErrors and
 * fConnected, which are read after each PlatformHost.idle().
 */
package com.norsalin.sdk.lib.android.vehicle;

import static com.norsalin.sdk.lib.vehicle.VehicleTopicConsts.ENGINE_SPEED;
import static com.norsalin.sdk.lib.vehicle.VehicleTopicConsts.FUEL_LEVEL;
import static com.norsalin.sdk.lib.vehicle.VehicleTopicConsts.VEHICLE_SPEED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.norsalin.sdk.android.vehicle.VehicleBindingService;
import com.norsalin.sdk.lib.android.common.SDKInitializer;
import com.norsalin.sdk.lib.vehicle.IVehicleError;
import com.norsalin.sdk.lib.vehicle.IVehicleMessage;
import com.norsalin.sdk.lib.vehicle.VehicleMessage;
import com.norsalin.sdk.test.PlatformHost;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VehicleClientTest {

    private final List<IVehicleMessage> fMessages = new ArrayList<>();
    private final List<IVehicleError> fErrors = new ArrayList<>();
    /**
     * Set only by the connect and disconnect callbacks, so it changes only when the looper runs.
     */
    private boolean fConnected;

    private final IVehicleClientCallback fCallback = new IVehicleClientCallback() {
        @Override
        public void handleVehicleMessage(IVehicleMessage message) {
            fMessages.add(message);
        }

        @Override
        public void onVehicleClientConnected() {
            fConnected = true;
        }

        @Override
        public void onVehicleClientDisconnected() {
            fConnected = false;
        }

        @Override
        public void onError(IVehicleError error) {
            fErrors.add(error);
        }
    };

    @Test
    public void registeredTopicsReceivePublishedValuesUntilDisconnect() throws Throwable {
        PlatformHost.install(1, 1, 0, 1);
        SDKInitializer.INSTANCE.init(PlatformHost.app());
        VehicleBindingService platform = PlatformHost.bind(VehicleBindingService.class, "com.norsalin.sdk.api.VEHICLE");
        VehicleClient client = VehicleClient.INSTANCE;

        PlatformHost.refuseBindThenDisconnectEarly(VehicleClientException.class,
                () -> client.connect(fCallback, PlatformHost.app()), client::disconnect);

        client.connect(fCallback, PlatformHost.app());
        assertThrows(VehicleClientException.class, () -> client.registerForTopics(VEHICLE_SPEED));
        assertThrows(VehicleClientException.class, () -> client.connect(fCallback, PlatformHost.app()));
        PlatformHost.idle();
        assertTrue(fConnected);
        // An empty topic list is rejected even once the client is connected.
        assertThrows(VehicleClientException.class, () -> client.registerForTopics());

        client.registerForTopics(VEHICLE_SPEED, FUEL_LEVEL);
        platform.publish(new VehicleMessage(VEHICLE_SPEED, 87.5f, 1000L));
        platform.publish(new VehicleMessage(FUEL_LEVEL, 40, 1001L));
        // ENGINE_SPEED was never registered, so only two of the three published messages arrive.
        platform.publish(new VehicleMessage(ENGINE_SPEED, 1500f, 1002L));
        PlatformHost.idle();
        assertEquals(2, fMessages.size());
        // getValueAsFloat returns a boxed Float, so the assertion compares it against
        // Float.valueOf(87.5f).
        assertEquals(Float.valueOf(87.5f), fMessages.get(0).getValueAsFloat());
        assertEquals(1000L, fMessages.get(0).getTimestamp());
        assertEquals(Integer.valueOf(40), fMessages.get(1).getValueAsInteger());

        client.unregisterFromTopic(VEHICLE_SPEED);
        // 4711 is no known topic. After idle it comes back through onError carrying that topic,
        // while the VEHICLE_SPEED value published next is dropped.
        client.registerForTopics(4711);
        platform.publish(new VehicleMessage(VEHICLE_SPEED, 90f, 1003L));
        PlatformHost.idle();
        assertEquals(2, fMessages.size());
        assertEquals(IVehicleError.ID_INVALID_TOPIC, fErrors.get(0).getErrorCode());
        assertEquals(4711, fErrors.get(0).getTopic());

        client.disconnect();
        // FUEL_LEVEL is still registered, but after disconnect its value is not delivered.
        platform.publish(new VehicleMessage(FUEL_LEVEL, 41, 1004L));
        PlatformHost.idle();
        assertEquals(2, fMessages.size());
        assertFalse(client.isConnected());
    }
}
