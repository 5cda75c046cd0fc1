package app.ui.callbacks

import android.content.res.Configuration
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.p0_2

// One-argument lambda that writes a captured state.
//
// Kinds:
//   0     -> stores the given list
//   1     -> stores a copy of the given Configuration
//   other -> ignores the Boolean argument and toggles the boolean state

class StateToggleLambda(
    val state: MutableState<Any?>,   // the var being stored/toggled
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            // The list is stored as given, with no copy. A null or non-list argument throws.
            0 -> state.value = arg as List<*>
            1 -> {
                val configuration = arg as Configuration
                // The stored value is a copy, so later changes to the passed Configuration do not
                // reach the state.
                val copy = Configuration(configuration)
                // static read whose value is not used
                p0_2.a
                state.value = copy
            }
            else -> toggle()
        }
    }

    fun toggle() {
        // This throws if the state holds null or anything other than a Boolean.
        state.value = !(state.value as Boolean)
    }
}
