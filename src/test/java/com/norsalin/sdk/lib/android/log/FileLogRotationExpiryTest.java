/*
 * Fills a 100 KB file log until it rotates, then lets its two-second configuration expire and
 * checks that later lines are dropped. Lines go to 1.log in the cache directory, and the rotated
 * backup is 2.log. Expiry needs real time to pass and also the main looper to run the expiry it
 * posted.
 */
package com.norsalin.sdk.lib.android.log;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norsalin.sdk.lib.android.common.SDKInitializer;
import com.norsalin.sdk.test.PlatformHost;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileLogRotationExpiryTest {

    private static final String TAG = "Rotation";

    @Test
    public void fullLogRotatesAndExpiredConfigStopsLogging() throws Exception {
        PlatformHost.install(1, 1, 0, 1);
        SDKInitializer.INSTANCE.init(PlatformHost.app());
        // 100 KB, the smallest size; 2 seconds of logging
        PlatformHost.request(PlatformHost.start(1, 100, 2));
        // 110 lines of 1000 characters each come to at least 110,000 bytes before line headers.
        // That exceeds the 102,400-byte (100 * 1024) limit, so at least one rotation must happen.
        char[] kilobyte = new char[1000];
        Arrays.fill(kilobyte, 'x');
        for (int i = 0; i < 110; i++) {
            Log.e(TAG, new String(kilobyte));
        }
        File cache = PlatformHost.app().getCacheDir();
        File backup = new File(cache, "2.log");
        assertTrue(backup.exists());
        // The rotated backup never holds more than the configured size.
        assertTrue(backup.length() <= 100 * 1024);

        // the config compares with the wall clock, its expiry is posted on the main looper
        Thread.sleep(2100);
        // The 2100 ms sleep passes the two-second lifetime by 100 ms, and idleFor then runs the
        // expiry posted on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Log.e(TAG, "after expiry");
        SDKInitializer.INSTANCE.terminate();

        String log = new String(Files.readAllBytes(new File(cache, "1.log").toPath()));
        // 1.log still holds lines written after the rotation, but not the line logged after
        // expiry.
        assertTrue(log.contains("xxx"));
        assertFalse(log.contains("after expiry"));
    }
}
