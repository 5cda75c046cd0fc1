package app.demand.util

// Kotlin's SynchronizedLazyImpl under its lost name: the initializer runs once, on the first getValue
class LazyValue<out T>(initializer: () -> T) {
    private val lazy = lazy(initializer)

    fun getValue(): T = lazy.value

    fun isInitialized(): Boolean = lazy.isInitialized()
}
