package network

import android.content.Context
import java.net.URL
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Reads one web document (the terms page) as text, on an executor shared by all instances.
 */
class EvaluationContext(val context: Context, private val url: String) {

    val executor: Executor = sharedExecutor

    private companion object {
        val sharedExecutor: Executor = Executors.newSingleThreadExecutor()
    }

    /** Blocks: call it on [executor]. */
    fun request(callback: (Result<String>) -> Unit) {
        callback(runCatching { URL(url).readText() })
    }
}
