package app.login

/** A task held in a state that CollectValueJob starts after the given delay in milliseconds. */
interface TimedTask {
    fun start(delayMillis: Long)
}
