/*
 * Receives driver-distraction events and errors from the bound service over Binder and passes them
 * to the client's IDriverDistractionClientCallback through a Handler. Each incoming Binder call
 * wraps its parcelable in a Message tagged WHAT_MESSAGE or WHAT_ERROR and posts it. MessageHandler
 * later unwraps the event or error and calls the matching callback method. The handler is created
 * in the constructor, so it uses the Looper of the thread that builds the listener, which is the
 * thread calling DriverDistractionClient.connect.
 */
package com.norsalin.sdk.lib.android.distraction;

import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import com.norsalin.sdk.lib.android.log.Log;
import com.norsalin.sdk.lib.distraction.IDriverDistractionError;
import com.norsalin.sdk.lib.distraction.IDriverDistractionEvent;

/**
 * This call is used as callback for the DriverDistractionService, when an
 * Event happens (and error).
 * 
 * 
 */
class DriverDistractionListener extends IDriverDistractionFrontEndListener.Stub{
	
	private final static String TAG = "DriverDistractionListener";
	
    private static final int WHAT_MESSAGE = 1;
    private static final int WHAT_ERROR = 2;
	private final MessageHandler fMessageHandler;

	public DriverDistractionListener(IDriverDistractionClientCallback aClientCallback) {
		this.fMessageHandler = new MessageHandler(aClientCallback);
	}
    
	@Override
	public void onDriverDistractionChanged(ParcelableDriverDistractionEvent aEvent)
			throws RemoteException {
		Log.d(TAG,"Driver distraction event received");
		// obtainMessage takes a pooled Message with the parcelable as obj. Sending it makes the
		// callback run on the handler's thread instead of the Binder thread that delivered the
		// call.
		Message message = fMessageHandler.obtainMessage(WHAT_MESSAGE, aEvent);
		fMessageHandler.sendMessage(message);
	}

	@Override
	public void onError(ParcelableDriverDistractionError aError)
			throws RemoteException {
		Log.d(TAG,"Driver distraction error received");
		Message message = fMessageHandler.obtainMessage(WHAT_ERROR, aError);
		fMessageHandler.sendMessage(message);
	}
	
	/**
	 * Handler for delegating the error / event information to the DistractionClientCallback. 
	 */
    private static class MessageHandler extends Handler {
        
        private IDriverDistractionClientCallback fCallback;
        
        MessageHandler(IDriverDistractionClientCallback aCallback) {
            this.fCallback = aCallback;
        }
        
        @Override
        public void handleMessage(Message msg) {
            // Messages with any other what value are dropped without a callback.
            switch (msg.what) {
                case WHAT_MESSAGE:
                	ParcelableDriverDistractionEvent parcelableEvent = (ParcelableDriverDistractionEvent) msg.obj;
                	IDriverDistractionEvent event = parcelableEvent.getEvent();
                	fCallback.onDriverDistractionEvent(event);
                    break;
                case WHAT_ERROR:
                	ParcelableDriverDistractionError parcelableError = (ParcelableDriverDistractionError)msg.obj;
                	IDriverDistractionError error = parcelableError.getError();
                	fCallback.onError(error);
                    break;
            }
        }
    }
}
