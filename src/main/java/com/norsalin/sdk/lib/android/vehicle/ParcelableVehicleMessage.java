/*
 * Carries a VehicleMessage across an Android Parcel. writeToParcel writes four things in order:
 * the topic, a value whose encoding is picked from VehicleTopicConsts.getType(topic), the
 * timestamp and the valid state. The private Parcel constructor used by CREATOR reads them back in
 * the same order through readFromParcel. Missing values travel as sentinel numbers or an empty
 * string and become null again on reading, with on/off and PTO states handled by paired write/read
 * helpers.
 */
package com.norsalin.sdk.lib.android.vehicle;

import android.os.Parcel;
import android.os.Parcelable;

import com.norsalin.sdk.lib.common.OnOffState;
import com.norsalin.sdk.lib.vehicle.PtoState;
import com.norsalin.sdk.lib.vehicle.ValidState;
import com.norsalin.sdk.lib.vehicle.VehicleMessage;
import com.norsalin.sdk.lib.vehicle.VehicleTopicConsts;

/**
 * A parcelable wrapper for a {@link VehicleMessage}.<br>
 * <br>
 * This class is intended for internal transportation of {@link VehicleMessage}s
 * between the vehicle api service layer and end user code. It's not intended for
 * use within SDK user code.<br>
 */
public final class ParcelableVehicleMessage implements Parcelable
{
    /**
     * Android finds this field by name when unmarshalling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<ParcelableVehicleMessage> CREATOR = new Creator<ParcelableVehicleMessage>()
    {
        @Override
        public ParcelableVehicleMessage createFromParcel(Parcel inParcel)
        {
            return new ParcelableVehicleMessage(inParcel);
        }

        @Override
        public ParcelableVehicleMessage[] newArray(int size)
        {
            return new ParcelableVehicleMessage[size];
        }
    };

    /**
     * The wrapped message; getTopic and writeToParcel dereference it, so it must be non-null when
     * they run.
     */
    private VehicleMessage fData;

    public ParcelableVehicleMessage(VehicleMessage inData)
    {
        fData = inData;
    }

    private ParcelableVehicleMessage(Parcel inParcel)
    {
        fData = readFromParcel(inParcel);
    }

    public VehicleMessage getData()
    {
        return fData;
    }

    @Override
    public int describeContents()
    {
        // Nothing written here is a file descriptor, so no content flags are reported.
        return 0;
    }

    public int getTopic()
    {
        return fData.getTopic();
    }

    @Override
    public void writeToParcel(Parcel inParcel, int inFlags)
    {
        // The topic goes first because the reader needs it to choose the value's type before
        // reading anything else.
        inParcel.writeInt(fData.fTopic);

        // We need to write down the object values.
        // Missing values are written as float (NaN), integer and on/off state (MIN_VALUE),
        // long (MIN_VALUE), double (NaN) and String ("")
        Class<?> type = VehicleTopicConsts.getType(fData.fTopic);
        // Each branch writes its value in one fixed-size slot, except PtoState, which writes one
        // or two ints. A type matched by no branch writes nothing, and readFromParcel then reads
        // nothing and yields a null value.
        if (Float.class.equals(type))
        {
            inParcel.writeFloat(fData.fValue != null ? (Float) fData.fValue : Float.NaN);
        }
        else if (Integer.class.equals(type))
        {
            // A null Integer goes out as Integer.MIN_VALUE, so a real value equal to MIN_VALUE
            // also reads back as null.
            inParcel.writeInt(fData.fValue != null ? (Integer) fData.fValue : Integer.MIN_VALUE);
        }
        else if (Double.class.equals(type))
        {
            inParcel.writeDouble(fData.fValue != null ? (Double) fData.fValue : Double.NaN);
        }
        else if (Long.class.equals(type))
        {
            inParcel.writeLong(fData.fValue != null ? (Long) fData.fValue : Long.MIN_VALUE);
        }
        else if (String.class.equals(type))
        {
            inParcel.writeString(fData.fValue != null ? (String) fData.fValue : "");
        }
        else if (OnOffState.class.equals(type))
        {
            writeOnOffState((OnOffState) fData.fValue, inParcel);
        }
        else if (PtoState.class.equals(type))
        {
            writePtoState((PtoState) fData.fValue, inParcel);
        }

        // Timestamp and valid state follow the value, so where they sit depends on what the value
        // branch wrote.
        inParcel.writeLong(fData.fTimestamp);
        writeValidState(fData.fValidState, inParcel);
    }

