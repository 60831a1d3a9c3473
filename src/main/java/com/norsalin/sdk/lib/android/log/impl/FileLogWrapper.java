package com.norsalin.sdk.lib.android.log.impl;

import android.content.Context;

/**
 * The single access point to the file logger implementation. The file logger
 * requires an initialization with the context from the migrated application and
 * therefore must be initialized at the application entry point.
 * This class implements the stub pattern for items in the application lifecycle
 * during which the file logger is not yet or not any longer in a functional
 * state. Using the application context it provides access to the shared
 * preferences to get the configured file logging values (debug level, size and
 * time).
 */
class FileLogWrapper implements IFileLogger, IFileLogConfigListener {

    /**
     * The instance is created eagerly at class load, so getLogger never returns null.
     */
    private final static FileLogWrapper INSTANCE = new FileLogWrapper();

    private CrashReporter fCrashReporter;

    private FileWriter fFileWriter;

    private FileLogProvider fFileProvider;

    private Context fAppContext;

    private FileLogConfigExpirationHandler fExpirationHandler;

    private boolean fInitialized;

    /**
     * The currently set actual file logger or a stub instance if not
     * initialized or currently not logging.
     */
    private IFileLogger fCurrentFileLogger = new FileLoggerNotInitializedStub();

    /**
     * The logger field starts as FileLoggerNotInitializedStub, which throws on every log call
     * until prepareInit replaces it.
     */
    private FileLogWrapper() {
        fInitialized = false;
    }

    /**
     * The only way to gain access to the single instance of the file logger.
     * Note: The file logger must be <b>explicitly</b> disabled using the
     * {@link #stopFileLogging()} method as soon when the file logger is not in
     * an functional state to minimize the possible memory leak problem this could cause.
     *
     * @return The single and only access point to the file logger.
     */
    public static IFileLogger getLogger() {
        return INSTANCE;
    }

    /**
     * Initializes file logging with data from the application context. This
     * method must only be called at the application entry point. Subsequent
     * initializations are ignored.
     * The context provided will be used to get access to the application
     * context to get the shared pref access. If the provided context is <code>null</code>
     * the call is ignored and file logging will be disabled;
     *
     * @param context The application context to be used to get the share pref
     *                access. <code>null</code> disables file logging.
     */
    public static void initFileLogging(Context context) {
        INSTANCE.init(context);
    }

    /**
     * Intializes the logger dependencies without reading a persisted configuration.
     * @param context The application context to be used to get the share pref
     *                access. <code>null</code> disables file logging.
     */
    public static void initFileLoggingDependencies(Context context) {
        // A null context leaves the wrapper untouched, and the throwing stub stays active.
        if (context == null) {
            return;
        }
        // Dependencies are created without a configuration, so logging stays on the silent stub.
        // Because initDependencies runs only once, a later initFileLogging no longer applies the
        // persisted configuration.
        INSTANCE.prepareInit(context);
        INSTANCE.initDependencies(context, null);
    }

    /**
     * Stops a started file logging. Note: This method must be called during
     * the former application lifecycle.
     */
    public static void stopFileLogging() {
        INSTANCE.stop();
    }

    /**
     * Provides access to the file log provider to create a zip archive containing
     * all current log files and to create the associated Intents.
     *
     * @return The file log provider for current file log state.
     */
    FileLogProvider getFileLogProvider() {
        return fFileProvider;
    }

    /**
     * Indicates if initialization has been performed yet.
     *
     * @return true if initialized already, false otherwise.
     */
    boolean isInitialized() {
        return fInitialized;
    }

    /**
     * Initializes the file logging reading the persisted config from the
     * shared preferences. If the config is ok, the logging is started for a
     * limited duration.
     *
     * @param context The application context to be used to get the share pref
     *                access and to enable the file crash logging.
     */
    private void init(Context context) {
        if (context == null) {
            return;
        }
        // FileLogFiles must be initialized before the cleanup and before FileLogProvider reads the
        // zip file path.
        prepareInit(context);
        // Pending cleanup runs before the persisted configuration is read. An unknown stored job
        // id throws IllegalStateException here.
        checkCleanupJob(context);

        IFileLogConfig configuration = FileLogPreferences.readPersistentConfiguration(context);
        // Without a persisted configuration, no dependencies are created and fInitialized stays
        // false. Logging then stays on the silent stub, and stop does nothing.
        if (configuration != null) {
            initDependencies(context, configuration);
        }
    }

