package unit

/** The zero delay that TimedRetryCoroutine passes beside its own. */
object TimeConstants {
    const val zero = 0L
}
