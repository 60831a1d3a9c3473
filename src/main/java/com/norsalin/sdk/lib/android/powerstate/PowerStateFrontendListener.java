/*
 * Receives power state callbacks from the remote service over Binder and hands them to the
 * client's IPowerStateClientCallback on the thread of the handler's Looper. Each incoming call
 * wraps its kind as a WHAT code and any payload as the message object, then posts it to
 * MessageHandler. MessageHandler switches on the code, casts the object back and calls the
 * matching callback method. PowerStateClient.connect creates one instance per connection and
 * passes it to each register and unregister call of the frontend service.
 */
package com.norsalin.sdk.lib.android.powerstate;

import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import com.norsalin.sdk.lib.android.log.Log;

/**
 * Implementation of methods from listener interface.
 * This implementation handles the parceling of the objects into messages, and call the real callbacks in the client
 * classes.
 * 
 */
public final class PowerStateFrontendListener extends IPowerStateFrontendListener.Stub {
    /**
     * Codes that tag each queued message; handleMessage ignores any other code.
     */
    private static final int WHAT_ERROR = -1000;
    private static final int WHAT_SUSPEND = 20;
    private static final String TAG = "PowerStateFrontendListener";
    private static final int WHAT_POWERSTATE_EVENT = 10;
    private static final int WHAT_WAKEUP = 30;

    /**
     * Built through Handler's no-argument constructor, so it is bound to the Looper of the thread
     * that constructs the listener; that thread must have a Looper, or construction fails.
     */
    private static class MessageHandler extends Handler {
        private final IPowerStateClientCallback fClientCallback;

        MessageHandler(IPowerStateClientCallback clientCallback) {
            this.fClientCallback = clientCallback;
        }

        @Override
        public void handleMessage(Message msg) {
            Log.i(TAG, "handleMessage: " + msg);
            // With a null callback every message is dropped instead of raising a
            // NullPointerException.
            if (fClientCallback != null) {
                switch (msg.what) {
                    case WHAT_POWERSTATE_EVENT: {
                        // The cast relies on onPowerStateChanged having queued a
                        // ParcelablePowerStateEvent under this code; WHAT_ERROR likewise pairs
                        // with a ParcelablePowerStateError.
                        ParcelablePowerStateEvent psEvent = (ParcelablePowerStateEvent) msg.obj;
                        fClientCallback.onPowerStateChanged(psEvent.getData());
                        break;
                    }
                    case WHAT_SUSPEND: {
                        fClientCallback.onSuspend();
                        break;
                    }
                    case WHAT_WAKEUP: {
                        fClientCallback.onWakeup();
                        break;
                    }
                    case WHAT_ERROR: {
                        ParcelablePowerStateError error = (ParcelablePowerStateError) msg.obj;
                        fClientCallback.onError(error.getError());
                        break;
                    }
                }
            }
        }
    }

    private final MessageHandler fHandler;

    public PowerStateFrontendListener(IPowerStateClientCallback clientCallback) {
        this.fHandler = new MessageHandler(clientCallback);
    }

    @Override
    public void onPowerStateChanged(ParcelablePowerStateEvent data) throws RemoteException {
        Log.i(TAG, "onPowerStateChanged: " + data.getData());

        // Binder calls arrive on a binder thread; posting here moves the client callback onto the
        // handler's thread and lets this call return at once.
        Message msg = fHandler.obtainMessage(WHAT_POWERSTATE_EVENT, data);
        fHandler.sendMessage(msg);
    }

    @Override
    public void onSuspend() throws RemoteException {
        Log.i(TAG, "onSuspend");

        // Suspend and wakeup carry no payload, so only the code is queued.
        Message msg = fHandler.obtainMessage(WHAT_SUSPEND);
        fHandler.sendMessage(msg);
    }

    @Override
    public void onWakeup() throws RemoteException {
        Log.i(TAG, "onWakeup");

        Message msg = fHandler.obtainMessage(WHAT_WAKEUP);
        fHandler.sendMessage(msg);
    }

    @Override
    public void onError(ParcelablePowerStateError error) throws RemoteException {
        Log.i(TAG, "onError: " + error.getError());

        Message msg = fHandler.obtainMessage(WHAT_ERROR, error);
        fHandler.sendMessage(msg);
    }

}
