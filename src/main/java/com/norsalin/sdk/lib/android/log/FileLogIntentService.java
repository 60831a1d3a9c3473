package com.norsalin.sdk.lib.android.log;

import com.norsalin.sdk.lib.android.log.impl.AbstractFileLogIntentServiceAccess;

/**
 * This is SDK customer background service to receive start and upload intents
 * from ground, configure the log level, size, duration and upload reports to ground.
 *
 */
public class FileLogIntentService extends AbstractFileLogIntentServiceAccess{
	public static final String TAG = "FileLogIntentService";
	
	public FileLogIntentService() {
		// TAG is handed to IntentService as the name of its worker thread.
		super(TAG);
	}
}
