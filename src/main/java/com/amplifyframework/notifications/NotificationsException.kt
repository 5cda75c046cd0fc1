/*
 * Base exception for notifications; cause defaults to null.
 */
package com.amplifyframework.notifications

import com.amplifyframework.AmplifyException

/**
 * Arguments are reordered, since AmplifyException takes cause before recoverySuggestion.
 */
open class NotificationsException(
    message: String,
    recoverySuggestion: String,
    cause: Throwable? = null
): AmplifyException(message, cause, recoverySuggestion)
