package app.navigation

import androidx.lifecycle.Observer

/**
 * A LiveData observer that passes each value to [function]; [kind] names the caller's use and
 * changes nothing.
 */
class ObserverCallback(private val kind: Int, private val function: (Any?) -> Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
