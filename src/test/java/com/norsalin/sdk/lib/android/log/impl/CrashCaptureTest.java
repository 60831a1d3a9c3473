/*
 * Sets up the files and preferences an earlier run leaves behind when it stops partway through
 * cleaning the logs. It then checks that init finishes that cleanup and resumes logging with the
 * stored configuration without a new START. Next, a thread dies with an uncaught exception: the
 * report must land in crash.log, and the handler set before init must still receive the exception.
 * Uploads 1, 2 and 0 must zip crash.log only, 1.log only, and both.
 */
package com.norsalin.sdk.lib.android.log.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.norsalin.sdk.lib.android.common.SDKInitializer;
import com.norsalin.sdk.lib.android.log.Log;
import com.norsalin.sdk.test.PlatformHost;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashCaptureTest {

    @Test
    public void nextStartFinishesCleanupResumesLoggingAndCapturesCrashes() throws Exception {
        Application app = PlatformHost.app();
        File cache = app.getCacheDir();
        File log = new File(cache, "1.log");
        File crash = new File(cache, "crash.log");
        // an earlier run stored its config and stopped while cleaning the logs
        FileLogPreferences.storeConfiguration(app, new FileLogConfig(3, 100, 600));
        // Recording CLEAN_LOGS as the pending job is what makes init run the cleanup.
        FileLogPreferences.setCleanupJob(app, FileLogCleaner.CLEAN_LOGS);
        Files.write(log.toPath(), "old run\n".getBytes());
        Files.write(crash.toPath(), "old crash\n".getBytes());
        Files.write(new File(cache, "com.Rendara.SmartFlow.zip").toPath(), new byte[] {1});
        // The platform is installed only after the leftover state exists, so init sees that state.
        PlatformHost.install(1, 1, 0, 1);
        // the process's own handler, which ends the process on a device
        List<Throwable> passedOn = new ArrayList<>();
        // Set before init, so this is the default handler in place when init runs. The passedOn
        // assertion shows the exception is still handed on to it.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> passedOn.add(e));

        SDKInitializer.INSTANCE.init(app);

        // NO_JOB shows that init cleared the pending job after cleaning.
        assertEquals(FileLogCleaner.NO_JOB, FileLogPreferences.getCleanupJob(app));
        assertFalse(crash.exists());
        assertFalse(new File(cache, "com.Rendara.SmartFlow.zip").exists());
        // No START request was sent, so this line is written only if the stored configuration was
        // resumed.
        Log.i("Crash", "resumed");

        Thread worker = new Thread(() -> {
            throw new IllegalStateException("boom");
        }, "worker");
        worker.start();
        // The uncaught-exception handler runs on the dying thread before it ends, so join returns
        // only after the report is written.
        worker.join();

        String report = new String(Files.readAllBytes(crash.toPath()));
        // The report starts with the thread name, then the exception's type and message.
        assertTrue(report, report.contains("Exception in: worker\njava.lang.IllegalStateException: boom"));
        assertEquals("boom", passedOn.get(0).getMessage());

        assertEquals(Arrays.asList("crash.log"), PlatformHost.zipEntries(PlatformHost.request(PlatformHost.upload(1)).getData()));
        assertEquals(Arrays.asList("1.log"), PlatformHost.zipEntries(PlatformHost.request(PlatformHost.upload(2)).getData()));
        assertEquals(Arrays.asList("1.log", "crash.log"),
                PlatformHost.zipEntries(PlatformHost.request(PlatformHost.upload(0)).getData()));
        String logged = new String(Files.readAllBytes(log.toPath()));
        assertTrue(logged.contains("| resumed\n"));
        // The old content is gone, which shows the cleanup emptied 1.log before logging resumed.
        assertFalse(logged.contains("old run"));
    }
}
