package com.norsalin.sdk.lib.android.common;

import android.content.Context;

import com.norsalin.sdk.lib.android.log.impl.FileLogWrapperAccess;
import com.norsalin.sdk.lib.android.version.InvalidVersionException;
import com.norsalin.sdk.lib.android.version.SdkVersionUtils;

/**
 * Initializer for the SDK.
 * init-method must be called before any other method is used.
 * Call it either at your program entry point, 
 * or lazy once in your SDK calling methods.
 * 
 * After use, call terminate().
 * 
 * 
 */
public final class SDKInitializer {
	/** Public accessor */
	public static final SDKInitializer INSTANCE = new SDKInitializer();
	/**
	 * Guarded by the instance lock, since every method reading or writing it is synchronized.
	 */
	private boolean fIsInitialized;

	private static final String ERROR_NOT_INITIALIZED = "SDK not initialized. Please use 'SDKinitializer.INSTANCE.init(Context)' at your program entry point.";
	private static final String ERROR_INITIALIZED = "SKD already initialized.";


	private SDKInitializer(){
		// prevent instantiation of this class to force the singleton usage
	}
	
	/** Initialize the sdk. Call only once! */
	public synchronized void init(Context aContext) throws SDKInitializerException, InvalidVersionException{
		if(isInitialized()){
			throw new SDKInitializerException(ERROR_INITIALIZED);	
		}
		// The application context is passed on because it lives as long as the process, unlike an
		// Activity the caller may pass in.
		Context appContext = aContext.getApplicationContext();
		FileLogWrapperAccess.initFileLogging(appContext);
        // The flag is set before the version check. If that check throws, the SDK still counts as
        // initialized and file logging keeps running, so a second init() fails with
        // ERROR_INITIALIZED until terminate() is called.
        fIsInitialized = true;
        // throws exception if lib version is incompatible to platform api version
		SdkVersionUtils.checkLibVersionCompatibility(appContext);
	}
	
	/** Check if sdk is initialized, so init() was called before*/
	public synchronized boolean isInitialized(){
		return fIsInitialized;
	}
	
	/** Terminates the SDK, use when finished -> e.g. close file handler streams */
	public synchronized void terminate() throws SDKInitializerException{
		if(!isInitialized()){
			throw new SDKInitializerException(ERROR_NOT_INITIALIZED);	
		}
		// Logging stops before the flag is cleared. A second terminate() without a new init()
		// throws.
		FileLogWrapperAccess.stopFileLogging();
        fIsInitialized = false;
	}
}
