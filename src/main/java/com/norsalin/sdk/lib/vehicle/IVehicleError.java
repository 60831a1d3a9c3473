package com.norsalin.sdk.lib.vehicle;

/**
 * Error related to vehicle
 */
public interface IVehicleError
{
    /**
     * Invalid topic error id
     */
    int ID_INVALID_TOPIC = -1;
    
    /**
     * Get topic related to this error
     * @return topic
     */
    int getTopic();
    
    /**
     * Get error code.
     * @return error's ID
     */
    int getErrorCode();

    /**
     * Get error message
     * @return error's message
     */
    String getErrorMessage();

}
