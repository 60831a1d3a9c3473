package com.norsalin.sdk.lib.android.log.impl;

/**
 * Represents the state in the lifecycle of the application with no initialization of the file logging.
 * Note that this stub must be used only as a default value before an initialization of the file logging.
 */
final class FileLoggerNotInitializedStub implements IFileLogger {

    /** The error message to be thrown if an attempt is made to use it. */
    private static final String ERROR_NOT_INITIALIZED = "The SDK was not initialized. "
            + "Please use 'SDKInitializer.INSTANCE.init(Context)' at your program entry point.";

    @Override
    public void log(final int priority, final String tag, final Throwable throwable) {
        // Throwing makes a missing SDK initialization visible at the first log call.
        // FileLogWrapper.prepareInit replaces this stub before normal use.
        throw new IllegalStateException(ERROR_NOT_INITIALIZED);

    }

    @Override
    public void log(final int priority, final String tag, final String msg) {
        // This throws the same way for every overload.
        throw new IllegalStateException(ERROR_NOT_INITIALIZED);
    }

    @Override
    public void log(final int priority, final String tag, final String msg, final Throwable throwable) {
        throw new IllegalStateException(ERROR_NOT_INITIALIZED);
    }
}
