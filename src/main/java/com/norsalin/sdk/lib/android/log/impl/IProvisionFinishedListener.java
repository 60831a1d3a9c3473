package com.norsalin.sdk.lib.android.log.impl;

import java.io.File;

/**
 * Called once with a single archive file holding the zipped logs.
 */
interface IProvisionFinishedListener {

    /**
     * Callback to tell that the log files have been provisioned.
     *
     * @param archiveFile The logs zipped together.
     */
    void onProvisionFinished(File archiveFile);
}
