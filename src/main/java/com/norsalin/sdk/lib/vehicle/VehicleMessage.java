/*
 * Carries one vehicle reading: a topic id, a value of any type, a timestamp and a ValidState.
 * Shorter constructors chain to the four-argument one, filling in the current time and VALID when
 * they are omitted. Callers read the value either raw or through typed accessors that cast it and
 * return null on a type mismatch; the expected type for each topic is listed in
 * VehicleTopicConsts. All fields are public and all except fValidState are final. equals and
 * hashCode compare all four fields, including the timestamp.
 */
package com.norsalin.sdk.lib.vehicle;

import com.norsalin.sdk.lib.common.OnOffState;

/**
 * VehicleMessage
 */
public final class VehicleMessage implements IVehicleMessage
{
    public final int fTopic;
    public final Object fValue;
    public final long fTimestamp;
    /**
     * Not final, so the validity can be reassigned after construction, which changes the results
     * of equals and hashCode.
     */
    public ValidState fValidState;

    public VehicleMessage(int topic, Object value, long timestamp, ValidState validState)
    {
        fTopic = topic;
        fValue = value;
        fTimestamp = timestamp;
        fValidState = validState;
    }
    
    public VehicleMessage(int topic, Object value, long timestamp)
    {
        this(topic, value, timestamp, ValidState.VALID);
    }

    /**
     * Defaults both time and validity: new VehicleMessage(ENGINE_SPEED, 1200f) gets the current
     * milliseconds and ValidState.VALID.
     */
    public VehicleMessage(int topic, Object value)
    {
        this(topic, value, System.currentTimeMillis());
    }

    public VehicleMessage(int topic, Object value, ValidState validState)
    {
        this(topic, value, System.currentTimeMillis(), validState);
    }

    @Override
    public int getTopic()
    {
        return fTopic;
    }

    @Override
    public Object getValue()
    {
        return fValue;
    }

    @Override
    public long getTimestamp()
    {
        return fTimestamp;
    }

    @Override
    public ValidState getValidState()
    {
        return fValidState;
    }
    
    /**
     * Each getValueAs method casts and catches the failure, so a value of another type gives null
     * instead of an exception; a null value also gives null.
     */
    @Override
    public OnOffState getValueAsOnOffState()
    {
        try { return (OnOffState)fValue; } catch (ClassCastException cce) { return null; }
    }

    @Override
    public Integer getValueAsInteger()
    {
        try { return (Integer)fValue; } catch (ClassCastException cce) { return null; }
    }

    @Override
    public Long getValueAsLong()
    {
        try { return (Long)fValue; } catch (ClassCastException cce) { return null; }
    }

    @Override
    public Float getValueAsFloat()
    {
        // The cast is exact with no numeric conversion: a Double value returns null here even
        // though it could be narrowed to a float.
        try { return (Float)fValue; } catch (ClassCastException cce) { return null; }
    }

    @Override
    public Double getValueAsDouble()
    {
        try { return (Double)fValue; } catch (ClassCastException cce) { return null; }
    }

    @Override
    public String  getValueAsString()
    {
        try { return (String)fValue; } catch (ClassCastException cce) { return null; }
    }
    
    @Override
    public PtoState getValueAsPtoState()
    {
        try { return (PtoState)fValue; } catch (ClassCastException cce) { return null; }
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // Folds the 64-bit timestamp into 32 bits by XOR of its high and low halves before mixing
        // it in with prime 31.
        result = prime * result + (int) (fTimestamp ^ (fTimestamp >>> 32));
        result = prime * result + fTopic;
        result = prime * result + ((fValidState == null) ? 0 : fValidState.hashCode());
        result = prime * result + ((fValue == null) ? 0 : fValue.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        VehicleMessage other = (VehicleMessage) obj;
        // Timestamps are compared too, so two readings with equal topic and value taken at
        // different milliseconds are not equal.
        if (fTimestamp != other.fTimestamp)
            return false;
        if (fTopic != other.fTopic)
            return false;
        if (fValidState == null)
        {
            if (other.fValidState != null)
                return false;
        }
        else if (!fValidState.equals(other.fValidState))
            return false;
        if (fValue == null)
        {
            if (other.fValue != null)
                return false;
        }
        else if (!fValue.equals(other.fValue))
            return false;
        return true;
    }

    @Override
    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("VehicleMessage [fTopic=").append(fTopic)
           .append(", fValue=").append(fValue)
           .append(", fTimestamp=").append(fTimestamp)
           .append(", fValidState=").append(fValidState)
           .append("]");
        return buf.toString();
    }
}
