package com.alvoto.analytics.constants;

/**
 * Logging levels of the SDK. The level is stored as its int logType in the LOGGING_PREF
 * preference and compared with Utils.loggingType before a log message is printed.
 */
public enum DebugLog {
    VERBOSE(1);

    private final int logType;

    DebugLog(int logType) {
        this.logType = logType;
    }

    public int getLogType() {
        return logType;
    }
}
