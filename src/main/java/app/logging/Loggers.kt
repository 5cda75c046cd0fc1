package app.logging

import timber.log.Timber

// Timber's facade under a third lost name
object Loggers {
    @JvmStatic fun debug(vararg args: Any?) = Timber.d(logging.Logger.text(args))
    @JvmStatic fun info(vararg args: Any?) = Timber.i(logging.Logger.text(args))
}
