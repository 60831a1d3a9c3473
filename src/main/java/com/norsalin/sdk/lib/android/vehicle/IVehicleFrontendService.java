package com.norsalin.sdk.lib.android.vehicle;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The aidl interface for the service that is used to communicate with the NorsalinSDK.<br>
 * This interface is implemented on the side of the NorsalinSDK API.<br>
 * Calling the methods of this interface may not cause any blocking task.<br>
 * All communication is one-way and therefore asynchronous.<br>
 * 
 */
public interface IVehicleFrontendService extends IInterface {

    /**
     * vehicle data for the same position in the topics array will be send via the callback.
     * 
     * @param listener
     *            - the callback to send vehicle data to
     * @param topics
     *            - integer array of ids of the sensors to be read from
     * @throws RemoteException
     *             - Exception during the remote connection
     */
    void registerForTopics(IVehicleFrontendListener listener, int[] topics) throws RemoteException;

    /**
     * Register a topic for getting sensor data
     * 
     * @param listener
     *            - the callback to send vehicle data to
     * @param topic
     *            - integer id of the topic to be read from
     * @throws RemoteException
     *             - Exception during the remote connection
     */
    void registerForTopic(IVehicleFrontendListener listener, int topic) throws RemoteException;

    /**
     * Unregisters the listener from the remote service for receiving vehicle data.
     * 
     * @param listener
     *            - the listener to be unregistered
     * @param topic
     *            - the id of the topic to unregister from
     * @throws RemoteException
     *             - Exception during the remote connection
     */
    void unregisterFromTopic(IVehicleFrontendListener listener, int topic) throws RemoteException;

    /**
     * Unregisters the listener from the remote service for receiving vehicle data.
     * 
     * @param listener
     *            - the listener to be unregistered
     * @throws RemoteException
     *             - Exception during the remote connection
     */
    void unregisterFromAllTopics(IVehicleFrontendListener listener) throws RemoteException;

    /**
     * This class is basically a local Binder class.
     * Here the entities of the service interface methods are being called from
     * android.os classes and are being handled by the RPC binder mechanisms of android.
     * It is marked abstract, because the interface methods do not need to be implemented.
     */
    abstract class Stub extends Binder implements IVehicleFrontendService {
        /**
         * Must match the peer exactly. enforceInterface rejects transactions written with any
         * other token.
         */
        private static final String DESCRIPTOR = "com.norsalin.sdk.lib.android.vehicle.IVehicleFrontendService";
        /**
         * registerForTopic takes the first code even though registerForTopics is declared first.
         * Only agreement with the peer matters, so do not renumber one side alone.
         */
        static final int TRANSACTION_registerForTopic = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_registerForTopics = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_unregisterFromTopic = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_unregisterFromAllTopics = IBinder.FIRST_CALL_TRANSACTION + 3;

        /**
         * Constructor is called from subclasses only.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Inner class to cast the administration of RPC calls rather to the android RPC internals.
         * 
         */
        private static class Proxy implements IVehicleFrontendService {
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

            public void registerForTopic(IVehicleFrontendListener listener, int topic) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null listener is sent as a null binder. On the receiving side asInterface
                    // then yields null.
                    _data.writeStrongBinder((listener != null ? listener.asBinder() : null));
                    _data.writeInt(topic);
                    // One-way: returns without waiting, and failures inside the service never
                    // reach the caller.
                    this.mRemote.transact(Stub.TRANSACTION_registerForTopic, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            public void registerForTopics(IVehicleFrontendListener listener, int[] topics) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((listener != null ? listener.asBinder() : null));
                    // The length is written before the elements. A null array is written as length
                    // -1 and read back as null by createIntArray.
                    _data.writeIntArray(topics);
                    this.mRemote.transact(Stub.TRANSACTION_registerForTopics, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            public void unregisterFromTopic(IVehicleFrontendListener listener, int topic) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((listener != null ? listener.asBinder() : null));
                    _data.writeInt(topic);
                    this.mRemote.transact(Stub.TRANSACTION_unregisterFromTopic, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            public void unregisterFromAllTopics(IVehicleFrontendListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((listener != null ? listener.asBinder() : null));
                    this.mRemote.transact(Stub.TRANSACTION_unregisterFromAllTopics, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

        }

        /**
         * Casts an IBinder to an IVehicleFrontendService to allow a real RPC call.
         * 
         * @param obj
         *            - the IBinder from android.os to receive the IVehicleFrontendService
         * @return the casted IVehicleFrontendService or a Proxy to cast the call over the RPC interface, null if obj
         *         is null
         */
        public static IVehicleFrontendService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // In the same process the service object is called directly, without parceling.
            if ((iin != null) && (iin instanceof IVehicleFrontendService)) {
                return (IVehicleFrontendService) iin;
            }
            return new Stub.Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case Stub.INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case Stub.TRANSACTION_registerForTopic: {
                    data.enforceInterface(DESCRIPTOR);
                    // asInterface builds a new Proxy per call, so the same remote listener arrives
                    // as a different object each time. Matching a register with a later unregister
                    // has to compare asBinder(), not the wrapper.
                    IVehicleFrontendListener listener = IVehicleFrontendListener.Stub.asInterface(data
                            .readStrongBinder());
                    int topic = data.readInt();
                    this.registerForTopic(listener, topic);
                    return true;
                }
                case Stub.TRANSACTION_registerForTopics: {
                    data.enforceInterface(DESCRIPTOR);
                    IVehicleFrontendListener listener = IVehicleFrontendListener.Stub.asInterface(data
                            .readStrongBinder());

                    // Reads the length-prefixed array that writeIntArray produced. A null array
                    // comes back as null.
                    int[] topics = data.createIntArray();
                    this.registerForTopics(listener, topics);
                    return true;
                }
                case Stub.TRANSACTION_unregisterFromTopic: {
                    data.enforceInterface(DESCRIPTOR);
                    IVehicleFrontendListener listener = IVehicleFrontendListener.Stub.asInterface(data
                            .readStrongBinder());

                    int topic = data.readInt();
                    this.unregisterFromTopic(listener, topic);
                    return true;
                }
                case Stub.TRANSACTION_unregisterFromAllTopics: {
                    data.enforceInterface(DESCRIPTOR);
                    IVehicleFrontendListener listener = IVehicleFrontendListener.Stub.asInterface(data
                            .readStrongBinder());

                    this.unregisterFromAllTopics(listener);
                    return true;
                }
            }
            // Unknown codes fall through to the default Binder handling.
            return super.onTransact(code, data, reply, flags);
        }

    }

}
