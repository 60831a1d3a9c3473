package com.norsalin.sdk.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.norsalin.sdk.lib.android.log.FileLogIntentService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.function.ThrowingRunnable;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Plays the host's part under Robolectric: installs the vehicle platform package with its SDK
 * version meta-data, binds the clients to the stand-in platform services, and sends the platform's
 * log requests to FileLogIntentService.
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

    /**
     * Starts a stand-in platform service and hands its binder to bindService for the client's
     * intent: the action plus the explicit component the client sets.
     */
    public static <S extends Service> S bind(Class<S> service, String action) {
        S platformService = Robolectric.setupService(service);
        Intent intent = new Intent(action).setComponent(new ComponentName(PLATFORM, service.getName()));
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(),
                platformService.onBind(intent));
        return platformService;
    }

    /**
     * The platform refuses one bind: connect throws and leaves the client free. The next connect
     * binds, and a disconnect before the binder arrives releases that binding.
     */
    public static void refuseBindThenDisconnectEarly(Class<? extends Throwable> refusal, ThrowingRunnable connect,
            Runnable disconnect) throws Throwable {
        shadowOf(app()).setThrowInBindService(new SecurityException("denied"));
        assertThrows(refusal, connect);
        shadowOf(app()).setThrowInBindService(null);
        connect.run();
        disconnect.run();
        assertEquals(1, shadowOf(app()).getUnboundServiceConnections().size());
        idle();
    }

    /** Runs what is due on the main looper, where the clients' callbacks arrive. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Intent start(int level, int sizeKilobytes, int durationSeconds) {
        return new Intent("com.norsalin.sdk.action.log.START").putExtra("FILE_LOG_LEVEL", level)
                .putExtra("FILE_LOG_SIZE", sizeKilobytes).putExtra("FILE_LOG_DURATION", durationSeconds);
    }

    public static Intent upload(int selectionMode) {
        return new Intent("com.norsalin.sdk.action.log.UPLOAD").putExtra("SELECTION_MODE", selectionMode);
    }

    /**
     * Starts FileLogIntentService with the requests, as the platform does, handled one after the
     * other by one service, and returns the first answer.
     */
    public static Intent request(Intent... requests) throws InterruptedException {
        // Robolectric records bound services as started ones too
        shadowOf(app()).clearStartedServices();
        FileLogIntentService service = Robolectric.buildIntentService(FileLogIntentService.class).create().get();
        for (Intent request : requests) {
            // as the service's worker thread hands each started intent on
            ReflectionHelpers.callInstanceMethod(service, "onHandleIntent", ClassParameter.from(Intent.class, request));
        }
        Intent answer = shadowOf(app()).getNextStartedService();
        // an upload answers from its own thread once the zip is written
        for (int i = 0; answer == null && i < 500; i++) {
            Thread.sleep(20);
            answer = shadowOf(app()).getNextStartedService();
        }
        return answer;
    }

    /** Reads the zip behind an upload answer through the ContentResolver, as the platform does. */
    public static List<String> zipEntries(Uri zip) throws IOException {
        List<String> names = new ArrayList<>();
        try (ZipInputStream in = new ZipInputStream(app().getContentResolver().openInputStream(zip))) {
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                names.add(entry.getName());
            }
        }
        return names;
    }
}
