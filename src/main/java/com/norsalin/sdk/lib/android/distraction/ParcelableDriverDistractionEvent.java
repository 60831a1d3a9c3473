/*
 * Wraps a driver distraction event so it can cross an Android Parcel by writing its moving and
 * restriction states as two ints and rebuilding an event from them in the same order. CREATOR,
 * which getCreator also returns, reads a Parcel through the private constructor, and getEvent
 * returns the wrapped event.
 */
package com.norsalin.sdk.lib.android.distraction;

import android.os.Parcel;
import android.os.Parcelable;

import com.norsalin.sdk.lib.distraction.DriverDistractionEvent;
import com.norsalin.sdk.lib.distraction.IDriverDistractionEvent;
import com.norsalin.sdk.lib.distraction.MovingState;
import com.norsalin.sdk.lib.distraction.RestrictionState;

/**
 * A Parcelable object to transfer a driver distraction event.
 * <p/>
 * By convention this class is named ParcelableXXX to mark it as Parcelable.
 */
public class ParcelableDriverDistractionEvent implements Parcelable {
    private final IDriverDistractionEvent fEvent;
    
    private ParcelableDriverDistractionEvent(final Parcel aIn) {
        // The two reads must match the write order in writeToParcel, moving state first and
        // restriction second, or the two values are swapped.
        this(new DriverDistractionEvent(MovingState.getFor(aIn.readInt()), RestrictionState.getFor(aIn.readInt())));
    }
    
    public ParcelableDriverDistractionEvent(final IDriverDistractionEvent aDriverDistractionEvent) {
        fEvent = aDriverDistractionEvent;
    }
    
    public ParcelableDriverDistractionEvent(final MovingState aMovingState, final RestrictionState aRestrictionState) {
        this(new DriverDistractionEvent(aMovingState, aRestrictionState));
    }
    
    @Override
    public int describeContents() {
        // Zero, because only plain ints are written and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel aDest, final int aFlags) {
        // Each state travels as its getValue int, and getFor turns that int back into the state on
        // the reading side.
        aDest.writeInt(fEvent.getMoving().getValue());
        aDest.writeInt(fEvent.getRestriction().getValue());
    }
    
    public static Parcelable.Creator<ParcelableDriverDistractionEvent> getCreator(){
        return CREATOR;
    }
    
    public static final Parcelable.Creator<ParcelableDriverDistractionEvent> CREATOR = new Parcelable.Creator<ParcelableDriverDistractionEvent>() {
        @Override
        public ParcelableDriverDistractionEvent createFromParcel(final Parcel aIn) {
            return new ParcelableDriverDistractionEvent(aIn);
        }
        
        @Override
        public ParcelableDriverDistractionEvent[] newArray(final int aSize) {
            return new ParcelableDriverDistractionEvent[aSize];
        }
    };
    
    public IDriverDistractionEvent getEvent(){
        return fEvent;
    }
    
}
