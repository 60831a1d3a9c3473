/*
 * Drives PowerStateClient against the platform's bound power-state service and records every
 * callback, in order, in fCalls. Connect completes only after idle, and a registered listener gets
 * published events. Suspend and wakeup reach the app only after registerSuspendVeto. After
 * unregistering and disconnecting, no further callback arrives.
 */
package com.norsalin.sdk.lib.android.powerstate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertFalse;

import com.norsalin.sdk.android.powerstate.PowerStateBindingService;
import com.norsalin.sdk.lib.android.common.SDKInitializer;
import com.norsalin.sdk.lib.common.OnOffState;
import com.norsalin.sdk.lib.powerstate.IPowerStateError;
import com.norsalin.sdk.lib.powerstate.IPowerStateEvent;
import com.norsalin.sdk.lib.powerstate.PowerStateEvent;
import com.norsalin.sdk.test.PlatformHost;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PowerStateClientTest {

    /**
     * Holds events, errors and strings in one list, so the order is kept across all callback
     * kinds.
     */
    private final List<Object> fCalls = new ArrayList<>();

    private final IPowerStateClientCallback fCallback = new IPowerStateClientCallback() {
        @Override
        public void onPowerStateChanged(IPowerStateEvent event) {
            fCalls.add(event);
        }

        @Override
        public void onSuspend() {
            fCalls.add("suspend");
        }

        @Override
        public void onWakeup() {
            fCalls.add("wakeup");
        }

        @Override
        public void onPowerStateClientConnected() {
            fCalls.add("connected");
        }

        @Override
        public void onPowerStateClientDisconnected() {
            fCalls.add("disconnected");
        }

        @Override
        public void onError(IPowerStateError error) {
            fCalls.add(error);
        }
    };

    @Test
    public void eventsReachListenerAndSuspendOnlyAfterVeto() throws Throwable {
        PlatformHost.install(1, 1, 0, 1);
        SDKInitializer.INSTANCE.init(PlatformHost.app());
        PowerStateBindingService platform = PlatformHost.bind(PowerStateBindingService.class, "com.norsalin.sdk.api.POWER_STATE");
        PowerStateClient client = PowerStateClient.INSTANCE;

        PlatformHost.refuseBindThenDisconnectEarly(PowerStateClientException.class,
                () -> client.connect(fCallback, PlatformHost.app()), client::disconnect);

        client.connect(fCallback, PlatformHost.app());
        assertThrows(PowerStateClientException.class, () -> client.registerPowerStateEventListener());
        assertThrows(PowerStateClientException.class, () -> client.connect(fCallback, PlatformHost.app()));
        PlatformHost.idle();
        client.registerPowerStateEventListener();
        PowerStateEvent event = new PowerStateEvent(OnOffState.ON, OnOffState.OFF, OnOffState.ON, 80, 1234L);
        platform.publish(event);
        // No veto is registered yet, so this suspend is not delivered to onSuspend. The next
        // assertion lists only the connection and the event.
        platform.suspend();
        PlatformHost.idle();
        assertEquals(List.of("connected", event), fCalls);

        // After the veto is registered, both suspend and wakeup reach the callback.
        client.registerSuspendVeto();
        platform.suspend();
        platform.wakeup();
        client.unregisterPowerStateEventListener();
        // The event listener is unregistered, so this event is missing from the expected list
        // below.
        platform.publish(event);
        PlatformHost.idle();
        assertEquals(List.of("connected", event, "suspend", "wakeup"), fCalls);

        client.disconnect();
        platform.suspend();
        PlatformHost.idle();
        // The count staying at 4 shows that nothing was delivered after disconnect, not even
        // onPowerStateClientDisconnected.
        assertEquals(4, fCalls.size());
        assertFalse(client.isConnected());
    }
}
