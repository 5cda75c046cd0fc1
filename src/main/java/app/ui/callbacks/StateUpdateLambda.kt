package app.ui.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult

// One-argument lambda over a captured text layout state and a callback.
//
// Kinds:
//   0     -> stores the layout result and passes it to the callback
//   other -> maps a tap position to a character offset in the stored layout
//            (if any) and passes that offset to the callback

/**
 * `onList` is the backing MutableState<TextLayoutResult?>; [onChange] is the
 * downstream callback.
 */
class StateUpdateLambda(
    val onList: MutableState<TextLayoutResult?>,
    val onChange: (Any?) -> Unit,
    val kind: Int,
) : (Any?) -> Unit {

    /** kind==0: state store + callback. */
    fun store(layout: TextLayoutResult) {
        // The state is written before the callback runs, so the callback and any later tap see
        // this layout.
        onList.value = layout
        onChange.invoke(layout)
    }

    /** other kinds: character offset at the position -> callback. */
    fun byIndex(position: Offset) {
        val value = onList.value
        // A tap before any layout is stored is dropped, and the callback is not called.
        if (value != null) {
            onChange.invoke(value.getOffsetForPosition(position))
        }
    }

    override fun invoke(p0: Any?) {
        // Kind 0 expects a TextLayoutResult and other kinds an Offset; a wrong type throws
        // ClassCastException.
        if (kind == 0) store(p0 as TextLayoutResult) else byIndex(p0 as Offset)
    }
}
