package com.norsalin.sdk.lib.android.vehicle;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.norsalin.sdk.lib.android.common.PlatformResolverException;
import com.norsalin.sdk.lib.android.common.SDKUtil;
import com.norsalin.sdk.lib.android.log.Log;

/**
 * SDK library class which can be used to access the vehicle API.
 */
public class VehicleClient
{
    private static final String TAG = VehicleClient.class.getCanonicalName();

    /**
     * The singleton.
     */
    public static final VehicleClient INSTANCE = new VehicleClient();

    private static final String VEHICLE_INTENT = "com.norsalin.sdk.api.VEHICLE";
    private static final String SERVICE_CLASS_NAME = "com.norsalin.sdk.android.vehicle.VehicleBindingService";

    private VehicleServiceConnection fServiceConnection;

    private IVehicleClientCallback fClientCallback;

    private Context fContext;

    private IVehicleFrontendService fFrontendService;

    private VehicleFrontendListener fFrontendListener;

    /**
     * Only INSTANCE exists. The connection callbacks lock on INSTANCE, which is the same monitor
     * the synchronized methods use.
     */
    private VehicleClient()
    {
        // nothing
    }

    /**
     * Starts the connection attempt to the VehicleAPI service.<br>
     * <br>
     * After calling this method the service is bound and started if it's not
     * running yet. You'll get a callback once the connection has been
     * established.<br>
     * <br>
     * The advantage of the VehicleClient is that this method returns
     * immediately and can initialize itself asynchronously with the help of the
     * given {@link IVehicleClientCallback}.
     * 
     * @param inCallback
     *            The callback which will be used by the client i.e. for
     *            callback to the caller.
     * @param inContext
     *            The context which is used for connecting to the vehicle
     *            service.
     * @throws VehicleClientException
     *             if the client is already connected or the service could not
     *             be bound.
     */
    public synchronized void connect(IVehicleClientCallback inCallback, Context inContext)
            throws VehicleClientException
    {
        // fClientCallback marks the client as in use. Only disconnect() clears it, so a second
        // connect() throws even before the service has connected.
        if (fClientCallback != null)
        {
            Log.w(TAG, "Client already connected!");
            throw new VehicleClientException("Client already connected!");
        }

        Log.i(TAG, "connect");

        // These are set before bindService because binding needs fContext and fServiceConnection.
        // fClientCallback is set only once bound, before onServiceConnected can check it, so a
        // failed bind leaves the client free for the next connect().
        fContext = inContext;
        fServiceConnection = new VehicleServiceConnection();
        fFrontendListener = new VehicleFrontendListener(inCallback);

        bindService();
        fClientCallback = inCallback;
    }

    /**
     * Disconnects from the service and tries to unbind properly.
     */
    public synchronized void disconnect()
    {
        Log.i(TAG, "disconnect");

        // Unregistering happens only once a frontend service has been delivered.
        if (isConnected())
        {
            // Unregister from all topics before unbinding
            try
            {
                Log.d(TAG, "unregisterFromAllTopics");
                // A RemoteException is only logged, so that unbinding and the field reset still
                // run.
                fFrontendService.unregisterFromAllTopics(fFrontendListener);
            }
            catch (RemoteException e)
            {
                Log.e(TAG, "unregisterFromAllTopics failed", e);
            }
        }
        // a binding whose binder has not arrived yet is released too
        if (fClientCallback != null)
        {
            unbindService();
        }

        fClientCallback = null;
        fServiceConnection = null;
        fContext = null;
        setFrontendService(null);
        fFrontendListener = null;
    }

    /**
     * Returns whether the client is currently connected to the vehicle service
     * or not.
     * 
     * @return true if a service connection is available.
     */
    public synchronized boolean isConnected()
    {
        // Connected means the service binder has arrived, not that a bind was requested. Between
        // connect() and onServiceConnected this returns false, and the topic methods throw.
        return fFrontendService != null;
    }

