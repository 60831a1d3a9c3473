package com.norsalin.sdk.lib.android.log.impl;

import com.norsalin.sdk.lib.android.log.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Appends log text to one file and, when the size limit would be exceeded, moves it to a single
 * backup file. Messages are dropped while no stream is open.
 */
class FileWriter implements IFileWriter, IFileLogConfigListener {

	private static final String TAG = "FileWriter";

	/**
	 * Buffer size
	 */
	private static final int BUFFER_SIZE = 1024;

	/**
	 * Current log size
	 */
	private long fCurrentLogSizeBytes = 0;

	/**
	 * Maximum log size
	 */
	private long fMaxLogSizeBytes = Long.MAX_VALUE;

	/**
	 * Output stream
	 */
	private OutputStream fCurrentStream = null;

	/**
	 * Log file
	 */
	private final File fLogFile;

	/**
	 * Backup file
	 */
	private final File fBackupFile;

	/**
	 * Constructor
	 */
	public FileWriter() {

		// initialize log file
		fLogFile = FileLogFiles.getInstance().getLogFile();
		fBackupFile = FileLogFiles.getInstance().getBackupFile();

		Log.d(TAG, "Log file: " + fLogFile.getAbsolutePath());
		Log.d(TAG, "Backup file: " + fBackupFile.getAbsolutePath());

	}

	/**
	 * Closes the current stream
	 */
	public synchronized void close() {
		if (null != fCurrentStream) {
			try {
				fCurrentStream.close();
			} catch (IOException e) {
				// ignore
			} finally {
				fCurrentStream = null;
				fCurrentLogSizeBytes = 0;
			}
			Log.d(TAG, "File log stream closed");
		}
	}

	/**
	 * Get all logs available for current application
	 *
	 * @return List of all available logs (up to 2)
	 */
	public ArrayList<File> getAvailableLogs() {
		ArrayList<File> result = new ArrayList<File>(2);
		result.add(fLogFile);
		result.add(fBackupFile);
		return result;
	}

	/**
	 * Opens the log file as an output stream.
	 */
	private void open() {

		if (null == fCurrentStream) {
			try {
				FileOutputStream fileOut = new FileOutputStream(fLogFile, true);
				fCurrentStream = new BufferedOutputStream(fileOut, BUFFER_SIZE);
				// The file is opened in append mode, so the size count starts from the bytes
				// already in it.
				fCurrentLogSizeBytes = fLogFile.length();
			} catch (FileNotFoundException e) {
				fCurrentStream = null;
				fCurrentLogSizeBytes = 0;
				Log.e(TAG, "Could not open file stream in " + fLogFile.getAbsolutePath(), e);
			}
		}
	}

	/**
	 * Backups log file by renaming it to the backup file name.
	 */
	private void backupLogFile() {

		boolean needsReopen = false;
		
		if (null != fCurrentStream) {
			needsReopen = true;
			// close() resets the size counter to 0; open() then reads the length of the new, empty
			// log file.
			close();
		}
		
		// The old backup is deleted first so the rename can take its name. Only one backup
		// generation is kept.
		fBackupFile.delete();
		fLogFile.renameTo(fBackupFile);
		
		if (needsReopen) {
			open();
		}

		Log.d(TAG, "Log backup completed");

	}

	/**
	 * Writes message to the log.
	 *
	 * @param message Message to write
	 */
	@Override
	public void write(String message) {

		// Until a configuration enables logging, write() returns without doing anything.
		if (null == fCurrentStream) {
			// this way we permanently avoid I/O errors
			return;
		}

		// write data to buffer
		byte[] data = message.getBytes();
		// The size is counted in encoded bytes, not characters.
		long dataLength = data.length;

		// The file is rotated before the write. With a limit of 1024, 1000 bytes written and a 30
		// byte message, the message starts the fresh file. A message larger than the limit is
		// still written whole.
		if ((fCurrentLogSizeBytes + dataLength) > fMaxLogSizeBytes) {
			backupLogFile();
		}

		try {
			fCurrentStream.write(data);
			fCurrentLogSizeBytes += dataLength;
		} catch (IOException e) {
			Log.e(TAG, "IOException while writing " + fLogFile.getAbsolutePath(), e);
		} catch (NullPointerException e) {
			Log.e(TAG, "NullPointerException while writing " + fLogFile.getAbsolutePath(), e);
		}
	}

	
	/**
	 * Handler for notification on configuration changes<br>
	 * This must not throw exceptions
	 *
	 * @param data Configuration data
	 */
	@Override
	public void onConfigurationChanged(IFileLogConfig data) {
		if (data.loggingEnabled()) {
			// initialize parameters
			fMaxLogSizeBytes = data.getLogSizeKilobytes() * 1024L;
			
			// A lowered limit takes effect at once by rotating a file that is already too large.
			if (fCurrentLogSizeBytes >= fMaxLogSizeBytes) {
				backupLogFile();
			}
			
			// open() does nothing when a stream is already open.
			open();
		} else {
			close();
		}
	}


}