    private void initDependencies(final Context context, final IFileLogConfig configuration) {
        // This runs at most once. Later calls keep the first context and dependencies.
        if (!fInitialized) {
            fCrashReporter = new CrashReporter();
            fFileWriter = new FileWriter();
            fFileProvider = new FileLogProvider();
            fExpirationHandler = new FileLogConfigExpirationHandler(INSTANCE);
            // This registers the context statically for FileLogIntent. stop undoes it through
            // unregister.
            FileLogIntent.register(context);

            fAppContext = context;

            if (configuration != null) {
                // fInitialized is still false here, so a configuration applied during init is not
                // written back to preferences.
                onConfigurationChanged(configuration);
            }
            fInitialized = true;
        }
    }

    private void prepareInit(final Context context) {
        if (!FileLogFiles.isInitialized()) {
            FileLogFiles.init(context);
        }
        // Only the not-initialized stub is replaced. An active FileLogger, or the silent stub set
        // by stop, is left alone.
        if (fCurrentFileLogger.getClass() == FileLoggerNotInitializedStub.class) {
            setFileLogger(new FileLoggerStub());
        }
    }

    private boolean checkCleanupJob(Context context) {
        boolean result = true;
        final int cleanupJob = FileLogPreferences.getCleanupJob(context);
        FileLogCleaner cleaner = FileLogCleaner.getInstance(context);
        switch (cleanupJob) {
            case FileLogCleaner.NO_JOB:
                // No immediate cleanup job required
                break;
            case FileLogCleaner.CLEAN_LOGS:
                result = cleaner.cleanLogs();
                // Non-short-circuit &, so cleanZip still runs when cleanLogs failed.
                result = result & cleaner.cleanZip();
                break;
            case FileLogCleaner.CLEAN_ZIP:
                result = cleaner.cleanZip();
                break;
            default:
                throw new IllegalStateException();
        }
        return result;
    }

    /**
     * Stops file logging and releases the writer, expiration handler and crash reporter.
     */
    private void stop() {
        // Without prior initialization there is no writer or handler to release.
        if (!fInitialized) {
            return;
        }

        // The silent stub is installed before the writer closes, so later log calls are dropped
        // instead of reaching a closed writer. fInitialized stays true, so a later init has no
        // effect.
        setFileLogger(null);
        fFileWriter.close();
        fFileWriter = null;
        fExpirationHandler.stop();
        fExpirationHandler = null;

        fCrashReporter = null;

        FileLogIntent.unregister();
    }

    /**
     * Configures the file logger to be used. If the provided fileLogger is
     * <code>null</code> a stub version which does nothing is set.
     *
     * @param fileLogger The fileLogger to be used. If <code>null</code> then logging is disabled.
     */
    private synchronized void setFileLogger(final IFileLogger fileLogger) {
        // Null maps to the silent stub, so fCurrentFileLogger is never null once set.
        if (fileLogger == null) {
            fCurrentFileLogger = new FileLoggerStub();
        } else {
            fCurrentFileLogger = fileLogger;
        }
    }

    // Simply delegates all logging requests to the current file logger.
    @Override
    public void log(int priority, String tag, Throwable tr) {
        fCurrentFileLogger.log(priority, tag, tr);
    }

    @Override
    public void log(int priority, String tag, String msg) {
        fCurrentFileLogger.log(priority, tag, msg);
    }

    @Override
    public void log(int priority, String tag, String msg, Throwable tr) {
        fCurrentFileLogger.log(priority, tag, msg, tr);
    }

    @Override
    public void onConfigurationChanged(IFileLogConfig config) {
        // A new FileLogger is created only on a transition. An existing one receives the new
        // config through the listener call below.
        if (config.loggingEnabled() && !config.hasExpired()) {
            if (!(fCurrentFileLogger instanceof FileLogger)) {
                setFileLogger(new FileLogger(fFileWriter, config));
            }
        } else {
            if (!(fCurrentFileLogger instanceof FileLoggerStub)) {
                setFileLogger(null);
            }
        }
        if (fCurrentFileLogger instanceof IFileLogConfigListener) {
            ((IFileLogConfigListener)fCurrentFileLogger).onConfigurationChanged(config);
        }
        // These fields must already exist, so this method only works after initDependencies has
        // created them.
        fFileWriter.onConfigurationChanged(config);
        fExpirationHandler.onConfigurationChanged(config);

        // The configuration is persisted only once initialization has completed.
        if (fInitialized) {
            FileLogPreferences.storeConfiguration(fAppContext, (FileLogConfig)config);
        }
    }
}
