package com.norsalin.sdk.lib.android.log.impl;

/**
 * FileWriter reads only loggingEnabled() and getLogSizeKilobytes() from this configuration. It
 * multiplies the kilobyte value by 1024 to get its byte limit.
 */
interface IFileLogConfig {

    /**
     * Returns if a log with the given level may pass the filter.
     *
     * @param level Level to check against the filter
     * @return true, if the log may pass, otherwise false
     */
    public boolean filterPasses(int level);


    /**
     * @return true iff the logging is enabled
     */
    public boolean loggingEnabled();


    /**
     * Can this configuration expire?
     *
     * @return true, if it can expire, otherwise false
     */
    public boolean canExpire();


    /**
     * @return amount of time left until the log expires in seconds, 0 if the configuration can't expire or has already expired
     */
    public long expiresInSeconds();


    /**
     * @return true iff the configuration has expired
     */
    public boolean hasExpired();


    /**
     * @return the log file size in kilobytes
     */
    public int getLogSizeKilobytes();
}
