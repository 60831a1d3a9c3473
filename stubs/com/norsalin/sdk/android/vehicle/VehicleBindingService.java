// Stand-in for the vehicle platform's VehicleBindingService (platform package
// com.norsalin.android.dispopilot.abb or .guide2, a device's platform that is not rebuilt here).
// It keeps the listeners per topic and hands each VehicleMessage the vehicle side publishes to the
// listeners of its topic; a topic VehicleTopicConsts does not know is answered with INVALID_TOPIC.
package com.norsalin.sdk.android.vehicle;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.norsalin.sdk.android.ProcessBoundary;
import com.norsalin.sdk.lib.android.vehicle.IVehicleFrontendListener;
import com.norsalin.sdk.lib.android.vehicle.IVehicleFrontendService;
import com.norsalin.sdk.lib.android.vehicle.ParcelableVehicleError;
import com.norsalin.sdk.lib.android.vehicle.ParcelableVehicleMessage;
import com.norsalin.sdk.lib.vehicle.VehicleError;
import com.norsalin.sdk.lib.vehicle.VehicleMessage;
import com.norsalin.sdk.lib.vehicle.VehicleTopicConsts;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class VehicleBindingService extends Service
{
    /** Listeners by topic, each keyed by its binder as a remote listener arrives. */
    private final Map<Integer, Map<IBinder, IVehicleFrontendListener>> fListeners = new HashMap<>();

    private final IVehicleFrontendService.Stub fBinder = new IVehicleFrontendService.Stub()
    {
        @Override
        public void registerForTopics(IVehicleFrontendListener listener, int[] topics) throws RemoteException
        {
            for (int topic : topics)
            {
                registerForTopic(listener, topic);
            }
        }

        @Override
        public void registerForTopic(IVehicleFrontendListener listener, int topic) throws RemoteException
        {
            if (VehicleTopicConsts.isValid(topic))
            {
                listenersOf(topic).put(listener.asBinder(), listener);
            }
            else
            {
                VehicleError error = VehicleError.INVALID_TOPIC;
                error.setTopic(topic);
                listener.onError(ProcessBoundary.cross(new ParcelableVehicleError(error), ParcelableVehicleError.CREATOR));
            }
        }

        @Override
        public void unregisterFromTopic(IVehicleFrontendListener listener, int topic)
        {
            listenersOf(topic).remove(listener.asBinder());
        }

        @Override
        public void unregisterFromAllTopics(IVehicleFrontendListener listener)
        {
            for (Map<IBinder, IVehicleFrontendListener> topicListeners : fListeners.values())
            {
                topicListeners.remove(listener.asBinder());
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent)
    {
        return fBinder;
    }

    /** The vehicle side publishes a value: it goes to the listeners of its topic. */
    public void publish(VehicleMessage message) throws RemoteException
    {
        for (IVehicleFrontendListener listener : listenersOf(message.getTopic()).values())
        {
            listener.handleVehicleMessage(
                    ProcessBoundary.cross(new ParcelableVehicleMessage(message), ParcelableVehicleMessage.CREATOR));
        }
    }

    private Map<IBinder, IVehicleFrontendListener> listenersOf(int topic)
    {
        return fListeners.computeIfAbsent(topic, t -> new LinkedHashMap<>());
    }
}
