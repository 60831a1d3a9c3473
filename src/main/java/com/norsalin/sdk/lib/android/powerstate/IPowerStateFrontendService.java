/*
 * Defines the Binder contract a client uses to register a power state listener with a service.
 * Through it the client can subscribe to events, register or remove RTC wakeup PendingIntents, and
 * register or remove a suspend veto; unregisterAll takes only the listener. Proxy writes the
 * interface token and then the listener's binder through writeStrongBinder, and the two RTC calls
 * add a PendingIntent behind an int presence flag. Stub.onTransact reads the values back in the
 * same order. It turns the binder into a listener with
 * IPowerStateFrontendListener.Stub.asInterface, which gives the service an object it can call back
 * into the client process. All calls are one-way, so none returns a result to the caller.
 */
package com.norsalin.sdk.lib.android.powerstate;

import android.app.PendingIntent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPowerStateFrontendService extends IInterface {

	/**
	 * Interface to connect with service through IPC
	 * 
	 * @see IPowerStateFrontendService
	 */
	public static abstract class Stub extends Binder implements IPowerStateFrontendService {

		/**
		 * Constructor
		 */
		public Stub() {
			super();
			// Attaching under DESCRIPTOR lets asInterface in the same process return this object
			// directly, with no Parcel round trip.
			attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast IBinder to Interface<br>
		 * Note: If the IBinder is from the same process, the IPowerStateFrontendService
		 * defined here is returned directly (no inter-process communication between
		 * them is used!).
		 * 
		 * @param binder Instance of IBinder
		 * @return IPowerStateFrontendService
		 */
		public static IPowerStateFrontendService asInterface(IBinder binder) {
			if (null == binder) {
				return null;
			}
			// A non-null result means the binder is a local object of this interface; otherwise a
			// Proxy is created around it.
			IInterface iface = binder.queryLocalInterface(DESCRIPTOR);
			if ((null != iface) && (iface instanceof IPowerStateFrontendService)) {
				return (IPowerStateFrontendService) iface;
			}
			return new Proxy(binder);
		}

		private static final String DESCRIPTOR = "com.norsalin.sdk.lib.android.powerstate.IPowerStateFrontendService";

		/**
		 * Seven consecutive codes start at FIRST_CALL_TRANSACTION, so unregisterAll is
		 * FIRST_CALL_TRANSACTION + 6; Proxy and onTransact share these constants, and inserting a
		 * code in the middle shifts every later one.
		 */
		static final int TRANSACTION_registerPowerStateEventListener = (FIRST_CALL_TRANSACTION);
		static final int TRANSACTION_unregisterPowerStateEventListener = (FIRST_CALL_TRANSACTION + 1);
		static final int TRANSACTION_registerRTCWakeupAction = (FIRST_CALL_TRANSACTION + 2);
		static final int TRANSACTION_unregisterRTCWakeupAction = (FIRST_CALL_TRANSACTION + 3);
		static final int TRANSACTION_registerSuspendVeto = (FIRST_CALL_TRANSACTION + 4);
		static final int TRANSACTION_unregisterSuspendVeto = (FIRST_CALL_TRANSACTION + 5);
		static final int TRANSACTION_unregisterAll = (FIRST_CALL_TRANSACTION + 6);

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

			switch (code) {
			case TRANSACTION_registerPowerStateEventListener: {
				// Rejects a Parcel whose leading interface token does not match DESCRIPTOR before
				// any argument is read.
				data.enforceInterface(DESCRIPTOR);
				IPowerStateFrontendListener _arg0;
				// The binder read here is the one the Proxy wrote with writeStrongBinder; a null
				// binder yields a null listener, and a binder from another process becomes a
				// listener Proxy whose calls are sent back to the client.
				_arg0 = IPowerStateFrontendListener.Stub.asInterface(data.readStrongBinder());
				registerPowerStateEventListener(_arg0);
				return true;
			}
			case TRANSACTION_unregisterPowerStateEventListener: {
				data.enforceInterface(DESCRIPTOR);
				IPowerStateFrontendListener _arg0;
				_arg0 = IPowerStateFrontendListener.Stub.asInterface(data.readStrongBinder());
				unregisterPowerStateEventListener(_arg0);
				return true;
			}
			case TRANSACTION_registerRTCWakeupAction: {
				data.enforceInterface(DESCRIPTOR);
				IPowerStateFrontendListener _arg0;
				_arg0 = IPowerStateFrontendListener.Stub.asInterface(data.readStrongBinder());
				PendingIntent _arg1;
				// A flag of 1 means PendingIntent.CREATOR must read the intent next, and 0 means
				// null; the argument must be read after the listener binder, matching the Proxy's
				// write order.
				if (0 != data.readInt()) {
					_arg1 = PendingIntent.CREATOR.createFromParcel(data);
				} else {
					_arg1 = null;
				}
				registerRTCWakeupAction(_arg0, _arg1);
				return true;
			}
			case TRANSACTION_unregisterRTCWakeupAction: {
				data.enforceInterface(DESCRIPTOR);
				IPowerStateFrontendListener _arg0;
				_arg0 = IPowerStateFrontendListener.Stub.asInterface(data.readStrongBinder());
				PendingIntent _arg1;
				if (0 != data.readInt()) {
					_arg1 = PendingIntent.CREATOR.createFromParcel(data);
				} else {
					_arg1 = null;
				}
				unregisterRTCWakeupAction(_arg0, _arg1);
				return true;
			}
			case TRANSACTION_registerSuspendVeto: {
				data.enforceInterface(DESCRIPTOR);
				IPowerStateFrontendListener _arg0;
				_arg0 = IPowerStateFrontendListener.Stub.asInterface(data.readStrongBinder());
				registerSuspendVeto(_arg0);
				return true;
			}
			case TRANSACTION_unregisterSuspendVeto: {
				data.enforceInterface(DESCRIPTOR);
				IPowerStateFrontendListener _arg0;
				_arg0 = IPowerStateFrontendListener.Stub.asInterface(data.readStrongBinder());
				unregisterSuspendVeto(_arg0);
				return true;
			}
			case TRANSACTION_unregisterAll: {
				data.enforceInterface(DESCRIPTOR);
				IPowerStateFrontendListener _arg0;
				_arg0 = IPowerStateFrontendListener.Stub.asInterface(data.readStrongBinder());
				unregisterAll(_arg0);
				// One-way calls pass a null reply, so the handler writes nothing back and returns
				// true to report the code as handled.
				return true;
			}
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			}
			// Any code not matched above goes to the default Binder handling.
			return super.onTransact(code, data, reply, flags);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		private static class Proxy implements IPowerStateFrontendService {

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}


			@Override
			public void registerPowerStateEventListener(IPowerStateFrontendListener listener) throws RemoteException {
				Parcel _data = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					IBinder _arg0;
					// A null listener is written as a null binder, which the Stub side turns back
					// into a null listener.
					_arg0 = (null != listener) ? (listener.asBinder()) : (null);
					_data.writeStrongBinder(_arg0);
					// FLAG_ONEWAY returns as soon as the transaction is queued, so a failure
					// inside the service's registerPowerStateEventListener does not reach this
					// caller.
					mRemote.transact(TRANSACTION_registerPowerStateEventListener, _data, null, FLAG_ONEWAY);
				} finally {
					_data.recycle();
				}
			}


			@Override
			public void unregisterPowerStateEventListener(IPowerStateFrontendListener listener) throws RemoteException {
				Parcel _data = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					IBinder _arg0;
					_arg0 = (null != listener) ? (listener.asBinder()) : (null);
					_data.writeStrongBinder(_arg0);
					mRemote.transact(TRANSACTION_unregisterPowerStateEventListener, _data, null, FLAG_ONEWAY);
				} finally {
					_data.recycle();
				}
			}


			@Override
			public void registerRTCWakeupAction(IPowerStateFrontendListener listener, PendingIntent intent) throws RemoteException {
				Parcel _data = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					IBinder _arg0;
					_arg0 = (null != listener) ? (listener.asBinder()) : (null);
					_data.writeStrongBinder(_arg0);
					// The presence flag must come before the intent's own data, because the Stub
					// reads the int first to decide whether to call PendingIntent.CREATOR.
					if (null != intent) {
						_data.writeInt(1);
						intent.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					mRemote.transact(TRANSACTION_registerRTCWakeupAction, _data, null, FLAG_ONEWAY);
				} finally {
					// Recycling in finally releases the pooled Parcel even if writing the intent
					// or the transact call throws.
					_data.recycle();
				}
			}


			@Override
			public void unregisterRTCWakeupAction(IPowerStateFrontendListener listener, PendingIntent intent) throws RemoteException {
				Parcel _data = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					IBinder _arg0;
					_arg0 = (null != listener) ? (listener.asBinder()) : (null);
					_data.writeStrongBinder(_arg0);
					if (null != intent) {
						_data.writeInt(1);
						intent.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					mRemote.transact(TRANSACTION_unregisterRTCWakeupAction, _data, null, FLAG_ONEWAY);
				} finally {
					_data.recycle();
				}
			}


			@Override
			public void registerSuspendVeto(IPowerStateFrontendListener listener) throws RemoteException {
				Parcel _data = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					IBinder _arg0;
					_arg0 = (null != listener) ? (listener.asBinder()) : (null);
					_data.writeStrongBinder(_arg0);
					mRemote.transact(TRANSACTION_registerSuspendVeto, _data, null, FLAG_ONEWAY);
				} finally {
					_data.recycle();
				}
			}


			@Override
			public void unregisterSuspendVeto(IPowerStateFrontendListener listener) throws RemoteException {
				Parcel _data = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					IBinder _arg0;
					_arg0 = (null != listener) ? (listener.asBinder()) : (null);
					_data.writeStrongBinder(_arg0);
					mRemote.transact(TRANSACTION_unregisterSuspendVeto, _data, null, FLAG_ONEWAY);
				} finally {
					_data.recycle();
				}
			}


			@Override
			public void unregisterAll(IPowerStateFrontendListener listener) throws RemoteException {
				Parcel _data = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					IBinder _arg0;
					_arg0 = (null != listener) ? (listener.asBinder()) : (null);
					_data.writeStrongBinder(_arg0);
					// Like every other call here, this is one-way, so the caller cannot tell
					// whether the service found any registrations to remove.
					mRemote.transact(TRANSACTION_unregisterAll, _data, null, FLAG_ONEWAY);
				} finally {
					_data.recycle();
				}
			}


			private IBinder mRemote;

			/**
			 * Returns the same constant that each Proxy method writes as its interface token.
			 */
			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}
		}
	}

	public void registerPowerStateEventListener(IPowerStateFrontendListener listener) throws RemoteException;


	public void unregisterPowerStateEventListener(IPowerStateFrontendListener listener) throws RemoteException;


	public void registerRTCWakeupAction(IPowerStateFrontendListener listener, PendingIntent intent) throws RemoteException;


	public void unregisterRTCWakeupAction(IPowerStateFrontendListener listener, PendingIntent intent) throws RemoteException;


	public void registerSuspendVeto(IPowerStateFrontendListener listener) throws RemoteException;


	public void unregisterSuspendVeto(IPowerStateFrontendListener listener) throws RemoteException;


	public void unregisterAll(IPowerStateFrontendListener listener) throws RemoteException;


}
