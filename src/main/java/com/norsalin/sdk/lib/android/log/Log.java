package com.norsalin.sdk.lib.android.log;

import com.norsalin.sdk.lib.android.log.impl.FileLogWrapperAccess;
import com.norsalin.sdk.lib.android.log.impl.IFileLogger;

/**
 * This is an extension to the {@link android.util.Log} that saves all logs into a file for
 * later retrieval over-the-air on demand.
 * <p/>
 * Use this class as drop-in replacement for the Android {@link android.util.Log} class
 * to support upload of application logs over-the-air.
 * <p/>
 * This will affect performance of regular logging (because of the extra log and I/O calls).
 *
 */
public final class Log {
    
    /**
     * These mirror the android.util.Log priorities, so callers can switch imports without changing
     * any level arguments.
     */
    public static final int VERBOSE = android.util.Log.VERBOSE;
    public static final int DEBUG = android.util.Log.DEBUG;
    public static final int INFO = android.util.Log.INFO;
    public static final int WARN = android.util.Log.WARN;
    public static final int ERROR = android.util.Log.ERROR;
    public static final int ASSERT = android.util.Log.ASSERT;

    /**
     * Resolved once, when the class loads. Every logging method below writes to this file logger
     * before the system log.
     */
    private static final IFileLogger fFileLogger = FileLogWrapperAccess.getLogger();
    
    /**
     * Only the system log's tag setting is consulted. It says nothing about whether the file
     * logger's own filter keeps a message.
     */
    public static boolean isLoggable(final String tag, final int level){
        return android.util.Log.isLoggable(tag, level);
    }
    
    public static String getStackTraceString (final Throwable tr){
        return android.util.Log.getStackTraceString(tr);
    }
	
    /**
     * Sends an explicit priority log message.
     * <p/>
     * This will print the message to the <b>system</b> log and append it to the <b>FileLogger</b>.
     * <p>
     * This may be useful if logging takes already place in a wrapper (which uses the necessary
     * priority, tags and messages) and only the (already arranged) message will be added. 
     * 
     * @param priority The message priority.
     * @param tag The tag for identifying the message source.
     * @param msg The message body to log.
     * 
     * @return The number of bytes written.
     */
    public static int println(final int priority, final String tag, final String msg) {
    	// The file logger always gets the message first. The returned byte count comes from the
    	// system log only.
    	fFileLogger.log(priority, tag, msg);
        return android.util.Log.println(priority, tag, msg);
    }
    
    /**
     * Sends a {@link #VERBOSE} log message.
     * 
     * @param tag Used to identify the source of a log message.
     * @param msg The message body to log.
     * 
     * @return The number of bytes written.
     */
    public static int v(final String tag, final String msg) {
    	// The same pattern holds for every level below: the file logger is called first with the
    	// matching constant, then the android.util.Log method of the same name.
    	fFileLogger.log(VERBOSE, tag, msg);
        return android.util.Log.v(tag, msg);
    }
    
    /**
     * Sends a {@link #VERBOSE} log message.
     */
    public static int v(final String tag, final String msg, final Throwable tr){
    	// The throwable is passed to the file logger as well, not only to the system log.
    	fFileLogger.log(VERBOSE, tag, msg, tr);
        return android.util.Log.v(tag, msg, tr);
    }

    /**
     * Sends a {@link #DEBUG} log message.
     * 
     * @param tag Used to identify the source of a log message.
     * @param msg The message body to log.
     */
    public static int d(final String tag, final String msg) {
    	fFileLogger.log(DEBUG, tag, msg);
        return android.util.Log.d(tag, msg);
    }
    
    /**
     * Sends a {@link #DEBUG} log message.
     * 
     * @param tag Used to identify the source of a log message.
     * @param msg The message body to log.
     * @param tr An exception to log
     */
    public static int d(final String tag, final String msg, final Throwable tr){
    	fFileLogger.log(DEBUG, tag, msg, tr);
        return android.util.Log.d(tag, msg, tr);
    }
    
