package com.norsalin.sdk.lib.android.log.impl;

import android.content.Context;

import java.io.File;

/**
 * Keep all application specific log file paths and names at {@link Context#getCacheDir() cache location}
 * of the containing module.
 * <p/>
 * As those files are cached they are not bound to storage device restrictions nor the availability
 * of the SD card.
 * 
 */
final class FileLogFiles {

	/**
	 * Fixed names behind getLogFile, getBackupFile and getCrashFile, all in the cache directory.
	 */
	private static final String LOG = "1.log";
	private static final String BACKUP = "2.log";
	private static final String CRASH = "crash.log";

	private static FileLogFiles INSTANCE;


	private final File fLog;
	private final File fBackup;
    private final File fCrash;
	private final File fZip;

	private FileLogFiles(final Context aContext) {
		// On Android, the system may delete cache files when storage runs low.
		final File cacheDir = aContext.getCacheDir();
		
		// remark for the DATA information: parent has to be an existing directory, otherwise the following files could not be created. 
		fLog = new File(cacheDir, LOG);
		fBackup = new File(cacheDir, BACKUP);
        fCrash = new File(cacheDir, CRASH);
		// The zip is named after the package, for example <package name>.zip.
		fZip = new File(cacheDir, aContext.getPackageName() + ".zip");
	}

	File getLogFile() {
		return fLog;
	}

	File getBackupFile() {
		return fBackup;
	}

    File getCrashFile() {
        return fCrash;
    }

	File getZipFile() {
		return fZip;
	}
	
	/**
	 * Allowed once per process. A second call throws IllegalStateException, so callers check
	 * isInitialized first.
	 */
	static void init(final Context aContext) {
		if (INSTANCE != null) {
			throw new IllegalStateException();
		}
		
		INSTANCE = new FileLogFiles(aContext);
	}
	
	static boolean isInitialized() {
	    return INSTANCE != null;
	}

	/**
	 * Throws until init has run. Every file getter depends on this.
	 */
	static FileLogFiles getInstance() {
		if (INSTANCE == null) {
			throw new IllegalStateException();
		}
		
		return INSTANCE;
	}
}
