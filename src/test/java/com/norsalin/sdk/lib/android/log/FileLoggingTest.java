/*
 * Checks file logging from end to end. Log throws before init and writes nothing before a START
 * request. After START at level 2, it keeps the warning and drops the info line. It also checks
 * the answer intent's target, action and extras, and the exact line format written to 1.log.
 */
package com.norsalin.sdk.lib.android.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;

import com.norsalin.sdk.lib.android.common.SDKInitializer;
import com.norsalin.sdk.test.PlatformHost;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileLoggingTest {

    private static final String TAG = "FileLoggingTest";

    @Test
    public void startedLoggingWritesLinesAtOrAboveItsLevel() throws Exception {
        // Log needs an initialized SDK and throws IllegalStateException before init.
        assertThrows(IllegalStateException.class, () -> Log.i(TAG, "before init"));
        PlatformHost.install(1, 1, 0, 1);
        SDKInitializer.INSTANCE.init(PlatformHost.app());
        // Without a configuration this line is not written. The final whole-file match below
        // proves that.
        Log.e(TAG, "no config yet");

        // The REQUEST_ID 7 put on the request must come back unchanged on the answer.
        Intent answer = PlatformHost.request(PlatformHost.start(2, 100, 600).putExtra("REQUEST_ID", 7));

        assertEquals(new ComponentName(PlatformHost.PLATFORM, "com.norsalin.sdk.android.log.LoggingIntentService"),
                answer.getComponent());
        assertEquals("com.norsalin.sdk.action.log.RESULT", answer.getAction());
        assertEquals(7, answer.getIntExtra("REQUEST_ID", -1));
        // REQUEST_ACTION 0 answers a START, and RESPONSE_CODE 0 reports success.
        assertEquals(0, answer.getIntExtra("REQUEST_ACTION", -1));
        assertEquals(0, answer.getIntExtra("RESPONSE_CODE", -1));

        Log.i(TAG, "below warning");
        Log.w(TAG, "kept");
        SDKInitializer.INSTANCE.terminate();

        String log = new String(Files.readAllBytes(new File(PlatformHost.app().getCacheDir(), "1.log").toPath()));
        // matches() must cover the whole file, so the warning line must be the only line. It holds
        // the level letter, local time, UTC time in brackets, a number, the thread name, the tag,
        // and then the message after a space, with the parts separated by '|'.
        assertTrue(log, log.matches("W\\|\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d \\[UTC=\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\]"
                + "\\|\\d+\\|" + Thread.currentThread().getName() + "\\|" + TAG + "\\| kept\n"));
    }
}
