package com.norsalin.sdk.lib.android.powerstate;

import android.os.Parcel;
import android.os.Parcelable;

import com.norsalin.sdk.lib.powerstate.IPowerStateError;
import com.norsalin.sdk.lib.powerstate.PowerStateError;

/**
 * Parcelable variant of {@link IPowerStateError}
 * 
 */
public final class ParcelablePowerStateError implements Parcelable {

	/**
	 * Creator used to deserialize instances from a parcel
	 */
	public static final Parcelable.Creator<ParcelablePowerStateError> CREATOR = new Parcelable.Creator<ParcelablePowerStateError>() {
		// Used by IPowerStateFrontendListener.Stub, through getCreator(), to rebuild errors from a
		// parcel.
		@Override
		public ParcelablePowerStateError createFromParcel(Parcel in) {
			return new ParcelablePowerStateError(in);
		}

		@Override
		public ParcelablePowerStateError[] newArray(int size) {
			return new ParcelablePowerStateError[size];
		}
	};

	/**
	 * Private reference to power state error
	 */
	private final PowerStateError fError;

	/**
	 * Constructor
	 * 
	 * @param error PowerStateError
	 */
	public ParcelablePowerStateError(PowerStateError error) {
		fError = error;
	}

	/**
	 * Constructor using a parcel<br>
	 * This is used for deserialization.
	 * 
	 * @param parcel Parcel
	 */
	public ParcelablePowerStateError(final Parcel parcel) {
		// The error travels only as its int code, and PowerStateError.getFor maps it back. Codes
		// must mean the same thing on both sides.
		fError = PowerStateError.getFor(parcel.readInt());
	}

	/**
	 * Getter for internally stored power state error
	 * 
	 * @return {@link IPowerStateError}
	 */
	public IPowerStateError getError() {
		return fError;
	}


	@Override
	public int describeContents() {
		// Holds no file descriptors, so no content flags are set.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int bitMask) {
		// Writes exactly one int, which matches the single readInt in the parcel constructor.
		// fError must be non-null at this point.
		parcel.writeInt(fError.getErrorCode());
	}

	public static Parcelable.Creator<ParcelablePowerStateError> getCreator() {
		return CREATOR;
	}
}
