/*
 * Drives DriverDistractionClient against the platform's bound distraction service: connect,
 * register, one delivered event, then unregister and disconnect. Events reach the test only
 * through fCallback, which records them in fEvents. Each PlatformHost.idle() lets queued callbacks
 * run. Registering before the connection completes throws DriverDistractionClientException, and so
 * does connecting a second time.
 */
package com.norsalin.sdk.lib.android.distraction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import com.norsalin.sdk.android.distraction.DriverDistractionBindService;
import com.norsalin.sdk.lib.android.common.SDKInitializer;
import com.norsalin.sdk.lib.distraction.DriverDistractionEvent;
import com.norsalin.sdk.lib.distraction.IDriverDistractionError;
import com.norsalin.sdk.lib.distraction.IDriverDistractionEvent;
import com.norsalin.sdk.lib.distraction.MovingState;
import com.norsalin.sdk.lib.distraction.RestrictionState;
import com.norsalin.sdk.test.PlatformHost;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DriverDistractionClientTest {

    /**
     * Filled only by onDriverDistractionEvent. JUnit creates a new instance for each test method,
     * so every test starts with an empty list.
     */
    private final List<IDriverDistractionEvent> fEvents = new ArrayList<>();

    /**
     * Only events are recorded. Connection and error callbacks are left empty because this test
     * does not check them.
     */
    private final IDriverDistractionClientCallback fCallback = new IDriverDistractionClientCallback() {
        @Override
        public void onDriverDistractionEvent(IDriverDistractionEvent event) {
            fEvents.add(event);
        }

        @Override
        public void onDriverDistractionClientConnected() {
        }

        @Override
        public void onDriverDistractionClientDisconnected() {
        }

        @Override
        public void onError(IDriverDistractionError error) {
        }
    };

    @Test
    public void registeredListenerReceivesEventsUntilUnregistered() throws Throwable {
        PlatformHost.install(1, 1, 0, 1);
        SDKInitializer.INSTANCE.init(PlatformHost.app());
        DriverDistractionBindService platform = PlatformHost.bind(DriverDistractionBindService.class,
                "com.norsalin.sdk.api.DRIVER_DISTRACTION");
        DriverDistractionClient client = DriverDistractionClient.INSTANCE;

        // Runs the refused-bind case with its expected exception, then disconnects. The normal
        // connect below would throw if that left the client connecting.
        PlatformHost.refuseBindThenDisconnectEarly(DriverDistractionClientException.class,
                () -> client.connect(fCallback, PlatformHost.app()), client::disconnect);

        client.connect(fCallback, PlatformHost.app());
        // connect has only started the bind, so registration before idle is rejected.
        assertThrows(DriverDistractionClientException.class, () -> client.registerDriverDistractionListener());
        assertThrows(DriverDistractionClientException.class, () -> client.connect(fCallback, PlatformHost.app()));
        PlatformHost.idle();
        client.registerDriverDistractionListener();
        DriverDistractionEvent moving = new DriverDistractionEvent(MovingState.MOVING, RestrictionState.RESTRICTED);
        platform.publish(moving);
        PlatformHost.idle();
        // Exactly one event is delivered, and it equals the published one.
        assertEquals(List.of(moving), fEvents);

        client.unregisterDriverDistractionListener();
        // This event is published after unregistering, so it must not reach the callback. The
        // count below stays at 1.
        platform.publish(new DriverDistractionEvent(MovingState.STILL, RestrictionState.OPEN));
        client.disconnect();
        PlatformHost.idle();
        assertEquals(1, fEvents.size());
        // isConnected is false once disconnect has run and the looper is idle.
        assertFalse(client.isConnected());
    }
}
