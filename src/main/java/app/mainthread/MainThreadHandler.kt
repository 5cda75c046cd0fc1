/*
 * Creates Handlers bound to a given Looper that send asynchronous messages, which Android does not
 * hold behind synchronization barriers. The initializer calls this once for the main Looper the
 * first time the object is used.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHandler {
    const val NONE = 0

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Builds the main-thread handler eagerly; a failure is swallowed and the result is not kept.
        val mainHandler: HandlerDispatcher? =
            runCatching { createHandler(Looper.getMainLooper()).asCoroutineDispatcher() }.getOrNull()
    }

    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        // From API 28 the public static createAsync is looked up by reflection and invoked with a
        // null receiver, because it is static.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        } else try {
            // Older versions reach the hidden (Looper, Callback, async) constructor, and passing
            // true makes every message it sends asynchronous.
            Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                .newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            // Only a missing constructor falls back to an ordinary synchronous Handler, while
            // other reflection errors propagate to the caller.
            Handler(looper)
        }
    }
}
