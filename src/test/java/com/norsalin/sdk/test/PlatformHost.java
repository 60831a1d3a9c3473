package com.norsalin.sdk.test;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

/**
 * Plays the host's part under Robolectric: installs the vehicle platform package with its SDK
 * version meta-data.
 */
public final class PlatformHost {

    public static final String PLATFORM = "com.norsalin.android.dispopilot.abb";

    private PlatformHost() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void install(int major, int minor, int bugfix, int build) {
        Bundle metaData = new Bundle();
        metaData.putInt("norsalin.sdk.version.major", major);
        metaData.putInt("norsalin.sdk.version.minor", minor);
        metaData.putInt("norsalin.sdk.version.bugfix", bugfix);
        metaData.putInt("norsalin.sdk.version.build", build);
        PackageInfo platform = new PackageInfo();
        platform.packageName = PLATFORM;
        platform.applicationInfo = new ApplicationInfo();
        platform.applicationInfo.packageName = PLATFORM;
        platform.applicationInfo.metaData = metaData;
        shadowOf(app().getPackageManager()).installPackage(platform);
    }
}
