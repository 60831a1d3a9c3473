// Stand-in for the vehicle platform's DriverDistractionBindService (platform package
// com.norsalin.android.dispopilot.abb or .guide2, a device's platform that is not rebuilt here).
// It keeps the registered listeners and hands each distraction event the vehicle side publishes to
// all of them.
package com.norsalin.sdk.android.distraction;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.norsalin.sdk.android.ProcessBoundary;
import com.norsalin.sdk.lib.android.distraction.IDriverDistractionFrontEndListener;
import com.norsalin.sdk.lib.android.distraction.IDriverDistractionFrontEndService;
import com.norsalin.sdk.lib.android.distraction.ParcelableDriverDistractionEvent;
import com.norsalin.sdk.lib.distraction.DriverDistractionEvent;

import java.util.LinkedHashMap;
import java.util.Map;

public class DriverDistractionBindService extends Service
{
    /** Listeners keyed by their binder, as a remote listener arrives. */
    private final Map<IBinder, IDriverDistractionFrontEndListener> fListeners = new LinkedHashMap<>();

    private final IDriverDistractionFrontEndService.Stub fBinder = new IDriverDistractionFrontEndService.Stub()
    {
        @Override
        public void registerDriverDistractionListener(IDriverDistractionFrontEndListener listener)
        {
            fListeners.put(listener.asBinder(), listener);
        }

        @Override
        public void unregisterDriverDistractionListener(IDriverDistractionFrontEndListener listener)
        {
            fListeners.remove(listener.asBinder());
        }
    };

    @Override
    public IBinder onBind(Intent intent)
    {
        return fBinder;
    }

    /** The vehicle side publishes a distraction event: it goes to every registered listener. */
    public void publish(DriverDistractionEvent event) throws RemoteException
    {
        for (IDriverDistractionFrontEndListener listener : fListeners.values())
        {
            listener.onDriverDistractionChanged(ProcessBoundary.cross(
                    new ParcelableDriverDistractionEvent(event), ParcelableDriverDistractionEvent.CREATOR));
        }
    }
}
