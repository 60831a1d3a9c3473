package com.norsalin.sdk.lib.android.log.impl;

import android.content.Context;

/**
 * A simple wrapper access pattern of the FileLogWrapper to allow
 * access across package boundaries.
 */
public final class FileLogWrapperAccess {

    /**
     * Returns {@link FileLogWrapper#getLogger()}.
     *
     * @return See above.
     */
    public static IFileLogger getLogger() {
        // FileLogWrapper is package-private, so code outside this package reaches it only through
        // these methods.
        return FileLogWrapper.getLogger();
    }

    /**
     * Invokes {@link FileLogWrapper#initFileLogging(Context)}.
     *
     * @param context See above.
     */
    public static void initFileLogging(final Context context) {
        // A null context is ignored by the callee.
        FileLogWrapper.initFileLogging(context);
    }

    /**
     * Invokes {@link FileLogWrapper#stopFileLogging()}.
     */
    public static void stopFileLogging() {
        FileLogWrapper.stopFileLogging();
    }
}
