/*
 * Checked exception that SDKUtil throws when neither known platform package is installed;
 * DriverDistractionClient wraps it when binding fails.
 */
package com.norsalin.sdk.lib.android.common;

/**
 * Exception for SDKUtil (getPlatformPackageName).
 * 
 * 
 */
public class PlatformResolverException extends Exception {

	public PlatformResolverException(String message) {
		super(message);
	}

	public PlatformResolverException(String message, Throwable cause) {
		super(message, cause);
	}

	public PlatformResolverException(Throwable cause) {
		super(cause);
	}
}