    /**
     * Registers this client for the given topics.<br>
     * <br>
     * After doing this the client will receive message updates for these topics
     * and can process them in the registered callback.
     * 
     * @param inTopics
     *            The topics to register on.
     * @throws VehicleClientException
     *             if not connected, no topics are given or the registration
     *             failed.
     */
    public void registerForTopics(int... inTopics) throws VehicleClientException
    {
        checkConnected();

        // The connection check runs first, so a disconnected client reports that even for an empty
        // topic list.
        if (inTopics == null || inTopics.length == 0)
        {
            throw new VehicleClientException("No topics specified");
        }

        try
        {
            // One topic goes through the single-topic call; two or more go through the array call.
            if (inTopics.length == 1)
            {
                fFrontendService.registerForTopic(fFrontendListener, inTopics[0]);
            }
            else
            {
                fFrontendService.registerForTopics(fFrontendListener, inTopics);
            }
        }
        catch (RemoteException e)
        {
            throw new VehicleClientException("registerForTopics failed.", e);
        }
    }

    /**
     * Unregister from the given topic.<br>
     * <br>
     * After calling this method you'll not receive message updates for the
     * given topic.
     * 
     * @param inTopic
     *            The topic to unregister from.
     * @throws VehicleClientException
     *             if not connected or the unregistration failed.
     */
    public void unregisterFromTopic(int inTopic) throws VehicleClientException
    {
        checkConnected();

        try
        {
            fFrontendService.unregisterFromTopic(fFrontendListener, inTopic);
        }
        catch (RemoteException e)
        {
            throw new VehicleClientException("unregisterFromTopic failed.", e);
        }
    }

    /**
     * Unregister from all topics.<br>
     * <br>
     * After calling this method you'll not receive any message updates anymore.<br>
     */
    public void unregisterFromAllTopics() throws VehicleClientException
    {
        checkConnected();

        try
        {
            fFrontendService.unregisterFromAllTopics(fFrontendListener);
        }
        catch (RemoteException e)
        {
            throw new VehicleClientException("unregisterFromAllTopics failed.", e);
        }
    }

    private void bindService() throws VehicleClientException
    {
        Log.d(TAG, "bindService");

        try
        {
            Intent serviceIntent = new Intent(VEHICLE_INTENT);

            // The package is resolved at runtime; a PlatformResolverException becomes a
            // VehicleClientException below. Setting the component makes the intent explicit, which
            // bindService requires on newer Android versions.
            String packageName = SDKUtil.getPlatformPackageName(fContext);
            serviceIntent.setComponent(new ComponentName(packageName, SERVICE_CLASS_NAME));

            // BIND_AUTO_CREATE starts the service if it is not running. The binder arrives later
            // in VehicleServiceConnection; false means no binding was made.
            boolean success = fContext.bindService(serviceIntent, fServiceConnection,
                    Context.BIND_AUTO_CREATE);
            if (!success)
            {
                Log.e(TAG, "VehicleService was not bound!");
                throw new VehicleClientException("Could not bind to API Service");
            }
        }
        catch (SecurityException e)
        {
            Log.e(TAG, "Bind VehicleService failed.", e);
            throw new VehicleClientException("No permission for binding the VehicleService.", e);
        }
        catch (PlatformResolverException e)
        {
            Log.e(TAG, "Bind VehicleService failed.", e);
            throw new VehicleClientException("Could not find VehicleService to bind to", e);
        }
    }

    private void unbindService()
    {
        Log.d(TAG, "unbindService");

        fContext.unbindService(fServiceConnection);
    }

    private synchronized void setFrontendService(IVehicleFrontendService inService)
    {
        fFrontendService = inService;
    }

    private void checkConnected() throws VehicleClientException
    {
        if (!isConnected())
        {
            Log.w(TAG, "checkConnected: not connected to remote service");
            throw new VehicleClientException("Not connected to remote service");
        }
    }

    /**
     * Used to connect to internal vehicle api service.
     */
    private class VehicleServiceConnection implements ServiceConnection
    {

        @Override
        public void onServiceConnected(ComponentName inName, IBinder inService)
        {
            // Android calls these on the main thread, so they lock INSTANCE to serialize with
            // connect(), disconnect() and isConnected().
            synchronized (INSTANCE)
            {
                Log.i(TAG, "onServiceConnected: " + inName);

                // If disconnect() ran before the binder arrived, fClientCallback is null and the
                // binder is ignored.
                if (fClientCallback != null)
                {
                    setFrontendService(IVehicleFrontendService.Stub.asInterface(inService));
                    fClientCallback.onVehicleClientConnected();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName inName)
        {
            synchronized (INSTANCE)
            {
                Log.i(TAG, "onServiceDisconnected: " + inName);

                // fFrontendService is left as it is here; only disconnect() clears it.
                if (fClientCallback != null)
                {
                    fClientCallback.onVehicleClientDisconnected();
                }
            }
        }

    }

}
