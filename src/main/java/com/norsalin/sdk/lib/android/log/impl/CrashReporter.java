package com.norsalin.sdk.lib.android.log.impl;

import com.norsalin.sdk.lib.android.log.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Class to serialize uncaught exeptions to file.
 */
class CrashReporter implements Thread.UncaughtExceptionHandler {

	private static final String TAG = "CrashReporter";
	private static final int BUFFER_SIZE = 1024;
	
	public final File fCrashFile;

	/** The handler that was in place before, which still gets every uncaught exception. */
	private final Thread.UncaughtExceptionHandler fPreviousHandler;
	

    /**
     * Constructing an instance replaces the process-wide default uncaught exception handler.
     * FileLogFiles must already be initialized, or getCrashFile throws IllegalStateException.
     */
    public CrashReporter() {
        // Set crash reporter as the default exception handler
        fPreviousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        fCrashFile = FileLogFiles.getInstance().getCrashFile();
    }

    public void clear() {
        fCrashFile.delete();
    }

    private byte[] reportAsBytes(final Thread aThread, final Throwable aException) {
        StringBuffer report = new StringBuffer();
        report.append("\n");
        report.append("Exception in: ");
        report.append(aThread.getName());
        report.append("\n");
        report.append(Log.getStackTraceString(aException));
        // getBytes uses the platform default charset.
        return report.toString().getBytes();
    }

    @Override
    public void uncaughtException(final Thread aThread, final Throwable aException) {
        // Opened in append mode, so reports from several crashes accumulate until clear
        // deletes the file.
        try (final FileOutputStream fos = new FileOutputStream(fCrashFile.getAbsolutePath(), true);
        		final BufferedOutputStream buf = new BufferedOutputStream(fos, BUFFER_SIZE)) {
        	buf.write(reportAsBytes(aThread, aException));

        	// also print to log cat just in case
        	android.util.Log.e(CrashReporter.TAG, "error", aException);
 
        } catch (final FileNotFoundException e) {
            // Just ignore
        	Log.e(TAG, "Could not open stream for crash reporting", e);
        } catch (final IOException e) {
            // Just ignore
        	Log.e(TAG, "Could not write crash report", e);
        }
        // the previous handler ends the process as before
        if (fPreviousHandler != null) {
        	fPreviousHandler.uncaughtException(aThread, aException);
        }
    }
}
