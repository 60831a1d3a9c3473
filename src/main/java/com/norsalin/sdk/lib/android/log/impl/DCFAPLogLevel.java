package com.norsalin.sdk.lib.android.log.impl;

/**
 * DCFAP log levels - not directly mapped to Android log levels. <br>
 * <br>
 * If an illegal log level is given, the class defaults to its default: level 0 (no logging).
 */
public class DCFAPLogLevel {

    /** Log level for errors e.g. exceptions */
    public static final int ERROR = 1;
    /** Log level for warnings */
    public static final int WARNING = 2;
    /** Second highest log level for normal info messages of the lifecycle for methods */
    public static final int INFO = 3;
    /** Lowest log level for logging e.g. each call to each method */
    public static final int DEBUG = 4;

    /** Default log level if an illegal level is set */
    public static final DCFAPLogLevel DEFAULT = new DCFAPLogLevel();

    // store actual level and android level
    public final int fLevel;
    public final int fAndroidLevel;

    /**
     * Used only for DEFAULT. Android level 0 is below every android.util.Log priority, so
     * filterPasses lets all messages through. Level 0 still disables file logging in
     * loggingEnabled.
     */
    private DCFAPLogLevel() {
        // private constructor used only for default
        fLevel = 0;
        fAndroidLevel = 0;
    }

    /**
     * Constructor using a fixed log level. If an illegal level is given, it uses the default.
     * 
     * @see #DEFAULT
     * 
     * @param aLevel
     *            Integer value up to 4 (see {@link #ERROR}, {@link #WARNING} {@link #INFO} and {@link #DEBUG})
     */
    public DCFAPLogLevel(int aLevel) {
        // Accepts only 1 to 4. For example, 7 or -1 becomes level 0, and toString then gives "?
        // (0)".
        if (aLevel >= ERROR && aLevel <= DEBUG) {
            fLevel = aLevel;
        } else {
            // This works because DEFAULT is built by the private constructor, which never reads
            // DEFAULT itself.
            fLevel = DEFAULT.fLevel;
        }
        fAndroidLevel = toAndroidLevel(fLevel);
    }

    // converts a DCFAP level to an Android level
    private int toAndroidLevel(final int aLevel) {
		switch(aLevel){
		case ERROR:
			return android.util.Log.ERROR;
		case WARNING:
			return android.util.Log.WARN;
		case INFO:
			return android.util.Log.INFO;
		// DEBUG maps to VERBOSE, so the finest level also keeps verbose messages.
		case DEBUG:
			return android.util.Log.VERBOSE;
		}
		return DEFAULT.fAndroidLevel;
    }

    /**
     * Only fLevel is compared. fAndroidLevel always follows from it.
     */
    @Override
    public boolean equals(Object aObj) {
        // if same instance, very simple, even if actually not needed as same log level would not interfere
        if (aObj == this) {
            return true;
        }

        // if specimen is same class (or null) compare level; if not same class or null directly return false
        if (aObj == null || aObj.getClass() != getClass()) {
            return false;
        } else {
            return ((DCFAPLogLevel) aObj).fLevel == fLevel;
        }
    }

    // converts the level into a string
    @Override
    public String toString() {
        return toChar(fLevel) + " (" + fLevel + ")";
    }

    // converts the level into a char
    private char toChar(int aLevel) {
        switch(aLevel){
        case ERROR:
            return 'E';
        case WARNING:
            return 'W';
        case INFO:
            return 'I';
        case DEBUG:
            return 'D';
    }
        return '?';
    }
}
