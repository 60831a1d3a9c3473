package com.norsalin.sdk.lib.android.vehicle;

import com.norsalin.sdk.lib.vehicle.IVehicleError;
import com.norsalin.sdk.lib.vehicle.IVehicleMessage;

/**
 * Callback Interface for vehicle interface.<br>
 * <p>
 * You must register a callback receiver upon initialization in the VehicleClient Class
 * 
 */
public interface IVehicleClientCallback {

    /**
     * Interface Method:
     * <p>
     * Receives the message.getData();
     * 
     * @param message
     *            - received vehicle data
     */
    void handleVehicleMessage(IVehicleMessage message);

    /**
     * the client is connected to the vehicle service
     * you are now able to read vehicle data.
     */
    void onVehicleClientConnected();

    /**
     * The client is disconnected from the vehicle service.
     */
    void onVehicleClientDisconnected();

    /**
     * Called, if an error occurs during data gathering from a dedicated topic.
     * The data gathering from the topic will be stopped.
     * 
     * @param error
     *            - The occurred error.
     */
    void onError(IVehicleError error);

}