    /**
     * Sends an {@link #INFO} log message.
     * 
     * @param tag Used to identify the source of a log message.
     * @param msg The message body to log.
     */
    public static int i(final String tag, final String msg) {
    	fFileLogger.log(INFO, tag, msg);
        return android.util.Log.i(tag, msg);
    }
    
    /**
     * Sends an {@link #INFO} log message.
     * 
     * @param tag Used to identify the source of a log message.
     * @param msg The message body to log.
     * @param tr An exception to log
     */
    public static int i(final String tag, final String msg, final Throwable tr){
    	fFileLogger.log(INFO, tag, msg, tr);
        return android.util.Log.i(tag, msg, tr);
    }
    
    /**
     * Sends a {@link #WARN} log message.
     * 
     * @param tag Used to identify the source of a log message.
     * @param msg The message body to log.
     */
    public static int w(final String tag, final String msg) {
    	fFileLogger.log(WARN, tag, msg);
        return android.util.Log.w(tag, msg);
    }
    
    /**
     * Sends a {@link #WARN} log message.
     * 
     * @param tag Used to identify the source of a log message.
     * @param msg The message body to log.
     * @param tr An exception to log
     */
    public static int w(final String tag, final String msg, final Throwable tr){
    	fFileLogger.log(WARN, tag, msg, tr);
        return android.util.Log.w(tag, msg, tr);
    }
    
    /**
     * Sends an {@link #ERROR} log message.
     * 
     * @param tag Used to identify the source of a log message.
     * @param msg The message body to log.
     */
    public static int e(final String tag, final String msg) {
    	fFileLogger.log(ERROR, tag, msg);
        return android.util.Log.e(tag, msg);
    }
    
    /**
     * Sends an {@link #ERROR} log message.
     * 
     * @param tag Used to identify the source of a log message.
     * @param msg The message body to log.
     * @param tr An exception to log
     */
    public static int e(final String tag, final String msg, final Throwable tr){
    	fFileLogger.log(ERROR, tag, msg, tr);
        return android.util.Log.e(tag, msg, tr);
    }
    
    /**
     * What a Terrible Failure: Report a condition that should never happen.
     * <p/>
     * The error will always be logged at level {@link #ASSERT} with the call stack.
     * Depending on system configuration, a report may be added to the
     * {@link android.os.DropBoxManager} and/or the process may be terminated
     * immediately with an error dialog.
     * 
     * @param tag Used to identify the source of this log message
     * @param msg The message you would like recorded
     */
    public static int wtf(final String tag, final String msg) {
    	// The file logger is called before wtf, which may terminate the process. Moving it after
    	// wtf could lose the file entry.
    	fFileLogger.log(ASSERT, tag, msg);
        return android.util.Log.wtf(tag, msg);
    }
    
    /**
     * What a Terrible Failure: Report an exception that should never happen.
     * <p/>
     * The error will always be logged at level {@link #ASSERT} with the call stack.
     * Depending on system configuration, a report may be added to the
     * {@link android.os.DropBoxManager} and/or the process may be terminated
     * immediately with an error dialog.
     * 
     * @param tag Used to identify the source of this log message
     * @param tr An exception to log
     */
    public static int wtf(final String tag, final Throwable tr){
    	// No message is given, so the file logger receives only the tag and the throwable.
    	fFileLogger.log(ASSERT, tag, tr);
        return android.util.Log.wtf(tag, tr);
    }
    
    /**
     * What a Terrible Failure: Report an exception that should never happen.
     * Similar to {@link android.util.Log#wtf (String, Throwable)}, with an explicit log message.
     * <p/>
     * The error will always be logged at level {@link #ASSERT} with the call stack.
     * Depending on system configuration, a report may be added to the
     * {@link android.os.DropBoxManager} and/or the process may be terminated
     * immediately with an error dialog.
     * 
     * @param tag Used to identify the source of a log message.
     * @param msg The message body to log.
     * @param tr An exception to log
     */
    public static int wtf(final String tag, final String msg, final Throwable tr){
    	fFileLogger.log(ASSERT, tag, msg, tr);
        return android.util.Log.wtf(tag, msg, tr);
    }
}
