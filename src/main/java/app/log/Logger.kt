/*
 * Logs through Timber, with what logging.Logger.text makes of the arguments as the message: d,
 * debug and log at debug level, info at info, error at error.
 */
package app.log

import timber.log.Timber

// Timber's log facade (Timber.Forest) under another lost name
object Logger {
    @JvmStatic fun d(vararg args: Any?) = Timber.d(logging.Logger.text(args))
    @JvmStatic fun debug(vararg args: Any?) = Timber.d(logging.Logger.text(args))
    @JvmStatic fun log(vararg args: Any?) = Timber.d(logging.Logger.text(args))
    @JvmStatic fun info(vararg args: Any?) = Timber.i(logging.Logger.text(args))
    @JvmStatic fun error(vararg args: Any?) = Timber.e(logging.Logger.text(args))
}
