package com.norsalin.sdk.lib.android.common;

import java.util.List;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * SdkUtil for internal sdk usage.
 * 
 * 
 */
public class SDKUtil {
	
	private final static String PLATFORM_ABB = "com.norsalin.android.dispopilot.abb";
	
	private final static String PLATFORM_GUIDE2 = "com.norsalin.android.dispopilot.guide2";
	
	/**
	 * Cached result, read and written only under the SDKUtil class lock. It stays null until a
	 * platform package has been found.
	 */
	private static String PLATFORM;
	
	/**
	 * Returns the name of the currently running platform on the device.
	 * @param aContext any context
	 * @return <b>com.norsalin.android.dispopilot.abb</b> for ABB devices, 
	 * <b>com.norsalin.android.dispopilot.guide2</b> for GUIDE2
	 * @throws PlatformResolverException if the package could not be determined.
	 */
	public static String getPlatformPackageName(Context aContext) throws PlatformResolverException {
		synchronized (SDKUtil.class) {
			if(PLATFORM == null) {
				// Flags 0 asks for no extra metadata. The loop does not stop at a match, so if
				// both packages are installed, the one listed last wins.
				List<ApplicationInfo> appPackages = aContext.getPackageManager().getInstalledApplications(0);
				for (ApplicationInfo pak : appPackages) {
					if(PLATFORM_GUIDE2.equals(pak.packageName)) {
						PLATFORM = PLATFORM_GUIDE2;
					} else if(PLATFORM_ABB.equals(pak.packageName)) {
						PLATFORM = PLATFORM_ABB;
					}
				}
			}
			// A failed lookup is not cached, so the next call scans the installed applications
			// again.
			if(PLATFORM == null) {
				throw new PlatformResolverException("Could not determine Platform package!");
			}
			return PLATFORM;
		}
	}
}
