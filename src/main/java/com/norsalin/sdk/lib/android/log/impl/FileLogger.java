package com.norsalin.sdk.lib.android.log.impl;

import com.norsalin.sdk.lib.android.log.Log;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * The actual file logger implementation. It requires a configuration on
 * construction and fails to work if no configuration object is provided.
 * CAUTION: This class and all its classes and methods must be very fast, since
 * they are part of the main logging API.
 */
class FileLogger implements IFileLogger, IFileLogConfigListener {

    /** The format of timestamp in log. */
    private static final SimpleDateFormat LOG_FILE_TS_FORMAT =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /** The separator to be used for the log file. */
    private static final char SEPARATOR = '|';

    /** The file writer activated if the configuration of this file logger is valid. */
    private final IFileWriter fFileWriter;

    /** The file log configuration. */
    private IFileLogConfig fConfig;

    /**
     * Creates a file logger with the provided writer and configuration.
     *
     * @param writer The file writer to be used to write a final log line.
     * @param config The configuration to check if logging is enabled or not.
     */
    public FileLogger(final IFileWriter writer, final IFileLogConfig config) {
        fFileWriter = writer;
        fConfig = config;
    }

    /**
     * Formats and writes a final log line.
     * <p>
     * Each log message has an associated importance level. This level maps to
     * an integer, where higher values signify more important messages.
     *
     * @param priority The importance level of the message.
     * @param tag      The part of the system from which the message originates.
     * @param message  The debug message itself.
     */
    private void writeFileLog(final int priority, final String tag, final String message) {
        // Initial capacity 200 avoids regrowth for typical lines.
        final StringBuffer builder = new StringBuffer(200);
        final char level = levelToChar(priority);

        final Thread thread = Thread.currentThread();

        // Line layout is level|local [UTC=utc]|thread id|thread name|tag| message. For example:
        // "E|<local> [UTC=<utc>]|1|main|Net| timeout".
        builder.append(level).append(SEPARATOR)
                .append(getTimestampFormatted()).append(SEPARATOR)
                .append(thread.getId()).append(SEPARATOR)
                .append(thread.getName()).append(SEPARATOR)
                .append(tag)
                .append(SEPARATOR)
                .append(' ')
                .append(message)
                .append('\n');
        fFileWriter.write(builder.toString());
    }

    /**
     * The cases follow the android.util.Log priorities VERBOSE=2 through ASSERT=7. Any other value
     * is written as '?'.
     */
    private char levelToChar(final int priority) {
        char level = '?';
        switch (priority) {
            case Log.ASSERT:
                level = 'A';
                break;
            case Log.DEBUG:
                level = 'D';
                break;
            case Log.ERROR:
                level = 'E';
                break;
            case Log.INFO:
                level = 'I';
                break;
            case Log.VERBOSE:
                level = 'V';
                break;
            case Log.WARN:
                level = 'W';
                break;
            default:
                //unknown priority
        }
        return level;
    }

    /**
     * Creates a formatted timestamp in local time followed by UTC.
     *
     * @return Formatted timestamp string.
     */
    private String getTimestampFormatted() {
        final StringBuffer timestampBuffer = new StringBuffer();
        // A single calendar instant is formatted twice, so local and UTC show the same moment.
        final GregorianCalendar calendar = new GregorianCalendar();
        // The shared format is switched between time zones, so guard it against concurrent loggers
        synchronized (LOG_FILE_TS_FORMAT) {
            // The zone must be reset on every call, because the previous call left the shared
            // format on UTC.
            TimeZone timeZone = TimeZone.getDefault();
            LOG_FILE_TS_FORMAT.setTimeZone(timeZone);
            timestampBuffer.append(LOG_FILE_TS_FORMAT.format(calendar.getTime()));
            timestampBuffer
                    .append(" [UTC=");
            final TimeZone utcTimeZone = TimeZone.getTimeZone("UTC");
            LOG_FILE_TS_FORMAT.setTimeZone(utcTimeZone);
            timestampBuffer
                    .append(LOG_FILE_TS_FORMAT.format(calendar.getTime()) + "]");
        }
        return timestampBuffer.toString();
    }

    @Override
    public void log(final int priority, final String tag, final Throwable ex) {
        // The filter runs first, so rejected messages never pay for stack trace formatting.
        if (fConfig.filterPasses(priority)) {
            final String stacktrace = Log.getStackTraceString(ex);
            writeFileLog(priority, tag, stacktrace);
        }
    }

    @Override
    public void log(final int priority, final String tag, final String msg) {
        if (fConfig.filterPasses(priority)) {
            writeFileLog(priority, tag, msg);
        }
    }

    @Override
    public void log(final int priority, final String tag, final String msg, final Throwable ex) {
        if (fConfig.filterPasses(priority)) {
            final String stacktrace = Log.getStackTraceString(ex);
            // The message comes first and the stack trace follows on its own lines.
            writeFileLog(priority, tag, msg + "\n" + stacktrace);
        }
    }

    @Override
    public void onConfigurationChanged(final IFileLogConfig configuration) {
        // The writer is kept, and only the filter source changes.
        fConfig = configuration;
    }
}
