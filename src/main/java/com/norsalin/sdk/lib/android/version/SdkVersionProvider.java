/*
 * Looks up two SDK versions and caches each in its own static field. The platform version comes
 * from the manifest metadata of an installed package, and the lib version comes from a properties
 * asset bundled with the app. Once a getter has cached a value, later calls skip the lookup and
 * return it. A failed lookup caches nothing, so the next call tries again.
 */
package com.norsalin.sdk.lib.android.version;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;

import com.norsalin.sdk.lib.android.log.Log;
import com.norsalin.sdk.lib.version.SdkVersion;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Properties;

/**
 * Searches SDK platform and lib version info.
 * 
 */
final class SdkVersionProvider {
	private static final String TAG = "SdkVersionProvider";

	/**
	 * If both packages are installed, whichever the package manager lists last is used.
	 */
	private static final String ABB_PACKAGE_NAME = "com.norsalin.android.dispopilot.abb";
	private static final String GUIDE2_PACKAGE_NAME = "com.norsalin.android.dispopilot.guide2";

	/**
	 * These are metadata keys in the platform package's manifest; Bundle.getInt returns 0 for any
	 * key that is absent.
	 */
	private static final String APP_INFO_KEY_MAJOR = "norsalin.sdk.version.major";
	private static final String APP_INFO_KEY_MINOR = "norsalin.sdk.version.minor";
	private static final String APP_INFO_KEY_BUGFIX = "norsalin.sdk.version.bugfix";
	private static final String APP_INFO_KEY_BUILD = "norsalin.sdk.version.build";

	/**
	 * These are keys in the bundled properties asset, and each must hold a decimal integer.
	 */
	private static final String PROP_KEY_MAJOR = "sdk_version_major";
	private static final String PROP_KEY_MINOR = "sdk_version_minor";
	private static final String PROP_KEY_BUGFIX = "sdk_version_bugfix";
	private static final String PROP_KEY_BUILD = "sdk_version_build";

	private static final String LIB_VERSION_FILE = "sdk_version.properties";

	/**
	 * Both stay null until the first successful lookup and are shared by every caller in the
	 * process.
	 */
	private static SdkVersion sLibVersion;
	private static SdkVersion sPlatformVersion;

	private SdkVersionProvider() {
	}

	/**
	 * Returns the SDK platform version found in the package.
	 * 
	 * @param context
	 *            application context.
	 * @return SdkVersion SDK platform version string
	 */
	static SdkVersion getPlatformVersion(Context context) {

		Log.i(TAG, "getPlatformVersion, platformVersion = " + sPlatformVersion);

		if (sPlatformVersion == null) {
			PackageManager packageManager = context.getPackageManager();
			// GET_META_DATA is what fills ApplicationInfo.metaData; without it metaData is null
			// and the lookup falls back to the dummy version.
			List<ApplicationInfo> packages = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);

			// the name of the etg package could be at first
			ApplicationInfo etgInfo = null;
			for (ApplicationInfo ai : packages) {
				if (GUIDE2_PACKAGE_NAME.equals(ai.packageName) || ABB_PACKAGE_NAME.equals(ai.packageName)) {
					etgInfo = ai;
				}
			}

			if (etgInfo != null && etgInfo.metaData != null) {
				// A missing key reads as 0, so metadata holding only major 3 yields version
				// 3.0.0.0.
				int major = etgInfo.metaData.getInt(APP_INFO_KEY_MAJOR);
				int minor = etgInfo.metaData.getInt(APP_INFO_KEY_MINOR);
				int bugfix = etgInfo.metaData.getInt(APP_INFO_KEY_BUGFIX);
				int buildNumber = etgInfo.metaData.getInt(APP_INFO_KEY_BUILD);
				sPlatformVersion = new SdkVersion(major, minor, bugfix, buildNumber);
				Log.d(TAG, "platformVersion = " + sPlatformVersion);
			} else {
				// the dummy version is not cached, so the lookup is retried next time
				SdkVersion dummyVersion = new SdkVersion(-1, -1, -1, -1);
				Log.d(TAG, "Could not find metadata info, returning dummy platformVersion = " + dummyVersion);
				return dummyVersion;
			}

		}

		return sPlatformVersion;
	}

	/**
	 * Returns the SDK lib version found in the libraries.
	 * 
	 * @param context
	 *            application context.
	 * @return SdkVersion SDK lib version string
	 */
	static SdkVersion getLibVersion(Context context) {

		Log.i(TAG, "getSdkLibVersion, libVersion = " + sLibVersion);

		if (sLibVersion == null) {
			AssetManager assetManager = context.getResources().getAssets();

			Properties props = null;
			// If the asset is missing, open throws an IOException, which is caught below, and null
			// is returned.
			try (InputStream propsIs = assetManager.open(LIB_VERSION_FILE)) {
				props = new Properties();
				props.load(propsIs);

				// A missing or non-numeric property makes parseInt throw a NumberFormatException,
				// which the IOException handler does not catch, so it reaches the caller.
				sLibVersion = new SdkVersion(Integer.parseInt(props.getProperty(PROP_KEY_MAJOR)),
						Integer.parseInt(props.getProperty(PROP_KEY_MINOR)),
						Integer.parseInt(props.getProperty(PROP_KEY_BUGFIX)),
						Integer.parseInt(props.getProperty(PROP_KEY_BUILD)));
				Log.d(TAG, "libVersion = " + sLibVersion);

			} catch (IOException ioe) {
				Log.e(TAG, "getSdkLibVersion failed, libVersion = null", ioe);
			}
		}

		return sLibVersion;
	}
}
