package app.login

/** A source that AwaitSourceJob waits on until it completes. */
interface AwaitableSource {
    suspend fun await()
}
