/*
 * Read-only view of one vehicle reading: a topic number, an untyped value, its time and validity,
 * plus accessors returning the value as a given type.
 */
package com.norsalin.sdk.lib.vehicle;

import com.norsalin.sdk.lib.common.OnOffState;

/**
 * Message related to vehicles state
 */
public interface IVehicleMessage
{
    int getTopic();
    Object getValue();
    long getTimestamp();
    ValidState getValidState();
    OnOffState getValueAsOnOffState();
    Integer getValueAsInteger();
    Long getValueAsLong();
    Float getValueAsFloat();
    Double getValueAsDouble();
    String getValueAsString();
    PtoState getValueAsPtoState();
}
