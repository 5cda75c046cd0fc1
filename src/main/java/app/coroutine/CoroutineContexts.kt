package app.coroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

// kotlinx.coroutines' Dispatchers under a lost name
object CoroutineContexts {
    @JvmField val MAIN: MainCoroutineDispatcher = Dispatchers.Main
}
