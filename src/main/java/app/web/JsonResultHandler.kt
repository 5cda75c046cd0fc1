/*
 * Receives each observed value, casts it to JSONObject?, logs its text, and posts follow-up work
 * to the owner's mainHandler according to mode.
 */
package app.web

import app.log.LoggerHolder
import org.json.JSONObject

class JsonResultHandler(val owner: CarShareWebFragment, val mode: Int) : (
        Any?) -> Unit {
    companion object {
        private const val NONE = 0
    }

    override fun invoke(result: Any?) {
        // A null passes the cast. A non-null value that is not a JSONObject throws
        // ClassCastException.
        handleResult(result as JSONObject?)
    }

    private fun handleResult(result: JSONObject?) {
        // Mode 0 posts CarShareRunnable(owner, 5) and ignores the result. Any other mode posts a
        // WebScriptTask that carries the result. Logging a null result writes "null", because
        // Kotlin's toString on a nullable receiver does not throw.
        when(mode) {
            NONE -> {
                LoggerHolder.logger.log(
                    result.toString()
                )
                owner.mainHandler.post(CarShareRunnable(owner, 5))
            }
            else -> {
                LoggerHolder.logger.log(
                    result.toString()
                )
                owner.mainHandler.post(WebScriptTask(owner, result, 1))

            }
        }
    }
}
