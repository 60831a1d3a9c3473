package com.norsalin.sdk.lib.android.vehicle;

import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import com.norsalin.sdk.lib.android.log.Log;

/**
 * Listener implementation used to receive messages from the vehicle background
 * service.<br>
 * <br>
 * It receives all messages and takes them into the correct thread.
 */
final class VehicleFrontendListener extends IVehicleFrontendListener.Stub
{

    private static final String TAG = "VehicleFrontendListener";

    /**
     * Message codes share one number space with topics, and any code equal to this one is handled
     * as an error, so no topic may use it.
     */
    private static final int WHAT_ERROR = -1000;

    private final MessageHandler fHandler;

    public VehicleFrontendListener(IVehicleClientCallback inCallback)
    {
        // The no-argument Handler binds to the Looper of the thread running this constructor, so
        // callbacks run there, and that thread must have a Looper.
        fHandler = new MessageHandler(inCallback);
    }

    @Override
    public void handleVehicleMessage(ParcelableVehicleMessage inMessage) throws RemoteException
    {
        Log.i(TAG, "handleVehicleMessage: " + inMessage.getData());

        // The topic serves only as the dispatch code, and the parcelable itself travels in obj.
        Message message = fHandler.obtainMessage(inMessage.getTopic(), inMessage);
        fHandler.sendMessage(message);
    }

    @Override
    public void onError(ParcelableVehicleError inError) throws RemoteException
    {
        Log.i(TAG, "onError: " + inError.getError());

        Message message = fHandler.obtainMessage(WHAT_ERROR, inError);
        fHandler.sendMessage(message);
    }

    private static class MessageHandler extends Handler
    {
        private final IVehicleClientCallback fClientCallback;

        MessageHandler(IVehicleClientCallback inCallback)
        {
            fClientCallback = inCallback;
        }

        @Override
        public void handleMessage(Message inMessage)
        {
            Log.i(TAG, "handleMessage: " + inMessage);

            // A null callback makes queued messages drop silently instead of failing.
            if (fClientCallback != null)
            {
                // The code decides the cast: a wrong branch would throw ClassCastException on this
                // thread.
                if (WHAT_ERROR == inMessage.what)
                {
                    ParcelableVehicleError error = (ParcelableVehicleError) inMessage.obj;
                    fClientCallback.onError(error.getError());
                }
                else
                {
                    ParcelableVehicleMessage message = (ParcelableVehicleMessage) inMessage.obj;
                    fClientCallback.handleVehicleMessage(message.getData());
                }
            }
        }
    }
}
