/*
 * Checked exception thrown by DriverDistractionClient for a repeated connect, a failed or
 * forbidden bind, an unresolved platform package, calls made before the service is bound, and
 * wrapped RemoteExceptions.
 */
package com.norsalin.sdk.lib.android.distraction;

/**
 * Checked Exception for DriverDistraction Client handling / setup.
 * 
 * 
 */
public class DriverDistractionClientException extends Exception {

	private static final long serialVersionUID = 1L;

	public DriverDistractionClientException(String message, Throwable cause) {
		super(message, cause);
	}
	
	public DriverDistractionClientException(String message) {
		super(message);
	}

    /**
     * Used to wrap a RemoteException from listener registration, so the message comes from the
     * cause.
     */
    public DriverDistractionClientException(Throwable cause) {
        super(cause);
    }
}
