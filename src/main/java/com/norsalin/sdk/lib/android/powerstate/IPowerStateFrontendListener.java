/*
 * Defines the Binder contract for sending power state callbacks to a listener, which may live in
 * another process. On the receiving side, Stub.onTransact reads each incoming Parcel and calls the
 * matching abstract method. On the sending side, Proxy packs the arguments into a Parcel and sends
 * a one-way transaction. asInterface picks between the two: it returns the local object when one
 * is registered under the descriptor, and wraps the binder in a Proxy otherwise. Both sides must
 * agree on the transaction codes and on the Parcel layout: the interface token first, then an int
 * presence flag, then the object's own fields.
 */
package com.norsalin.sdk.lib.android.powerstate;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPowerStateFrontendListener extends IInterface {

	public static abstract class Stub extends Binder implements IPowerStateFrontendListener {

		/**
		 * Constructor
		 */
		public Stub() {
			super();
			// Registering this object under DESCRIPTOR is what lets queryLocalInterface in
			// asInterface find it, so a caller in the same process gets this object directly
			// instead of a Proxy.
			attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast IBinder to Interface<br>
		 * Note: If the IBinder is from the same process, the IPowerStateFrontendListener
		 * defined here is returned directly (no inter-process communication between
		 * them is used!).
		 * 
		 * @param binder Instance of IBinder
		 * @return IPowerStateFrontendListener
		 */
		public static IPowerStateFrontendListener asInterface(IBinder binder) {
			if (null == binder) {
				return null;
			}
			// queryLocalInterface returns an object only when the binder belongs to this process
			// and was attached with the same descriptor; for any other binder it is null and a
			// Proxy is built.
			IInterface iface = binder.queryLocalInterface(DESCRIPTOR);
			if ((null != iface) && (iface instanceof IPowerStateFrontendListener)) {
				return (IPowerStateFrontendListener) iface;
			}
			return new Proxy(binder);
		}

		private static final String DESCRIPTOR = "com.norsalin.sdk.lib.android.powerstate.IPowerStateFrontendListener";

		/**
		 * The codes are consecutive offsets from FIRST_CALL_TRANSACTION, so onError is
		 * FIRST_CALL_TRANSACTION + 3; Proxy and onTransact use the same constants, and changing
		 * the order changes what a peer built with the old numbering will invoke.
		 */
		static final int TRANSACTION_onPowerStateChanged = FIRST_CALL_TRANSACTION;
		static final int TRANSACTION_onSuspend = FIRST_CALL_TRANSACTION + 1;
		static final int TRANSACTION_onWakeup = FIRST_CALL_TRANSACTION + 2;
		static final int TRANSACTION_onError = FIRST_CALL_TRANSACTION + 3;

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

			switch (code) {
			case TRANSACTION_onPowerStateChanged: {
				// Checks the interface token that the Proxy wrote first, so a Parcel meant for
				// another interface is rejected before any argument is read.
				data.enforceInterface(DESCRIPTOR);
				final ParcelablePowerStateEvent _arg0;
				// A flag of 1 means the event's fields follow, and 0 means the event was null;
				// this mirrors the Proxy's write order exactly.
				if (0 != data.readInt()) {
					_arg0 = ParcelablePowerStateEvent.getCreator().createFromParcel(data);
				} else {
					_arg0 = null;
				}
				onPowerStateChanged(_arg0);
				// Nothing is written to reply, because every Proxy call is sent one-way and passes
				// a null reply.
				return true;
			}
			case TRANSACTION_onSuspend: {
				data.enforceInterface(DESCRIPTOR);
				onSuspend();
				return true;
			}
			case TRANSACTION_onWakeup: {
				data.enforceInterface(DESCRIPTOR);
				onWakeup();
				return true;
			}
			case TRANSACTION_onError: {
				data.enforceInterface(DESCRIPTOR);
				final ParcelablePowerStateError _arg0;
				if (0 != data.readInt()) {
					_arg0 = ParcelablePowerStateError.getCreator().createFromParcel(data);
				} else {
					_arg0 = null;
				}
				onError(_arg0);
				return true;
			}
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			}
			// Codes not handled above, including unknown ones, fall through to the default Binder
			// handling.
			return super.onTransact(code, data, reply, flags);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		private static class Proxy implements IPowerStateFrontendListener {

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}


			@Override
			public void onPowerStateChanged(ParcelablePowerStateEvent event) throws RemoteException {
				Parcel _data = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					if (null != event) {
						_data.writeInt(1);
						event.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					// FLAG_ONEWAY makes transact return without waiting for the remote method to
					// run, so exceptions thrown by the listener are never reported back to this
					// caller.
					mRemote.transact(TRANSACTION_onPowerStateChanged, _data, null, FLAG_ONEWAY);
				} finally {
					// The Parcel is returned to its pool in finally, so it is released even when
					// writeToParcel or transact throws.
					_data.recycle();
				}
			}


			@Override
			public void onSuspend() throws RemoteException {
				Parcel _data = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_onSuspend, _data, null, FLAG_ONEWAY);
				} finally {
					_data.recycle();
				}
			}


			@Override
			public void onWakeup() throws RemoteException {
				Parcel _data = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_onWakeup, _data, null, FLAG_ONEWAY);
				} finally {
					_data.recycle();
				}
			}


			@Override
			public void onError(ParcelablePowerStateError error) throws RemoteException {
				Parcel _data = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					if (null != error) {
						_data.writeInt(1);
						error.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					mRemote.transact(TRANSACTION_onError, _data, null, FLAG_ONEWAY);
				} finally {
					_data.recycle();
				}
			}


			private IBinder mRemote;

			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}
		}
	}


	public void onPowerStateChanged(ParcelablePowerStateEvent event) throws RemoteException;


	public void onSuspend() throws RemoteException;


	public void onWakeup() throws RemoteException;


	public void onError(ParcelablePowerStateError error) throws RemoteException;
}
