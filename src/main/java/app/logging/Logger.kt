/*
 * Logs through Timber, with logging.Logger.text of the arguments as the message: d, debug and log
 * at debug level, e and error at error.
 */
package app.logging

import timber.log.Timber

// Timber's log facade (Timber.Forest) under another lost name
object Logger {
    @JvmStatic fun d(vararg args: Any?) = Timber.d(logging.Logger.text(args))
    @JvmStatic fun debug(vararg args: Any?) = Timber.d(logging.Logger.text(args))
    @JvmStatic fun log(vararg args: Any?) = Timber.d(logging.Logger.text(args))
    @JvmStatic fun e(vararg args: Any?) = Timber.e(logging.Logger.text(args))
    @JvmStatic fun error(vararg args: Any?) = Timber.e(logging.Logger.text(args))
    /**
     * Timber applies the tag to the next log call.
     */
    @JvmStatic fun tag(tag: String): Timber.Tree = Timber.tag(tag)
}
