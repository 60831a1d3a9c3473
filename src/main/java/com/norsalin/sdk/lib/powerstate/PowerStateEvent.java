package com.norsalin.sdk.lib.powerstate;

import com.norsalin.sdk.lib.common.OnOffState;

/**
 * PowerStateEvent
 */
public final class PowerStateEvent implements IPowerStateEvent
{
    /**
     * Every state starts as UNKNOWN and the battery level as -1, which are the interface's "not
     * known" values. A default-constructed event therefore reports nothing as known.
     */
    private OnOffState fPowerState = OnOffState.UNKNOWN;
    private OnOffState fDockeState = OnOffState.UNKNOWN;
    private OnOffState fIgnitionState = OnOffState.UNKNOWN;
    private int fBatteryLevel = -1;
    private long fTimestamp = 0;

    /**
     * Constructor
     */
    public PowerStateEvent()
    {
        // Only the timestamp is set here; all states stay unknown.
        fTimestamp = System.currentTimeMillis();
    }
    
    /**
     * @param powerState {@link OnOffState#ON} if the vehicle power is on
     *                   or {@link OnOffState#OFF} if the vehicle power is off
     *                   or {@link OnOffState#UNKNOWN} if it is not known whether power is on or off
     * @param dockState {@link OnOffState#ON} if the vehicle is docked
     *                  or {@link OnOffState#OFF} if the vehicle is undocked
     *                  or {@link OnOffState#UNKNOWN} if it is not known whether vehicle is docked or undocked
     * @param ignitionState {@link OnOffState#ON} if the ignition is on
     *                      or {@link OnOffState#OFF} if the ignition is off
     *                      or {@link OnOffState#UNKNOWN} if it is not known whether the ignition is on or off
     * @param batteryLevel The current battery level value or {@code -1} if it is not known
     * @param timestamp The message time stamp 
     */
    public PowerStateEvent(OnOffState powerState, OnOffState dockState, OnOffState ignitionState, int batteryLevel, long timestamp)
    {
        // Values are stored as given. Null states are accepted, and equals and hashCode handle
        // them.
        fPowerState = powerState;
        fDockeState = dockState;
        fIgnitionState = ignitionState;
        fBatteryLevel = batteryLevel;
        fTimestamp = timestamp;
    }

    /**
     * Copy constructor; the timestamp is set to the current time
     */
    public PowerStateEvent(PowerStateEvent src)
    {
        fPowerState = src.fPowerState;
        fDockeState = src.fDockeState;
        fIgnitionState = src.fIgnitionState;
        fBatteryLevel = src.fBatteryLevel;
        // The copy gets a fresh timestamp, so it equals its source only if both were stamped in
        // the same millisecond.
        fTimestamp = System.currentTimeMillis();
    }

    @Override
    public OnOffState getPowerState()
    {
        return fPowerState;
    }

    /**
     * Set the power state value
     * 
     * @param value Power state value
     * @return This object
     */
    public PowerStateEvent setPowerState(OnOffState value)
    {
        // Setters return this so calls can be chained, e.g. new
        // PowerStateEvent().setPowerState(OnOffState.ON).setBatteryLevel(80).
        fPowerState = value;
        return this;
    }
    
    @Override
    public OnOffState getDockState()
    {
        return fDockeState;
    }

    /**
     * Set the dock state value
     * 
     * @param value Dock state value
     * @return This object
     */
    public PowerStateEvent setDockState(OnOffState value)
    {
        fDockeState = value;
        return this;
    }
    
    @Override
    public OnOffState getIgnitionState()
    {
        return fIgnitionState;
    }

    /**
     * Set the ignition state value
     * 
     * @param value Ignition state value
     * @return This object
     */
    public PowerStateEvent setIgnitionState(OnOffState value)
    {
        fIgnitionState = value;
        return this;
    }
    
    @Override
    public int getBatteryLevel()
    {
        return fBatteryLevel;
    }

    /**
     * Set the battery level value
     * 
     * @param value Battery level value
     * @return This object
     */
    public PowerStateEvent setBatteryLevel(int value)
    {
        fBatteryLevel = value;
        return this;
    }
    
    @Override
    public long getTimestamp()
    {
        return fTimestamp;
    }

    /**
     * Set the timestamp
     * 
     * @param value Timestamp value
     */
    public void setTimestamp(long value)
    {
        // Unlike the other setters this returns void, so it can only end a chain.
        fTimestamp = value;
    }

    @Override
    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("PowerStateEvent [fPowerState=").append(fPowerState)
           .append(", fDockeState=").append(fDockeState)
           .append(", fIgnitionState=").append(fIgnitionState)
           .append(", fBatteryLevel=").append(fBatteryLevel)
           .append(", fTimestamp=").append(fTimestamp)
           .append("]");
        return buf.toString();
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // All five fields take part, matching equals. Two events with equal states but different
        // timestamps hash and compare differently.
        result = prime * result + fBatteryLevel;
        result = prime * result + ((fDockeState == null) ? 0 : fDockeState.hashCode());
        result = prime * result + ((fIgnitionState == null) ? 0 : fIgnitionState.hashCode());
        result = prime * result + ((fPowerState == null) ? 0 : fPowerState.hashCode());
        // Folds the 64-bit timestamp into 32 bits by XORing its halves, e.g. 0x0000000100000002
        // gives 3.
        result = prime * result + (int) (fTimestamp ^ (fTimestamp >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Compares exact classes; the class is final, so no subclass can make equals asymmetric.
        if (getClass() != obj.getClass())
            return false;
        PowerStateEvent other = (PowerStateEvent) obj;
        if (fBatteryLevel != other.fBatteryLevel)
            return false;
        if (fDockeState == null)
        {
            if (other.fDockeState != null)
                return false;
        }
        else if (!fDockeState.equals(other.fDockeState))
            return false;
        if (fIgnitionState == null)
        {
            if (other.fIgnitionState != null)
                return false;
        }
        else if (!fIgnitionState.equals(other.fIgnitionState))
            return false;
        if (fPowerState == null)
        {
            if (other.fPowerState != null)
                return false;
        }
        else if (!fPowerState.equals(other.fPowerState))
            return false;
        if (fTimestamp != other.fTimestamp)
            return false;
        return true;
    }
    
}
