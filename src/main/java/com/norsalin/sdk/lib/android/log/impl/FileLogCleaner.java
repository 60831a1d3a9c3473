package com.norsalin.sdk.lib.android.log.impl;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Helper methods for cleaning the log files and the zip file. Both record the running cleanup job in the
 * preferences while they work.
 * 
 */
final class FileLogCleaner {

    static final int CLEAN_LOGS = 1;
    static final int CLEAN_ZIP = 2;
    static final int NO_JOB = 0;

    private final Context fContext;

    /**
     * The singleton
     */
    private static FileLogCleaner INSTANCE;


	private FileLogCleaner(final Context aContext) {
		// Only the application context is kept, whatever context the caller passes.
		this.fContext = aContext.getApplicationContext();
	}

	/**
	 * @return <code>true</code>, if logs existed and could be deleted; <code>false</code> otherwise.
	 */
	boolean cleanLogs() {		
    	// The job marker is set before deleting and reset to NO_JOB afterwards. A marker other
    	// than NO_JOB left in the preferences means the process stopped during a cleanup.
    	FileLogPreferences.setCleanupJob(fContext, CLEAN_LOGS);

        final List<File> logList = new ArrayList<File>();
        boolean existed = false;
        logList.add(FileLogFiles.getInstance().getLogFile());
        logList.add(FileLogFiles.getInstance().getBackupFile());
        logList.add(FileLogFiles.getInstance().getCrashFile());
        

        if (logList.isEmpty()) { // This should never be, but lets do it this way.
            existed = false;
        } else {
            for (final File file : logList) {
                if (file.exists()) {
                    existed = true;
                    file.delete();
                }
            }
        }


        FileLogPreferences.setCleanupJob(fContext, NO_JOB);
        return existed;
    }

	/**
	 * @return <code>true</code>, if zip existed and could be deleted; <code>false</code> otherwise.
	 */
	boolean cleanZip() {
    	FileLogPreferences.setCleanupJob(fContext, CLEAN_ZIP);
        
        // Getters of FileLogFiles throw IllegalStateException if it was never initialized.
        final File zipFile = FileLogFiles.getInstance().getZipFile();
		boolean existed = zipFile.exists();
		if (existed) {
			zipFile.delete();
		}
		
    	FileLogPreferences.setCleanupJob(fContext, NO_JOB);
    	return existed;
	}

	/**
	 * Lazily created and not synchronized. The first caller's context is used, and later contexts
	 * are ignored.
	 */
	static FileLogCleaner getInstance(final Context aContext) {
		if (INSTANCE == null) {
			INSTANCE = new FileLogCleaner(aContext);
		}
		return INSTANCE;
	}
}
