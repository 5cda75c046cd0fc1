package vk

import timber.log.Timber

// Timber's log facade (Timber.Forest) under its lost name: b logs at debug, f at error, e(tag) tags the next line
object a_2 {
    @JvmStatic fun b(vararg args: Any?) = Timber.d(logging.Logger.text(args))
    @JvmStatic fun f(vararg args: Any?) = Timber.e(logging.Logger.text(args))
    @JvmStatic fun e(tag: String): Timber.Tree = Timber.tag(tag)
}
