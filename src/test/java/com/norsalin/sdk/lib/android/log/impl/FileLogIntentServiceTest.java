/*
 * Sends the log service's three requests (START, upload and FILES_PROVIDED) the way the platform
 * does, and checks each RESULT answer. START stores a configuration only when its extras are
 * present. Upload zips the logs and answers with a readable provider URI. FILES_PROVIDED deletes
 * the logs and the zip. REQUEST_ACTION is 0, 1 or 2 for these three requests. RESPONSE_CODE is 0
 * on success and 1 in the two cases here where nothing could be delivered.
 */
package com.norsalin.sdk.lib.android.log.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norsalin.sdk.lib.android.common.SDKInitializer;
import com.norsalin.sdk.lib.android.log.Log;
import com.norsalin.sdk.test.PlatformHost;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileLogIntentServiceTest {

    @Test
    public void startUploadAndFilesProvidedAnswerThePlatform() throws Exception {
        PlatformHost.install(1, 1, 0, 1);
        SDKInitializer.INSTANCE.init(PlatformHost.app());
        File cache = PlatformHost.app().getCacheDir();

        // a START without the three extras answers success and changes nothing
        Intent bare = PlatformHost.request(new Intent("com.norsalin.sdk.action.log.START").putExtra("REQUEST_ID", 1));
        assertAnswer(bare, 1, 0, 0);
        // With no configuration stored, Log.e writes nothing and no 1.log is created.
        Log.e("Upload", "not logged");
        assertFalse(new File(cache, "1.log").exists());
        assertNull(FileLogPreferences.readPersistentConfiguration(PlatformHost.app()));

        // Level 4, 200 KB and 600 seconds are stored as the persistent configuration.
        assertAnswer(PlatformHost.request(PlatformHost.start(4, 200, 600).putExtra("REQUEST_ID", 2)), 2, 0, 0);
        assertEquals(new FileLogConfig(4, 200, 600).toString(),
                FileLogPreferences.readPersistentConfiguration(PlatformHost.app()).toString());
        Log.i("Upload", "logged");

        // a directory in the zip's way: the upload answers no logs, and the next upload still runs
        File blocked = new File(cache, "com.Rendara.SmartFlow.zip/in the way");
        assertTrue(blocked.mkdirs());
        // The directory blocks the zip file, so the upload answers action 1 with response code 1.
        assertAnswer(PlatformHost.request(PlatformHost.upload(0).putExtra("REQUEST_ID", 5)), 5, 1, 1);
        // Both the blocking directory and its parent must go so that the next upload can create
        // the zip file.
        assertTrue(blocked.delete() && blocked.getParentFile().delete());

        Intent uploaded = PlatformHost.request(PlatformHost.upload(0).putExtra("REQUEST_ID", 3));
        assertAnswer(uploaded, 3, 1, 0);
        // The answer grants read permission on its URI, so the platform can open the zip.
        assertTrue((uploaded.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("com.Rendara.SmartFlow.authorities.log.PROVIDER", uploaded.getData().getAuthority());
        assertEquals(Arrays.asList("1.log"), PlatformHost.zipEntries(uploaded.getData()));
        // The zip stays in the cache until the platform reports FILES_PROVIDED.
        assertTrue(new File(cache, "com.Rendara.SmartFlow.zip").exists());

        Intent provided = PlatformHost.request(new Intent("com.norsalin.sdk.action.log.FILES_PROVIDED").putExtra("REQUEST_ID", 4));
        assertAnswer(provided, 4, 2, 0);
        assertFalse(new File(cache, "1.log").exists());
        assertFalse(new File(cache, "com.Rendara.SmartFlow.zip").exists());
        // nothing left to provide
        assertAnswer(PlatformHost.request(new Intent("com.norsalin.sdk.action.log.FILES_PROVIDED").putExtra("REQUEST_ID", 6)), 6, 2, 1);

        // a second upload on the same service while the first zips a large log: the first is answered
        byte[] large = new byte[8 << 20];
        new Random(1).nextBytes(large);
        Files.write(new File(cache, "1.log").toPath(), large);
        // Two uploads reach the same service, and the answer checked is the first one's, with
        // REQUEST_ID 7.
        assertAnswer(PlatformHost.request(PlatformHost.upload(0).putExtra("REQUEST_ID", 7),
                PlatformHost.upload(0).putExtra("REQUEST_ID", 8)), 7, 1, 0);
    }

    /**
     * A missing extra reads as -1, so it fails the matching assertion instead of passing as 0.
     */
    private static void assertAnswer(Intent answer, int requestId, int requestAction, int responseCode) {
        assertEquals("com.norsalin.sdk.action.log.RESULT", answer.getAction());
        assertEquals(requestId, answer.getIntExtra("REQUEST_ID", -1));
        assertEquals(requestAction, answer.getIntExtra("REQUEST_ACTION", -1));
        assertEquals(responseCode, answer.getIntExtra("RESPONSE_CODE", -1));
    }
}
