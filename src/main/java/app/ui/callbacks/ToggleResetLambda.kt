package app.ui.callbacks

import androidx.compose.runtime.MutableState

// Nullary lambda over a captured state.
//
// Kinds:
//   0     -> returns the state's list
//   1     -> toggles the boolean state
//   other -> sets the state to false

class ToggleResetLambda(
    val state: MutableState<Any?>,
    val kind: Int,
) : () -> Any? {

    fun update() {
        when (kind) {
            1    -> state.value = !(state.value as Boolean)
            else -> state.value = false
        }
    }

    override fun invoke(): Any? {
        if (kind == 0) {
            // Kind 0 only reads and never writes. A null or non-list value throws.
            return state.value as List<*>
        }
        update()
        // The writing kinds return Unit, not the new state value.
        return Unit
    }
}
