/*
 * Defines the Binder interface through which a client registers and unregisters its
 * IDriverDistractionFrontEndListener with the distraction service, using the usual Stub and Proxy
 * pair. On the service side, Stub.onTransact checks the interface token, reads a listener binder
 * from the parcel and dispatches to the implementation. On the client side, Proxy writes the same
 * token and binder and sends them one-way. asInterface chooses between them: a local Stub is
 * returned directly, and a remote binder gets a Proxy.
 */
package com.norsalin.sdk.lib.android.distraction;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * This class DriverDistractionService interface, is used for exporting the
 * implementation through Framework. Then the client of this API can use these
 * interface methods to bind and call to the service.
 * 
 * 
 */
public interface IDriverDistractionFrontEndService extends IInterface {
	
	void registerDriverDistractionListener(IDriverDistractionFrontEndListener aListener)
			throws RemoteException;

	void unregisterDriverDistractionListener(
			IDriverDistractionFrontEndListener aListener)
			throws RemoteException;

	public abstract class Stub extends Binder implements
			IDriverDistractionFrontEndService {
		/**
		 * Written as the interface token by Proxy, checked by enforceInterface in onTransact, and
		 * returned for INTERFACE_TRANSACTION. Both ends must use the same string.
		 */
		private static final String DESCRIPTOR = "com.norsalin.sdk.lib.android.distraction.IDriverDistractionFrontEndService";
		/**
		 * Codes are offsets from FIRST_CALL_TRANSACTION: register is +0 and unregister is +1. If
		 * they are reordered on one side only, calls dispatch to the wrong method.
		 */
		static final int TRANSACTION_registerDriverDistractionListener = (IBinder.FIRST_CALL_TRANSACTION + 0);
		static final int TRANSACTION_unregisterDriverDistractionListener = (IBinder.FIRST_CALL_TRANSACTION + 1);

		/**
		 * Construct the stub at attach it to the interface.
		 */
		public Stub() {
			// attachInterface lets queryLocalInterface on this binder return the stub itself, so
			// in-process callers skip parceling entirely.
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into an IDriverDistractionFrontEndService interface,
		 * generating a proxy if needed.
		 */
		public static IDriverDistractionFrontEndService asInterface(IBinder obj) {
			// A null binder yields null rather than a Proxy.
			if ((obj == null)) {
				return null;
			}
			IInterface iin = (IInterface) obj
					.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof IDriverDistractionFrontEndService))) {
				return ((IDriverDistractionFrontEndService) iin);
			}
			return new Proxy(obj);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply,
				int flags) throws RemoteException {
			switch (code) {
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_registerDriverDistractionListener: {
				data.enforceInterface(DESCRIPTOR);
				IDriverDistractionFrontEndListener _arg0;
				// When Proxy sent a null listener, readStrongBinder yields null and asInterface
				// passes null on to the implementation.
				_arg0 = IDriverDistractionFrontEndListener.Stub
						.asInterface(data.readStrongBinder());
				this.registerDriverDistractionListener(_arg0);
				return true;
			}
			case TRANSACTION_unregisterDriverDistractionListener: {
				data.enforceInterface(DESCRIPTOR);
				IDriverDistractionFrontEndListener _arg0;
				_arg0 = IDriverDistractionFrontEndListener.Stub
						.asInterface(data.readStrongBinder());
				this.unregisterDriverDistractionListener(_arg0);
				return true;
			}
			}
			// Unknown codes fall through to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements IDriverDistractionFrontEndService {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			@Override
			public void registerDriverDistractionListener(
					IDriverDistractionFrontEndListener aListener)
					throws RemoteException {
				Parcel _data = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// The listener travels as its binder. For a DriverDistractionListener stub,
					// that is the stub itself, which the receiving side turns back into a Proxy.
					_data.writeStrongBinder((((aListener != null)) ? (aListener
							.asBinder()) : (null)));
					// FLAG_ONEWAY with a null reply parcel: transact returns without waiting for
					// the service to run the method, so registration may not have taken effect yet
					// when this returns.
					mRemote.transact(
							TRANSACTION_registerDriverDistractionListener,
							_data, null, IBinder.FLAG_ONEWAY);
				} finally {
					// The data parcel is returned to the pool in finally, even when transact
					// throws.
					_data.recycle();
				}
			}

			@Override
			public void unregisterDriverDistractionListener(
					IDriverDistractionFrontEndListener aListener)
					throws RemoteException {
				Parcel _data = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeStrongBinder((((aListener != null)) ? (aListener
							.asBinder()) : (null)));
					mRemote.transact(
							TRANSACTION_unregisterDriverDistractionListener,
							_data, null, IBinder.FLAG_ONEWAY);
				} finally {
					_data.recycle();
				}
			}

		}

	}
}