    /**
     * Must read fields in exactly the order writeToParcel wrote them, or every later read is
     * shifted. It returns a new VehicleMessage and leaves fData untouched.
     */
    public VehicleMessage readFromParcel(Parcel inParcel)
    {
        int topic = inParcel.readInt();
        Object value = null;

        Class<?> type = VehicleTopicConsts.getType(topic);
        if (Float.class.equals(type))
        {
            float val = inParcel.readFloat();
            if (!Float.isNaN(val))
            {
                value = val;
            }
        }
        else if (Integer.class.equals(type))
        {
            int val = inParcel.readInt();
            if (Integer.MIN_VALUE != val)
            {
                value = val;
            }
        }
        else if (Long.class.equals(type))
        {
            long val = inParcel.readLong();
            if (Long.MIN_VALUE != val)
            {
                value = val;
            }
        }
        else if (Double.class.equals(type))
        {
            double val = inParcel.readDouble();
            if (!Double.isNaN(val))
            {
                value = val;
            }
        }
        else if (String.class.equals(type))
        {
            String val = inParcel.readString();
            // The empty string is the null sentinel, so an empty value cannot survive the round
            // trip.
            if (!val.isEmpty())
            {
                value = val;
            }
        }
        else if (OnOffState.class.equals(type))
        {
            value = readOnOffState(inParcel);
        }
        else if (PtoState.class.equals(type))
        {
            value = readPtoState(inParcel);
        }

        long timestamp = inParcel.readLong();
        ValidState validState = readValidState(inParcel);

        return new VehicleMessage(topic, value, timestamp, validState);
    }

    private void writeOnOffState(OnOffState inValue, Parcel inParcel)
    {
        // Uses the same MIN_VALUE sentinel as integer values, which readOnOffState maps back to
        // null.
        inParcel.writeInt(inValue != null ? inValue.getValue() : Integer.MIN_VALUE);
    }

    private OnOffState readOnOffState(Parcel inParcel)
    {
        int value = inParcel.readInt();
        return value != Integer.MIN_VALUE ? OnOffState.getFor(value) : null;
    }

    private void writePtoState(PtoState inValue, Parcel inParcel)
    {
        if (inValue != null)
        {
            // For a PTO state with number 2, this writes 2 and then the state's int. A null
            // PtoState writes only MIN_VALUE.
            inParcel.writeInt(inValue.getNumber());
            writeOnOffState(inValue.getState(), inParcel);
        }
        else
        {
            inParcel.writeInt(Integer.MIN_VALUE);
        }
    }

    private PtoState readPtoState(Parcel inParcel)
    {
        PtoState value = null;

        int number = inParcel.readInt();
        // A state int follows only a non-sentinel number, so skipping that read for null keeps the
        // timestamp read aligned.
        if (number != Integer.MIN_VALUE)
        {
            OnOffState state = readOnOffState(inParcel);
            value = new PtoState(number, state);
        }

        return value;
    }

    private void writeValidState(ValidState inValue, Parcel inParcel)
    {
        // There is no null sentinel here, so the valid state must be non-null.
        inParcel.writeInt(inValue.getValue());
    }

    private ValidState readValidState(Parcel inParcel)
    {
        return ValidState.getFor(inParcel.readInt());
    }

    public static Parcelable.Creator<ParcelableVehicleMessage> getCreator()
    {
        return CREATOR;
    }

}
