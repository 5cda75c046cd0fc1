package com.amplifyframework.logging

/**
 * Names of logging events.
 */
enum class LoggingEventName(name: String) {
    /**
     * Failed to write log.
     */
    WRITE_LOG_FAILURE("writeLogFailure"),

    /**
     * Failed to flush log.
     */
    FLUSH_LOG_FAILURE("flushLogFailure"),
}
