package com.norsalin.sdk.lib.android.vehicle;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Asynchronous callback interface for the aidl interface
 * The Methods of this interface are granted to be asynchronous, so that no blocking interface calls are possible
 * 
 */
public interface IVehicleFrontendListener extends IInterface {

    void handleVehicleMessage(ParcelableVehicleMessage message) throws RemoteException;

    void onError(ParcelableVehicleError error) throws RemoteException;

    /**
     * Basically a local Binder class.<br>
     * It is marked abstract, because the interface methods do not need to be implemented.
     */
    abstract class Stub extends Binder implements IVehicleFrontendListener {
        /**
         * Must match the peer exactly. enforceInterface rejects any transaction whose token
         * differs.
         */
        private static final String DESCRIPTOR = "com.norsalin.sdk.lib.android.vehicle.IVehicleFrontendListener";
        /**
         * Transaction codes are the wire protocol. Both sides must assign the same numbers to the
         * same methods.
         */
        static final int TRANSACTION_handleVehicleMessage = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onError = IBinder.FIRST_CALL_TRANSACTION + 1;

        /**
         * constructor, called from subclasses if any.
         */
        public Stub() {
            // Lets queryLocalInterface return this object in-process, so same-process calls skip
            // parceling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Inner class to cast the administration of RPC calls rather to the android RPC internals.
         * 
         */
        private static class Proxy implements IVehicleFrontendListener {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public void handleVehicleMessage(ParcelableVehicleMessage data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((data != null)) {
                        // The presence flag comes before the payload. onTransact reads the same
                        // flag, so a null argument arrives as null.
                        _data.writeInt(1);
                        data.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // FLAG_ONEWAY: no reply parcel, and transact returns without waiting.
                    // Exceptions thrown by the receiver are not reported back to the caller.
                    this.mRemote.transact(Stub.TRANSACTION_handleVehicleMessage, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            public void onError(ParcelableVehicleError error) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((error != null)) {
                        _data.writeInt(1);
                        error.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    this.mRemote.transact(Stub.TRANSACTION_onError, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }

        /**
         * Casts an IBinder to an IVehicleFrontendListener to allow a real RPC call.
         * 
         * @param obj
         *            - the IBinder from android.os to receive the IVehicleFrontendListener
         * @return - the casted IVehicleFrontendListener or a Proxy to cast the call over the RPC interface, null if
         *         obj is null
         */
        public static IVehicleFrontendListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // In the same process the real object is returned. Otherwise every call wraps the
            // binder in a new Proxy.
            if ((iin != null) && (iin instanceof IVehicleFrontendListener)) {
                return (IVehicleFrontendListener) iin;
            }
            return new Stub.Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers descriptor queries made by the binder framework.
                case Stub.INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case Stub.TRANSACTION_handleVehicleMessage: {
                    data.enforceInterface(DESCRIPTOR);
                    ParcelableVehicleMessage msg = null;
                    if (data.readInt() != 0) {
                        msg = ParcelableVehicleMessage.CREATOR.createFromParcel(data);
                    }

                    this.handleVehicleMessage(msg);
                    return true;
                }
                case Stub.TRANSACTION_onError: {
                    data.enforceInterface(DESCRIPTOR);
                    ParcelableVehicleError error = null;
                    if (data.readInt() != 0) {
                        error = ParcelableVehicleError.CREATOR.createFromParcel(data);
                    }
                    this.onError(error);
                    return true;
                }
            }
            // Unknown codes fall through to the default Binder handling.
            return super.onTransact(code, data, reply, flags);
        }

    }

}
