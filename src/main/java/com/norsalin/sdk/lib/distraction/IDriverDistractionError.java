package com.norsalin.sdk.lib.distraction;

import com.norsalin.sdk.lib.common.IApiError;

/**
 * Interface of any error which shall be mapped to the full error range of the
 * distraction module.
 * 
 */
public interface IDriverDistractionError extends IApiError {
	/** an event listener was unable to be registered. Please see getErrorMessage(). */
	public static final int ID_EVENT_LISTENER_REGISTRATION_DENIED = -1;
}
