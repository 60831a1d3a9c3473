// Stand-in for the vehicle platform's PowerStateBindingService (platform package
// com.norsalin.android.dispopilot.abb or .guide2, a device's platform that is not rebuilt here).
// It keeps the event listeners and the suspend-veto listeners apart: a PowerStateEvent goes to the
// first, suspend and wakeup only to the second.
package com.norsalin.sdk.android.powerstate;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.norsalin.sdk.android.ProcessBoundary;
import com.norsalin.sdk.lib.android.powerstate.IPowerStateFrontendListener;
import com.norsalin.sdk.lib.android.powerstate.IPowerStateFrontendService;
import com.norsalin.sdk.lib.android.powerstate.ParcelablePowerStateEvent;
import com.norsalin.sdk.lib.powerstate.PowerStateEvent;

import java.util.LinkedHashMap;
import java.util.Map;

public class PowerStateBindingService extends Service
{
    /** Listeners keyed by their binder, as a remote listener arrives. */
    private final Map<IBinder, IPowerStateFrontendListener> fEventListeners = new LinkedHashMap<>();
    private final Map<IBinder, IPowerStateFrontendListener> fSuspendVetoListeners = new LinkedHashMap<>();

    private final IPowerStateFrontendService.Stub fBinder = new IPowerStateFrontendService.Stub()
    {
        @Override
        public void registerPowerStateEventListener(IPowerStateFrontendListener listener)
        {
            fEventListeners.put(listener.asBinder(), listener);
        }

        @Override
        public void unregisterPowerStateEventListener(IPowerStateFrontendListener listener)
        {
            fEventListeners.remove(listener.asBinder());
        }

        // No client registers real-time-clock wakeup actions, and the stand-in has no clock to
        // wake from.
        @Override
        public void registerRTCWakeupAction(IPowerStateFrontendListener listener, PendingIntent intent)
        {
        }

        @Override
        public void unregisterRTCWakeupAction(IPowerStateFrontendListener listener, PendingIntent intent)
        {
        }

        @Override
        public void registerSuspendVeto(IPowerStateFrontendListener listener)
        {
            fSuspendVetoListeners.put(listener.asBinder(), listener);
        }

        @Override
        public void unregisterSuspendVeto(IPowerStateFrontendListener listener)
        {
            fSuspendVetoListeners.remove(listener.asBinder());
        }

        @Override
        public void unregisterAll(IPowerStateFrontendListener listener)
        {
            fEventListeners.remove(listener.asBinder());
            fSuspendVetoListeners.remove(listener.asBinder());
        }
    };

    @Override
    public IBinder onBind(Intent intent)
    {
        return fBinder;
    }

    /** The vehicle side publishes a power state event: it goes to the event listeners. */
    public void publish(PowerStateEvent event) throws RemoteException
    {
        for (IPowerStateFrontendListener listener : fEventListeners.values())
        {
            listener.onPowerStateChanged(
                    ProcessBoundary.cross(new ParcelablePowerStateEvent(event), ParcelablePowerStateEvent.CREATOR));
        }
    }

    /** The system initiates suspend: only the clients holding a suspend veto hear of it. */
    public void suspend() throws RemoteException
    {
        for (IPowerStateFrontendListener listener : fSuspendVetoListeners.values())
        {
            listener.onSuspend();
        }
    }

    /** The system wakes up after suspend: only the clients holding a suspend veto hear of it. */
    public void wakeup() throws RemoteException
    {
        for (IPowerStateFrontendListener listener : fSuspendVetoListeners.values())
        {
            listener.onWakeup();
        }
    }
}
