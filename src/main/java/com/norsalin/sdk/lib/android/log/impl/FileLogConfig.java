package com.norsalin.sdk.lib.android.log.impl;

/**
 * In this class we collect the configurations for logging. Together with a configuration change
 * listener, changes can be exchanged at runtime.
 */
class FileLogConfig implements IFileLogConfig {

    /** Default configuration, used for initialization of the other listeners */
    static final IFileLogConfig DEFAULT = new FileLogConfig();

    private final DCFAPLogLevel fDcfapLogLevel;
    public final int fLogSizeKilobytes;
    public final int fLogDurationSeconds;
    /**
     * Set when the config is built and compared against the current time in whole seconds.
     */
    private final long fLoggingStarted; // in secs since epoch


    public FileLogConfig(final int aLogLevel, final int aLogSizeKilobytes, final int aLogDurationSeconds) {
        this(aLogLevel, aLogSizeKilobytes, aLogDurationSeconds, currentTimeSeconds());
    }

    FileLogConfig(final int aLogLevel, final int aLogSizeKilobytes, final int aLogDurationSeconds, long aLoggingStarted) {
        fDcfapLogLevel = new DCFAPLogLevel(aLogLevel);
        fLogSizeKilobytes = clampLogSize(aLogSizeKilobytes);
        // The duration is not clamped. Zero or a negative value means the config never expires.
        fLogDurationSeconds = aLogDurationSeconds;
        fLoggingStarted = aLoggingStarted;
    }
    
    /**
     * Default configuration: no logging
     */
    private FileLogConfig() {
        // Level 0 means no logging. The size clamps to 100 KB, and duration 0 means it never
        // expires.
        this(DCFAPLogLevel.DEFAULT.fLevel, 0, 0, 0l);
    }

    DCFAPLogLevel getDcfapLogLevel() {
        return fDcfapLogLevel;
    }
    
    long getLoggingStarted() {
        return fLoggingStarted;
    }

    private int clampLogSize(int aLogSizeKiloBytes) {
        // Clamps to the range 100 to 102400 KB. For example, 0 becomes 100 and 200000 becomes
        // 102400.
        return Math.max(100, Math.min(1024 * 100, aLogSizeKiloBytes));
    }

    // for the time relevant methods we always use seconds
    private static long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000;
    }


    @Override
    public String toString() {
        return "FileLogConfig [fDcfapLogLevel=" + fDcfapLogLevel + " fLogSizeKilobytes=" + fLogSizeKilobytes
                + " fLogDurationSeconds=" + fLogDurationSeconds + "]";
    }

    @Override
    public boolean filterPasses(int aAndroidLogLevel) {
        // Compares Android priorities. At WARNING (Android WARN, 5), WARN, ERROR and ASSERT pass,
        // while INFO and lower are dropped.
        return aAndroidLogLevel >= fDcfapLogLevel.fAndroidLevel;
    }

    @Override
    public boolean loggingEnabled() {
        // check log level: if greater zero and no time expiration: log to file
        return fDcfapLogLevel.fLevel > 0 && !hasExpired();
    }

    @Override
    public boolean canExpire() {
        // logging can expire if duration is greater zero in seconds
        return fLogDurationSeconds > 0;
    }

    @Override
    public boolean hasExpired() {
        
        // Expired exactly when the remaining time has reached 0.
        if (!canExpire()) {
            // if the expiration time is not set the configuration can not expire
            return false;
        } else {
            // ok, there is an expiration time set: did it expire yet?
        	return expiresInSeconds() == 0l;
        }
    }

	@Override
	public long expiresInSeconds() {
		// For example, with start 1000, duration 600 and now 1300, 300 seconds remain. At now 1700
		// the result would be -100 and is clamped to 0.
		long expiresInSeconds = fLoggingStarted + fLogDurationSeconds - currentTimeSeconds();
		if (expiresInSeconds < 0) {
		    // if this class was created with an expiration time in past this would be negative
		    expiresInSeconds = 0;
		}
		return expiresInSeconds;
	}

	@Override
	public int getLogSizeKilobytes() {
	    return fLogSizeKilobytes;
	}
}
