package logging

import timber.log.Timber

// Timber under its lost name: holds the facade and logs through it
object LoggerHolder {
    @JvmField val logger: Logger = Logger
    @JvmStatic fun d(vararg args: Any?) = Timber.d(Logger.text(args))
    @JvmStatic fun log(vararg args: Any?) = Timber.d(Logger.text(args))
}
