package com.norsalin.sdk.lib.android.version;

import com.norsalin.sdk.lib.version.SdkVersion;

/**
 * Exception for expressing invalid versions between the com.norsalin.platform.service 
 * and the SDK libraries id.
 * 
 */
public class InvalidVersionException extends Exception {
	private static final long serialVersionUID = -7466253692694870513L;

	/**
	 * Kept as fields so handlers can inspect both versions without parsing the message text.
	 */
	private SdkVersion fLibVersion;
	private SdkVersion fPlatformVersion;

	/**
	 * Creates a new instance of {@link InvalidVersionException} with the given
	 * lib and platform versions.
	 * 
	 * @param libVersion
	 *            the SDK versions from the libraries.
	 * @param platformVersion
	 *            the SDK versions from the com.norsalin.platform.service.
	 */
	public InvalidVersionException(SdkVersion libVersion, SdkVersion platformVersion) {
		// Both versions are dereferenced to build the message, so this constructor needs non-null
		// arguments for both.
		super("SDK lib version " + libVersion.getVersionCode() + " not compatible to SDK platform version "
				+ platformVersion.getVersionCode());
		fLibVersion = libVersion;
		fPlatformVersion = platformVersion;
	}

	/**
	 * Creates a new instance of {@link InvalidVersionException} with the given
	 * detailed message and lib and platform versions.
	 * 
	 * @param detailMessage
	 *            the detailed message to log.
	 * @param libVersion
	 *            the SDK versions from the libraries.
	 * @param platformVersion
	 *            the SDK versions from the com.norsalin.platform.service.
	 */
	public InvalidVersionException(String detailMessage, SdkVersion libVersion, SdkVersion platformVersion) {
		// The caller's message replaces the generated one, and neither version is dereferenced
		// here.
		super(detailMessage);
		fLibVersion = libVersion;
		fPlatformVersion = platformVersion;
	}

	/**
	 * Returns the lib versions of this exception.
	 * 
	 * @return the lib versions of this exception.
	 */
	public SdkVersion getLibVersion() {
		return fLibVersion;
	}

	/**
	 * Returns the platform versions of this exception.
	 * 
	 * @return the platform versions of this exception.
	 */
	public SdkVersion getPlatformVersion() {
		return fPlatformVersion;
	}

}
