package com.norsalin.sdk.lib.android.powerstate;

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
 * This class is designed to be used on the client side for bind service and register a callback receiver to the
 * NorsalinSDK. <br>
 * This class is implemented as a singleton, and is not meant to be instantiated directly by your code.
 */
public final class PowerStateClient {

    private static final String TAG = PowerStateClient.class.getName();
    /*
     * constants
     */
    private static final String SERVICE_CLASS_NAME = "com.norsalin.sdk.android.powerstate.PowerStateBindingService";
    private static final String POWERSTATE_INTENT = "com.norsalin.sdk.api.POWER_STATE";
    /**
     * Single shared instance. connect() and disconnect() lock on it, and so do the
     * ServiceConnection callbacks, so the callbacks cannot run in the middle of either call.
     */
    public static final PowerStateClient INSTANCE = new PowerStateClient();

    /*
     * fields
     */
    private IPowerStateClientCallback fClientCallback;
    private Context fContext;
    private PowerStateServiceConnection fServiceConnection;
    private IPowerStateFrontendService fFrontendService;
    private PowerStateFrontendListener fFrontendListener;

    /**
     * Private constructor, use {@link #INSTANCE}.
     */
    private PowerStateClient() {
        // implement as singleton
    }

    /**
     * Call connect() to bind the service. <br>
     * You will receive a call of onPowerStateClientConnected, if the service is bound, or
     * onPowerStateClientDisconnected, if the connection is lost.
     * 
     * @param callback
     *            - callback object to receive any power state event
     * @param context
     *            - Any context from the Norsalin-SDK Application
     * @throws PowerStateClientException
     *             - Exception during Client call
     */
    public synchronized void connect(IPowerStateClientCallback callback, Context context) throws PowerStateClientException {
        // A non-null callback means a connect() is pending or done. A second connect() without a
        // disconnect() in between throws, so an existing binding is never replaced.
        if (fClientCallback != null) {
            Log.w(TAG, "Client already connected!");
            throw new PowerStateClientException("Client already connected!");
        }

        Log.i(TAG, "connect");

        // Keeps the application context, so the binding is not tied to the lifetime of the
        // component that was passed in.
        this.fContext = context.getApplicationContext();
        this.fServiceConnection = new PowerStateServiceConnection();
        this.fFrontendListener = new PowerStateFrontendListener(callback);

        // Returns before the service is bound. isConnected() stays false until onServiceConnected
        // has delivered the binder.
        bindService();
        // Set only once bound: a failed bind leaves the client free for the next connect().
        this.fClientCallback = callback;
    }

    /**
     * Call disconnect() to disconnect from the service. <br>
     * Unregisters the listener from the remote service
     */
    public synchronized void disconnect() {
        Log.i(TAG, "disconnect");

        // unregisterAll runs while the binder is still held. A RemoteException is only logged, so
        // unbinding and clearing the fields still happen.
        if (isConnected()) {
            try {
                Log.d(TAG, "unregisterAll");
                fFrontendService.unregisterAll(fFrontendListener);
            } catch (RemoteException re) {
                Log.e(TAG, "unregisterAll failed", re);
            }
        }
        // a binding whose binder has not arrived yet is released too
        if (fClientCallback != null) {
            unbindService();
        }

        // With the callback cleared, an onServiceConnected that arrives later leaves the service
        // unset and does not notify anyone.
        this.fClientCallback = null;
        this.fServiceConnection = null;
        this.fContext = null;

        setFrontendService(null);
        this.fFrontendListener = null;
    }

    /**
     * True from onServiceConnected until disconnect(). onServiceDisconnected does not reset it.
     */
    public synchronized boolean isConnected() {
        return fFrontendService != null;
    }

    /**
     * Registers the listener for power state events at the remote service.
     * 
     * @throws PowerStateClientException
     *             - if not connected or the remote call failed
     */
    public void registerPowerStateEventListener() throws PowerStateClientException {
        // Calling this right after connect(), before onPowerStateClientConnected, throws here.
        checkConnected();

        try {
            fFrontendService.registerPowerStateEventListener(fFrontendListener);
        } catch (RemoteException e) {
            throw new PowerStateClientException("Register power state event listener failed.", e);
        }
    }

    /**
     * Unregisters the listener for power state events from the remote service.
     * 
     * @throws PowerStateClientException
     *             - if not connected or the remote call failed
     */
    public void unregisterPowerStateEventListener() throws PowerStateClientException {
        checkConnected();

        try {
            fFrontendService.unregisterPowerStateEventListener(fFrontendListener);
        } catch (RemoteException e) {
            throw new PowerStateClientException("Unregister power state event listener failed.", e);
        }
    }

    /**
     * Registers the suspend veto at the remote service, so this client receives onSuspend and
     * onWakeup. disconnect() ends it.
     * 
     * @throws PowerStateClientException
     *             - if not connected or the remote call failed
     */
    public void registerSuspendVeto() throws PowerStateClientException {
        checkConnected();

        try {
            fFrontendService.registerSuspendVeto(fFrontendListener);
        } catch (RemoteException e) {
            throw new PowerStateClientException("Register suspend veto failed.", e);
        }
    }

    private void bindService() throws PowerStateClientException {
        Log.d(TAG, "bindService");
        try {
            Intent intent = new Intent(POWERSTATE_INTENT);

            String platformPackageName = SDKUtil.getPlatformPackageName(fContext);

            // Explicit component: the platform package is resolved at runtime, and the class name
            // is fixed.
            intent.setComponent(new ComponentName(platformPackageName, SERVICE_CLASS_NAME));

            // BIND_AUTO_CREATE starts the service if it is not running. A false result means the
            // binding was not established.
            if (!fContext.bindService(intent, fServiceConnection, Context.BIND_AUTO_CREATE)) {
                Log.e(TAG, "PowerStateService could not be bound!");
                throw new PowerStateClientException("Could not bind to API Service!");
            }
        } catch (SecurityException e) {
            Log.e(TAG, "Bind PowerStateService failed.", e);
            throw new PowerStateClientException("No permission for binding the PowerStateService.", e);
        } catch (PlatformResolverException e) {
            Log.e(TAG, "Bind PowerStateService failed.", e);
            throw new PowerStateClientException("Could not find PowerStateService to bind to.", e);
        }
    }

    private synchronized void setFrontendService(IPowerStateFrontendService frontendService) {
        this.fFrontendService = frontendService;
    }

    private void unbindService() {
        Log.d(TAG, "unbindService");

        fContext.unbindService(fServiceConnection);
    }

    private void checkConnected() throws PowerStateClientException {
        if (!isConnected()) {
            Log.w(TAG, "checkConnected: not connected to remote service");

            throw new PowerStateClientException("Not connected to remote service");
        }
    }

    private class PowerStateServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // Same monitor as connect()/disconnect(), so a disconnect() in progress is seen
            // consistently.
            synchronized (INSTANCE) {
                Log.i(TAG, "onServiceConnected: " + className);
                // only take the service if the client has not been disconnected meanwhile
                if (fClientCallback != null) {
                    setFrontendService(IPowerStateFrontendService.Stub.asInterface(service));
                    fClientCallback.onPowerStateClientConnected();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            synchronized (INSTANCE) {
                Log.i(TAG, "onServiceDisconnected: " + className);
                // fFrontendService is kept here, so isConnected() still reports true after this
                // callback.
                if (fClientCallback != null) {
                    fClientCallback.onPowerStateClientDisconnected();
                }
            }
        }
    }

}
