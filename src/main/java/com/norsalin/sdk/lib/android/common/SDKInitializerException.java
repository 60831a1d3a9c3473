package com.norsalin.sdk.lib.android.common;

/**
 * Checked Exception - thrown by SDKInitializer when init() or terminate() is called in the wrong state. 
 * 
 * 
 */
public final class SDKInitializerException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Checked, so callers of init() and terminate() must handle a call made in the wrong state.
	 */
	public SDKInitializerException() {
        super();
    }

    public SDKInitializerException(String message) {
        super(message);
    }

    public SDKInitializerException(Throwable cause) {
        super(cause);
    }

    public SDKInitializerException(String message, Throwable cause) {
        super(message, cause);
    }
}
