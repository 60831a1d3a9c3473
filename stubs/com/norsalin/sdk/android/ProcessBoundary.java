// Part of the stand-in vehicle platform (the services beside it): the platform runs in its own
// process on a device, so what it hands to a client's listener crosses a process boundary.
package com.norsalin.sdk.android;

import android.os.Parcel;
import android.os.Parcelable;

public final class ProcessBoundary
{
    private ProcessBoundary()
    {
    }

    /**
     * Writes the value to a Parcel and reads it back through its CREATOR, as a binder call from
     * another process delivers it.
     */
    public static <T extends Parcelable> T cross(T value, Parcelable.Creator<T> creator)
    {
        Parcel parcel = Parcel.obtain();
        try
        {
            value.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        }
        finally
        {
            parcel.recycle();
        }
    }
}
