package app.action

/** The owner whose scheduler DelayedCallCoroutine and TimedRetryCoroutine hand their delays to. */
interface ScrollHost {
    val scheduler: Scheduler

    interface Scheduler {
        fun scheduleOnce(delay: Long)

        fun schedule(first: Long, second: Long)
    }
}
