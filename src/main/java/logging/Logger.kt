package logging

import timber.log.Timber

// Timber's log facade (Timber.Forest) under its lost name: each level passes its arguments to Timber
object Logger {
    @JvmStatic fun d(vararg args: Any?) = Timber.d(text(args))
    @JvmStatic fun debug(vararg args: Any?) = Timber.d(text(args))
    @JvmStatic fun log(vararg args: Any?) = Timber.d(text(args))
    @JvmStatic fun logArgs(vararg args: Any?) = Timber.d(text(args))
    @JvmStatic fun logResponse(vararg args: Any?) = Timber.d(text(args))
    @JvmStatic fun v(vararg args: Any?) = Timber.v(text(args))
    @JvmStatic fun w(vararg args: Any?) = Timber.w(text(args))
    @JvmStatic fun warn(vararg args: Any?) = Timber.w(text(args))
    @JvmStatic fun error(vararg args: Any?) = Timber.e(text(args))
    @JvmStatic fun logError(vararg args: Any?) = Timber.e(text(args))
    @JvmStatic fun logFailure(vararg args: Any?) = Timber.e(text(args))

    // Timber takes one message; the arguments the callers pass are joined into it
    internal fun text(args: Array<out Any?>): String = args.joinToString(" ")
}
