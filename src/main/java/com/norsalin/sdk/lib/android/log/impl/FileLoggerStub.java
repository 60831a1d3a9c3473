package com.norsalin.sdk.lib.android.log.impl;

/**
 * Represents the state in the lifecycle of the application with no access to the
 * file logging capability.
 */
class FileLoggerStub implements IFileLogger {

    /**
     * This stub is used both before logging is configured and after stop, so callers can always
     * log without checks.
     */
    @Override
    public void log(final int priority, final String tag, final Throwable tr) {
        // Do nothing as a stub.
    }

    @Override
    public void log(final int priority, final String tag, final String msg) {
        // Do nothing as a stub.
    }

    @Override
    public void log(final int priority, final String tag, final String msg, final Throwable tr) {
        // Do nothing as a stub.
    }
}
