package com.norsalin.sdk.lib.android.distraction;

import com.norsalin.sdk.lib.distraction.IDriverDistractionError;
import com.norsalin.sdk.lib.distraction.IDriverDistractionEvent;

/**
 * This callback is used from the DriverDistractionClient, when an event or an
 * error occurs. Either Front-End or Framework has to implement this listener to
 * put its implementation.
 * 
 */
public interface IDriverDistractionClientCallback {

	/**
	 * The client listener for receiving the event change.
	 */
	void onDriverDistractionEvent(IDriverDistractionEvent aEvent);

	/**
	 * The client listener for getting the notification after the client of the
	 * DriverDistractionAPI is successfully connected.
	 * For clients of the API: ONLY READY completed AFTER THIS CALLBACK. 
	 */
	void onDriverDistractionClientConnected();
	
	/**
	 * The client listener for getting the notification after the client of the
	 * DriverDistractionAPI is disconnected from the service.
	 */
	void onDriverDistractionClientDisconnected();

	/**
	 * The client listener for receiving error change.
	 */
	void onError(IDriverDistractionError aError);
}
