/*
 * Carries a driver-distraction error across Binder as a single int. writeToParcel writes the error
 * code, and the private Parcel constructor rebuilds an error through
 * DriverDistractionError.getFor. Only the code survives the trip, so the receiver sees whatever
 * getFor returns for that code.
 */
package com.norsalin.sdk.lib.android.distraction;

import android.os.Parcel;
import android.os.Parcelable;

import com.norsalin.sdk.lib.distraction.DriverDistractionError;
import com.norsalin.sdk.lib.distraction.IDriverDistractionError;

/**
 * Parcelable object for a drivers distraction error.
 * 
 * 
 */
public class ParcelableDriverDistractionError implements Parcelable {

	private final IDriverDistractionError fError;

	private ParcelableDriverDistractionError(Parcel aParcel) {
		this(DriverDistractionError.getFor(aParcel.readInt()));
	}

	public ParcelableDriverDistractionError(IDriverDistractionError aError) {
		this.fError = aError;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel aParcel, int arg1) {
		// Must stay in step with the read in the Parcel constructor: exactly one int and no other
		// fields.
		aParcel.writeInt(fError.getErrorCode());
	}

	public static Parcelable.Creator<ParcelableDriverDistractionError> getCreator() {
		return CREATOR;
	}

	public static final Parcelable.Creator<ParcelableDriverDistractionError> CREATOR = new Creator<ParcelableDriverDistractionError>() {
		@Override
		public ParcelableDriverDistractionError[] newArray(int size) {
			return new ParcelableDriverDistractionError[size];
		}

		@Override
		public ParcelableDriverDistractionError createFromParcel(Parcel aParcel) {
			return new ParcelableDriverDistractionError(aParcel);
		}
	};

	public IDriverDistractionError getError() {
		return fError;
	}
}
