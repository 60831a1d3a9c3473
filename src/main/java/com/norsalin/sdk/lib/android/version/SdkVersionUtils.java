package com.norsalin.sdk.lib.android.version;

import android.content.Context;

import com.norsalin.sdk.lib.version.SdkVersion;

/**
 * Utility class for accessing {@link SdkVersion} information.
 * 
 */
public final class SdkVersionUtils {

	/**
	 * Checks if the version of the currently used libraries are compatible with
	 * the version of the com.norsalin.platform.service.
	 * 
	 * @param context
	 *            application context
	 * @throws InvalidVersionException
	 *             if the versions are not compatible.
	 */
	public static void checkLibVersionCompatibility(Context context) throws InvalidVersionException {

		// This is null when the version asset cannot be read.
		SdkVersion libVersion = getLibVersion(context);
		SdkVersion platformVersion = getPlatformVersion(context);

		if (libVersion == null) {
			throw new InvalidVersionException("SDK lib version could not be read", libVersion, platformVersion);
		}

		// The major part is checked first, so a major mismatch gets its own message even if the
		// minor parts also disagree.
		if (!libVersion.isMajorCompatibleTo(platformVersion)) {
			throw new InvalidVersionException("SDK lib version " + libVersion.getVersionCode()
					+ " not major compatible to SDK platform version " + platformVersion.getVersionCode()
					+ " (major versions must be equal)", libVersion, platformVersion);
		}

		// As the message states, a lib minor of 3 passes against a platform minor of 5 but fails
		// against 1.
		if (!libVersion.isMinorCompatibleTo(platformVersion)) {
			throw new InvalidVersionException("SDK lib version " + libVersion.getVersionCode()
					+ " not minor compatible to SDK platform version " + platformVersion.getVersionCode()
					+ " (lib minor version must be less than or equal to platform minor version)", libVersion,
					platformVersion);
		}
	}

	/**
	 * Returns true, if the versions are compatible.
	 * 
	 * @param context
	 *            application context
	 * @return true, if the versions are compatible.
	 */
	public static boolean isLibVersionCompatibility(Context context) {
		SdkVersion libVersion = getLibVersion(context);
		SdkVersion platformVersion = getPlatformVersion(context);

		// Only isMinorCompatibleTo is consulted here, while checkLibVersionCompatibility also
		// checks the major part first.
		return libVersion != null && libVersion.isMinorCompatibleTo(platformVersion);
	}

	/**
	 * Returns the {@link SdkVersion} of the used SDK interface library.
	 * 
	 * @param context
	 *            application context
	 * @return {@link SdkVersion} of this SDK interface library, or
	 *         <code>null</code> if the version information could not be read.
	 */
	public static SdkVersion getLibVersion(Context context) {
		return SdkVersionProvider.getLibVersion(context);
	}

	/**
	 * Returns the {@link SdkVersion} of the com.norsalin.platform.service.
	 * 
	 * @param context
	 *            application context
	 * @return {@link SdkVersion} of the com.norsalin.platform.service this application
	 *         shall run on.
	 */
	public static SdkVersion getPlatformVersion(Context context) {
		// This can be the uncached -1.-1.-1.-1 version when no platform package metadata is found.
		return SdkVersionProvider.getPlatformVersion(context);
	}
}
