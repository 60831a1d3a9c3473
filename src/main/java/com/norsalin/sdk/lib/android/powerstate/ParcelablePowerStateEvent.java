package com.norsalin.sdk.lib.android.powerstate;

import android.os.Parcel;
import android.os.Parcelable;

import com.norsalin.sdk.lib.common.OnOffState;
import com.norsalin.sdk.lib.powerstate.IPowerStateEvent;
import com.norsalin.sdk.lib.powerstate.PowerStateEvent;

/**
 * Parcelable variant of {@link IPowerStateEvent}
 * 
 * 
 */
public final class ParcelablePowerStateEvent implements Parcelable {

	/**
	 * Creator used to deserialize instances from a parcel
	 */
	public static final Parcelable.Creator<ParcelablePowerStateEvent> CREATOR = new Parcelable.Creator<ParcelablePowerStateEvent>() {

		// Used by IPowerStateFrontendListener.Stub, through getCreator(), to rebuild events
		// received over Binder.
		@Override
		public ParcelablePowerStateEvent createFromParcel(final Parcel parcel) {
			return new ParcelablePowerStateEvent(parcel);
		}

		@Override
		public ParcelablePowerStateEvent[] newArray(int size) {
			return new ParcelablePowerStateEvent[size];
		}

	};

	/**
	 * Reference to the power state event
	 */
	private final PowerStateEvent fData;

	/**
	 * Constructor using a {@link PowerStateEvent}
	 * 
	 * @param event PowerStateEvent
	 */
	public ParcelablePowerStateEvent(final PowerStateEvent event) {
		fData = event;
	}

	/**
	 * Constructor using a parcel<br>
	 * This is used for deserialization.
	 * 
	 * @param parcel Parcel
	 */
	private ParcelablePowerStateEvent(final Parcel parcel) {
		// Parcels carry no field names. The order power, dock, ignition, battery level, timestamp
		// must match writeToParcel exactly.
		OnOffState powerState = OnOffState.getFor(parcel.readInt());
		OnOffState dockState = OnOffState.getFor(parcel.readInt());
		OnOffState ignState = OnOffState.getFor(parcel.readInt());
		int batteryLevel = parcel.readInt();
		// The timestamp is a long and must be read with readLong, as writeToParcel writes it with
		// writeLong.
		long timestamp = parcel.readLong();

		fData = new PowerStateEvent(powerState, dockState, ignState, batteryLevel, timestamp);
	}

	/**
	 * Getter for internally stored power state event
	 * 
	 * @return {@link IPowerStateEvent}
	 */
	public IPowerStateEvent getData() {
		return fData;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int bitMask) {
		// Each state is sent as its getValue() int and mapped back by OnOffState.getFor on the
		// receiving side.
		parcel.writeInt(fData.getPowerState().getValue());
		parcel.writeInt(fData.getDockState().getValue());
		parcel.writeInt(fData.getIgnitionState().getValue());
		// Battery level is passed through as a raw int, with no range check on either side.
		parcel.writeInt(fData.getBatteryLevel());
		parcel.writeLong(fData.getTimestamp());
	}

	@Override
	public String toString() {
		return "ParcelablePowerStateEvent [fData=" + fData + "]";
	}


	public static Parcelable.Creator<ParcelablePowerStateEvent> getCreator() {
		return CREATOR;
	}
}
