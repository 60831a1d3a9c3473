package com.norsalin.sdk.lib.powerstate;

import com.norsalin.sdk.lib.common.OnOffState;

/**
 * Power state events
 */
public interface IPowerStateEvent
{
    /**
     * @return {@link OnOffState#ON} if the vehicle power is on
     *         or {@link OnOffState#OFF} if the vehicle power is off
     *         or {@link OnOffState#UNKNOWN} if it is not known whether power is on or off
     */
    OnOffState getPowerState();

    /**
     * @return {@link OnOffState#ON} if the vehicle is docked
     *         or {@link OnOffState#OFF} if the vehicle is undocked
     *         or {@link OnOffState#UNKNOWN} if it is not known whether vehicle is docked or undocked
     */
    OnOffState getDockState();

    /**
     * @return {@link OnOffState#ON} if the ignition is on
     *         or {@link OnOffState#OFF} if the ignition is off
     *         or {@link OnOffState#UNKNOWN} if it is not known whether the ignition is on or off
     */
    OnOffState getIgnitionState();

    /**
     * @return The current battery level value
     *         or {@code -1} if it is not known
     */
    int getBatteryLevel();

    /**
     * @return The message time stamp
     */
    long getTimestamp();
}
