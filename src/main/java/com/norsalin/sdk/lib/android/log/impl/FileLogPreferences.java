package com.norsalin.sdk.lib.android.log.impl;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Plain old utility class to read and write dcfap logging configuration from
 * shared preferences and provide a single point of access to the configuration
 * keys used.
 */
final class FileLogPreferences {

    /** The name of the shared preferences instance. */
    private static final String PREFS_NAME =
            "com.norsalin.sdk.preferences.log.DCFAPFileLogging";

    /** The key to get the log level. */
    private static final String PREFS_LEVEL =
            "com.norsalin.sdk.preferences.log.LEVEL";

    /** The key to get the log size. */
    private static final String PREFS_SIZE =
            "com.norsalin.sdk.preferences.log.SIZE";

    /** The key to get the log duration. */
    private static final String PREFS_DURATION =
            "com.norsalin.sdk.preferences.log.DURATION";

    /** The key to get the time stamp when last logging was started. */
    private static final String PREFS_STARTED =
            "com.norsalin.sdk.preferences.log.STARTED";

    /** The id of the currently scheduled cleanup job. */
    private static final String PREFS_CLEANUP_JOB =
            "com.norsalin.sdk.preferences.log.CLEANUP_JOB";

    /** A value that is definitely not a valid in the application domain of a pref. */
    private static final int INVALID_VALUE = -42;

    /**
     * This class only has static members and cannot be instantiated.
     */
    private FileLogPreferences() {
        // Utility class
    }

    /**
     * Reads and parses the persistent configuration for the file logging from
     * the shared preferences. The returned configuration object is only valid
     * if all its values are set to the actual persistent values, too.
     * If something goes wrong no valid data has been read and <code>null</code>
     * is returned.
     *
     * @param context The context to get access to the shared preferences.
     * @return The valid configuration object, otherwise null.
     */
    static IFileLogConfig readPersistentConfiguration(Context context) {
        IFileLogConfig configuration = null;
        final SharedPreferences preferences =
                context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // INVALID_VALUE (-42) is returned for any missing key. A stored value of exactly -42
        // cannot be told apart from a missing one.
        final int level = preferences.getInt(PREFS_LEVEL, INVALID_VALUE);
        final int size = preferences.getInt(PREFS_SIZE, INVALID_VALUE);
        final int duration = preferences.getInt(PREFS_DURATION, INVALID_VALUE);
        // The int sentinel widens to -42L, so the long comparison in hasNoInvalidValue still
        // matches it.
        final long started = preferences.getLong(PREFS_STARTED, INVALID_VALUE);
        // All four values must be present. If any one is missing, for example STARTED, the whole
        // configuration reads as null.
        if (hasNoInvalidValue(level, size, duration, started)) {
            configuration = new FileLogConfig(level, size, duration, started);
        }
        return configuration;
    }

    /**
     * Stores the provided file log configuration to shared preferences. If the
     * configuration is <code>null</code> nothing happens.
     *
     * @param context The context to access the shared preferences.
     * @param configuration The configuration to store to prefs, null nothing happens.
     */
    static void storeConfiguration(final Context context, final FileLogConfig configuration) {
        // A null configuration leaves the stored values untouched rather than clearing them.
        if (configuration == null) {
            return;
        }
        final SharedPreferences preferences =
                context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(PREFS_LEVEL, configuration.getDcfapLogLevel().fLevel);
        editor.putInt(PREFS_SIZE, configuration.fLogSizeKilobytes);
        editor.putInt(PREFS_DURATION, configuration.fLogDurationSeconds);
        editor.putLong(PREFS_STARTED, configuration.getLoggingStarted());
        // commit writes synchronously on the calling thread, so the values are on disk when this
        // returns.
        editor.commit();
    }

    /**
     * @param context The context to get access to the preferences
     * @return The id of the clean-up job that is currently scheduled. Defaults to 0 if none is scheduled.
     */
    static int getCleanupJob(final Context context) {
        final SharedPreferences preferences =
                context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // 0 means no pending job. FileLogWrapper.checkCleanupJob treats 1 as cleaning logs and
        // zip, treats 2 as cleaning the zip only, and throws on any other value.
        return preferences.getInt(PREFS_CLEANUP_JOB, 0);
    }

    /**
     * Sets the id of the clean-up job that is currently scheduled.
     * @param context The context to get access to the preferences
     * @param cleanupJob The stored job id
     */
    static void setCleanupJob(final Context context, final int cleanupJob) {
        final SharedPreferences preferences =
                context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(PREFS_CLEANUP_JOB, cleanupJob);
        // This is a synchronous write, as in storeConfiguration.
        editor.commit();
    }

    /**
     * If the provided values are different to a specific invalid value.
     *
     * @param level Provided level.
     * @param size Provided size.
     * @param duration Provided duration.
     * @param started Provided point in time when logging was started.
     * @return <code>true </code>if no value is invalid. <code>False</code>
     *         otherwise.
     */
    private static boolean hasNoInvalidValue(final int level, final int size,
            final int duration, final long started) {
        return level != INVALID_VALUE && size != INVALID_VALUE
                && duration != INVALID_VALUE && started != INVALID_VALUE;
    }
}
