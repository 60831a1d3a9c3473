/*
 * Vehicle error values built on AbstractEnum; getFor maps an error id to the matching constant,
 * and each error can carry the topic it refers to through setTopic.
 */
package com.norsalin.sdk.lib.vehicle;

import com.norsalin.sdk.lib.common.AbstractEnum;

public class VehicleError extends AbstractEnum implements IVehicleError
{
    public static final VehicleError INVALID_TOPIC = new VehicleError(ID_INVALID_TOPIC, "Topic invalid");
    
    /**
     * Stays 0 until setTopic is called.
     */
    private int fTopic;

    private VehicleError(int errorCode, String errorMessage)
    {
        super(errorCode, errorMessage);
    }

    public static VehicleError getFor(int errorId)
    {
        switch (errorId)
        {
            case ID_INVALID_TOPIC: return INVALID_TOPIC;
            // Unknown ids give null, unlike ValidState.getFor, so callers must check the result.
            default: return null;
        }
    }

    @Override
    public int getTopic()
    {
        return fTopic;
    }

    public void setTopic(int topic)
    {
        fTopic = topic;
    }

    @Override
    public int getErrorCode()
    {
        return getValue();
    }

    @Override
    public String getErrorMessage()
    {
        return getName();
    }
}
