package com.norsalin.sdk.lib.android.distraction;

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
 * 
 * Client application use this class to access the DriverDistractionClient
 * 
 * 
 */
public class DriverDistractionClient {

	private final static String TAG = "com.norsalin.sdk.lib.android.distraction.DriverDistractionClient";
	/** PUBLIC ACCESSOR due to singleton pattern */
	public static final DriverDistractionClient INSTANCE = new DriverDistractionClient();
	// identifier for the relevant binders / bind intents for connecting the clients
	private final static String DISTRACTION_INTENT = "com.norsalin.sdk.api.DRIVER_DISTRACTION";	
	private final static String SERVICE_CLASS_NAME = "com.norsalin.sdk.android.distraction.DriverDistractionBindService";
	// null = not connected / initialized
	private IDriverDistractionClientCallback fClientCallback;
	// null = not connected
	private Context fContext;
	/**
	 * Set only from the connection callbacks. Non-null means the binder is usable and
	 * isConnected() returns true.
	 */
	private IDriverDistractionFrontEndService fDistractionService;
	private IDriverDistractionFrontEndListener fDistractionListener;
	private DriverDistractionServiceConnection fServiceConnection;

	
	private DriverDistractionClient() {
		// prevent instantiation of this class to force the singleton usage
	}

	/**
	 * Initializes the DriverDistractionClient and connects to the
	 * DriverDistractionService.
	 * 
	 * @param aClientCallback used for communicating events -> clients have to implement a DriverDistractionListener.
	 * @param aContext any context / create app context from this context for rebinding
	 * @throws DriverDistractionClientException in case the client is already initialized.
	 */
	public synchronized void connect(IDriverDistractionClientCallback aClientCallback, Context aContext) throws DriverDistractionClientException {
		Log.i(TAG,"Initialize DriverDistractionClient");
		// A non-null fClientCallback marks the client as initialized. connect() is rejected until
		// disconnect() clears it, even if the service never connected.
		if (fClientCallback != null){
			throw new DriverDistractionClientException("Client already initialzed!");
		} 
		fServiceConnection = new DriverDistractionServiceConnection();
		fDistractionListener = new DriverDistractionListener(aClientCallback);
		// The application context is used because the binding outlives the caller's component.
		// Unbinding must use the same context and the same connection object.
		fContext = aContext.getApplicationContext();
		
		// fClientCallback is set only once bound, so a failed bind leaves the client free for the
		// next connect().
		bindService();
		fClientCallback = aClientCallback;
	}

	public synchronized void disconnect() {
		Log.i(TAG,"Dispose DriverDistractionClient");

		// Unregistering needs the live service. When not connected it throws, and only a warning
		// is logged.
		try {
			// first remove listener
			unregisterDriverDistractionListener();
		} catch (DriverDistractionClientException e) {
			Log.w(TAG,"Could not unregister listener");
		}
		// then unbind service, also before the binder arrived or after the service dropped
		if (fClientCallback != null) {
			unbindService();
		}
		// Once fClientCallback is null, a late onServiceConnected no longer stores the service
		// reference.
		fClientCallback = null;
		fServiceConnection = null;
		fDistractionListener = null;
		fContext = null;
		fDistractionService = null;
	}

	public synchronized boolean isConnected() {
		return fDistractionService != null;
	}
	
	/**
	 * Method for client application to register DistractionListener. Clients
	 * could call this method when they want to get the driver distraction
	 * events from the Front-end (not from the framework)
	 * 
	 */
	 public void registerDriverDistractionListener() throws DriverDistractionClientException {
		 Log.i(TAG,"Register DriverDistractionListener");
		// Valid only after onDriverDistractionClientConnected; before that this throws "Client not
		// ready!".
		checkServiceBound();
		try {
			fDistractionService.registerDriverDistractionListener(fDistractionListener);
		} catch (RemoteException e) {
			throw new DriverDistractionClientException(e);
		}
	}

	 public void unregisterDriverDistractionListener() throws DriverDistractionClientException {
		 Log.i(TAG,"Unregister DriverDistractionListener");
		checkServiceBound();
		try {
			fDistractionService
					.unregisterDriverDistractionListener(fDistractionListener);
		} catch (RemoteException e) {
			throw new DriverDistractionClientException(e);
		}
	}
	 
	private void bindService() throws DriverDistractionClientException {
		Log.d(TAG,"Binding IDriverDistService");
		try {
			// The explicit component ties the bind to the detected platform package, which must
			// contain SERVICE_CLASS_NAME.
			Intent serviceIntent = new Intent(DISTRACTION_INTENT);
			String platformPackageName = SDKUtil.getPlatformPackageName(fContext);
			serviceIntent.setComponent(new ComponentName(platformPackageName,
					SERVICE_CLASS_NAME));
			// 1 = autocreation
			if (!fContext.bindService(serviceIntent, fServiceConnection,
					Context.BIND_AUTO_CREATE)) {
				Log.e(TAG,"DistractionService was not bound!");
				throw new DriverDistractionClientException("Could not bind to API Service!");
			}
		} catch (SecurityException secE) {
			Log.e(TAG,"bind to DriverDistraction failed.", secE);
			throw new DriverDistractionClientException("No permission to bind to DriverDistractionService.",
							secE);
		} catch (PlatformResolverException pfE) {
			Log.e(TAG,"bind to DriverDistraction failed.", pfE);
			throw new DriverDistractionClientException("Could not find DriverDistractionService to bind to.",
							pfE);
		}
	}

	private void unbindService() {
		fContext.unbindService(fServiceConnection);
	}

	private void checkServiceBound() throws DriverDistractionClientException {
		if (!isConnected()) {
			throw new DriverDistractionClientException("Client not ready!");
		}
	}

	/**
	 * Synchronized on this, which is the same lock as INSTANCE, the lock the connection callbacks
	 * take.
	 */
	private synchronized void setDistractionService(
			IDriverDistractionFrontEndService aDistractionService) {
		this.fDistractionService = aDistractionService;
	}

	private class DriverDistractionServiceConnection implements
			ServiceConnection {

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// Locks INSTANCE, the object whose synchronized methods guard the same fields, so this
			// is serialized with connect() and disconnect().
			synchronized (INSTANCE) {
				Log.i(TAG,"onServiceConnected: " + name);
				// Ignored after disconnect(), so a stale connection cannot bring back the service
				// reference.
				if(fClientCallback != null) {
					setDistractionService(IDriverDistractionFrontEndService.Stub.asInterface(service));
					fClientCallback.onDriverDistractionClientConnected();
				}
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			synchronized (INSTANCE) {
				Log.i(TAG,"onServiceDisconnected: " + name);
				// The reference is cleared even without a callback. The system may reconnect
				// later, which calls onServiceConnected again.
				setDistractionService(null);
				if(fClientCallback != null) {
					fClientCallback.onDriverDistractionClientDisconnected();
				}
			}
		}
	}
}
