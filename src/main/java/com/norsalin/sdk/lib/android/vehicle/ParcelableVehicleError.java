/*
 * Carries a vehicle error across a Parcel as two ints, its error code and then its topic, so a
 * listener's onError can deliver it between processes. CREATOR rebuilds it through the private
 * Parcel constructor.
 */
package com.norsalin.sdk.lib.android.vehicle;

import android.os.Parcel;
import android.os.Parcelable;

import com.norsalin.sdk.lib.vehicle.IVehicleError;
import com.norsalin.sdk.lib.vehicle.VehicleError;

/**
 * Parcelable for the IVehicleError interface
 * 
 */
public final class ParcelableVehicleError implements Parcelable {
    private final VehicleError fError;

    public ParcelableVehicleError(VehicleError error) {
        this.fError = error;
    }

    public IVehicleError getError() {
        return fError;
    }

    private ParcelableVehicleError(Parcel in) {
        // Reads in the same order writeToParcel writes, code then topic; changing one order
        // without the other swaps the two fields.
        fError = VehicleError.getFor(in.readInt());
        fError.setTopic(in.readInt());
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(fError.getErrorCode());
        dest.writeInt(fError.getTopic());
    }

    /**
     * static creator for the vehicle error.
     * 
     * @return the creator
     */
    public static Parcelable.Creator<ParcelableVehicleError> getCreator() {
        // Returns the same object as the CREATOR field that Parcel looks up.
        return CREATOR;
    }

    public static final Creator<ParcelableVehicleError> CREATOR = new Creator<ParcelableVehicleError>() {

        @Override
        public ParcelableVehicleError createFromParcel(Parcel in) {
            return new ParcelableVehicleError(in);
        }

        @Override
        public ParcelableVehicleError[] newArray(int size) {
            return new ParcelableVehicleError[size];
        }
    };
}
