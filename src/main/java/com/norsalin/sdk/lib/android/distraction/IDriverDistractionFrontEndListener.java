package com.norsalin.sdk.lib.android.distraction;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * This DriverDistractionListener interface is implemented on the client side,
 * the DriverDistractionService uses this callback to notify the client
 * about anything of driver distraction like driver distraction event change.
 * 
 * 
 */
public interface IDriverDistractionFrontEndListener extends IInterface {
	
	/**
	 * The listener for receiving the driver distraction event data
	 */
	void onDriverDistractionChanged(ParcelableDriverDistractionEvent aEvent)
			throws RemoteException;

	/**
	 * The listerner for receiving the notification about an error, this error
	 * should be parceled in other publicly class
	 */
	void onError(ParcelableDriverDistractionError aError) throws RemoteException;

	/**
	 * Binder stub and proxy written by hand. Transaction codes and parcel layout must match the
	 * peer process exactly.
	 */
	public abstract class Stub extends Binder implements
			IDriverDistractionFrontEndListener {
		private static final String DESCRIPTOR = "com.norsalin.sdk.lib.android.distraction.IDriverDistractionFrontEndListener";
		/**
		 * Codes are positional, so reordering or renumbering them breaks peers built against the
		 * old layout.
		 */
		static final int TRANSACTION_onDriverDistractionChanged = (IBinder.FIRST_CALL_TRANSACTION + 0);
		static final int TRANSACTION_onError = (IBinder.FIRST_CALL_TRANSACTION + 1);

		/**
		 * Construct the stub at attach it to the interface.
		 */
		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into an
		 * IDriverDistractionFrontEndListener interface, generating a
		 * proxy if needed.
		 */
		public static IDriverDistractionFrontEndListener asInterface(
				IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			IInterface iin = (IInterface) obj
					.queryLocalInterface(DESCRIPTOR);
			// A binder from the same process yields the local object directly, so no parceling
			// happens.
			if (((iin != null) && (iin instanceof IDriverDistractionFrontEndListener))) {
				return ((IDriverDistractionFrontEndListener) iin);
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
			// Lets the other side query this interface's descriptor.
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_onDriverDistractionChanged: {
				// Rejects parcels whose interface token does not match DESCRIPTOR.
				data.enforceInterface(DESCRIPTOR);
				ParcelableDriverDistractionEvent _arg0;
				// Layout is an int marker followed by the object: 1 means an object follows, 0
				// means null. This mirrors what Proxy writes.
				if ((0 != data.readInt())) {
					_arg0 = ParcelableDriverDistractionEvent.CREATOR
							.createFromParcel(data);
				} else {
					_arg0 = null;
				}
				this.onDriverDistractionChanged(_arg0);
				return true;
			}
			case TRANSACTION_onError: {
				data.enforceInterface(DESCRIPTOR);
				ParcelableDriverDistractionError _arg0;
				if ((0 != data.readInt())) {
					_arg0 = ParcelableDriverDistractionError.CREATOR
							.createFromParcel(data);
				} else {
					_arg0 = null;
				}
				this.onError(_arg0);
				return true;
			}
			}
			// Unknown codes fall through to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements IDriverDistractionFrontEndListener {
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
			public void onDriverDistractionChanged(
					ParcelableDriverDistractionEvent aEvent)
					throws RemoteException {
				Parcel _data = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					if ((aEvent != null)) {
						_data.writeInt(1);
						aEvent.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					// One-way call: it returns without waiting, no reply parcel is used, and
					// exceptions in the receiver are not sent back.
					mRemote.transact(TRANSACTION_onDriverDistractionChanged,
							_data, null, IBinder.FLAG_ONEWAY);
				} finally {
					// The parcel goes back to the pool even if transact throws.
					_data.recycle();
				}
			}

			@Override
			public void onError(ParcelableDriverDistractionError aError)
					throws RemoteException {
				Parcel _data = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					if ((aError != null)) {
						_data.writeInt(1);
						aError.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					mRemote.transact(TRANSACTION_onError, _data, null,
							IBinder.FLAG_ONEWAY);
				} finally {
					_data.recycle();
				}
			}
		}
	}
}
