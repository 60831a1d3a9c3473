package com.norsalin.sdk.lib.android.log.impl;

import com.norsalin.sdk.lib.android.log.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * This class allows the creation of a .zip file which is able to hold
 * all log-files written during a logging-session. The zip-file is held as a
 * single file.
 */
class FileLogProvider {
    /** The tag to be used for logging. */
    private static final String TAG = "FileLogProvider";

    /**
     * The buffer size which is used by the zip process.
     */
    private static final int BUFFER_SIZE = 1024;

    /** The listener to be informed when provisioning is finished. */
    private IProvisionFinishedListener fProvisionFinishedListener;

    /** The file in which the log files will be zipped to. */
    private final File fOutputFile;

    /** The files that will be zipped. */
    private volatile File[] fLogFiles;

    /**
     * Zips a number of files.
     */
    public FileLogProvider() {
        // The output path is resolved once per instance, so FileLogFiles must already be
        // initialized when this runs.
        fOutputFile = getOutputFile();
    }

    /**
     * Creates a zip file from the given files on a seperate thread.
     *
     * @param files    The log files to zip. The reference to them is dropped
     *                 once zipping is done.
     * @param listener The listener which will be informed when Provisioning is
     *                 finished.
     */
    void provideZip(final File[] files, final IProvisionFinishedListener listener) {
        // fLogFiles is non-null exactly while a zip runs, which makes it the busy flag. A request
        // arriving meanwhile is logged and dropped, and its listener is never called.
        if (fLogFiles == null) {
            fLogFiles = files;
            fProvisionFinishedListener = listener;

            final Thread thread = new Thread(fProvisionRunnable);
            thread.start();
        } else {
            Log.w(TAG, "provideZip: Operation already in progress");
        }
    }

    /**
     * Gets the target zip outputFile.
     *
     * @return The target file.
     */
    private File getOutputFile() {
        return FileLogFiles.getInstance().getZipFile();
    }

    /**
     * The runnable that performs the actual file zipping and executes the callback method after processing.
     */
    private final Runnable fProvisionRunnable = new Runnable() {

        @Override
        public void run() {
            // FileOutputStream truncates an existing file, so each run overwrites the previous
            // zip.
            final FileOutputStream fileOutputStream = openFileOutputStream();
            if (fileOutputStream == null) {
                // no zip could be written: free the provider and report no archive
                fLogFiles = null;
                fProvisionFinishedListener.onProvisionFinished(null);
                return;
            }
            final ZipOutputStream zipOutputStream = new ZipOutputStream(new BufferedOutputStream(fileOutputStream));
            for (File zipFile : fLogFiles) {
                writeFileToZip(zipOutputStream, zipFile);
            }
            File zipFile = finalizeZipStream(zipOutputStream);
            // The busy flag is cleared once the archive is closed and before the callback, so the
            // listener may start another provideZip from within onProvisionFinished.
            fLogFiles = null;
            // The listener receives null when closing the archive failed.
            fProvisionFinishedListener.onProvisionFinished(zipFile);
        }
    };

    /**
     * Creates a file-output stream. If the file does not exist, it creates one.
     *
     * @return the non null file output stream, null in case of problem occur.
     */
    private FileOutputStream openFileOutputStream() {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(fOutputFile);
        } catch (FileNotFoundException e) {
            Log.e(TAG, "Could not open file output stream for " + fOutputFile.getAbsolutePath(), e);
        }
        return fos;
    }

    /**
     * This method writes the given successfully opened file to the ZipOutputStream provided.
     *
     * @param zos     is the ZipOutputStream that the file should be added to.
     * @param logFile The File which should be added
     */
    private void writeFileToZip(final ZipOutputStream zos, final File logFile) {
        final byte[] data = new byte[BUFFER_SIZE];
        int count;
        try (final FileInputStream fileInputStream = new FileInputStream(logFile);
                BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream, BUFFER_SIZE)) {
            final String filename = logFile.getName();
            // Entries are named by file name only, without directories. Two files with the same
            // name make putNextEntry throw a ZipException, and the second file is logged and
            // skipped.
            zos.putNextEntry(new ZipEntry(filename));

            // read returns -1 at end of file, which ends the loop.
            while ((count = bufferedInputStream.read(data, 0, BUFFER_SIZE)) > 0) {
                zos.write(data, 0, count);
            }

            // Each entry must be closed before the next putNextEntry.
            zos.closeEntry();
        } catch (FileNotFoundException e) {
            // Files that cannot be opened are skipped
        } catch (IOException e) {
            Log.e(TAG, "IOException when zipping " + logFile.getAbsolutePath(), e);
        }
    }

    /**
     * This method closes the provided ZipOutputStream and performs some checks to see if everything went well.
     *
     * @param zos The ZipOutputStream which needs to be closed.
     * @return The zip file, or null if closing the stream failed.
     */
    private File finalizeZipStream(final ZipOutputStream zos) {
        File zipFileResult = this.fOutputFile;

        try {
            // Closing writes the zip's central directory, without which the archive is unreadable.
            // On failure, the partial file is deleted and null is returned.
            zos.close();
        } catch (IOException ex) {
            Log.w(TAG, "IOException when closing ZipOutputStream",
                    ex);

            // Drop result
            zipFileResult.delete();
            zipFileResult = null;
        }

        return zipFileResult;
    }
}
