package app.ui.callbacks

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

// Placement lambda over a captured list of children.
//
// Kinds:
//   0     -> children.forEach { place(it, 0, 0) }
//   1     -> children of (Placeable, IntOffset) pairs, each placed at its offset
//   2     -> the list holds callbacks; each is invoked with the argument
//   3     -> children.forEach { placeRelative(it, 0, 0) }
//   other -> like 0, walking indices up to lastIndex

class PlaceChildrenLambda(
    val kind: Int,
    children: ArrayList<Any?>?,
) : (Any?) -> Unit {

    val children: List<Any?>? = children

    override fun invoke(scope: Any?) {
        // Kind 2 is checked before the PlacementScope cast, so its callbacks get the argument as
        // is, whatever its type.
        if (kind == 2) {
            val list = children!!
            for (i in 0 until list.size) {
                @Suppress("UNCHECKED_CAST")
                (list[i] as (Any?) -> Any?).invoke(scope)
            }
            return
        }

        // Every other kind needs a Placeable.PlacementScope; any other argument throws
        // ClassCastException here.
        val ms = scope as Placeable.PlacementScope
        when (kind) {
            0 -> {
                val list = children!!
                for (i in 0 until list.size) {
                    with(ms) { (list[i] as Placeable).place(0, 0) }
                }
            }
            // Only kind 1 accepts a null list and places nothing; the other kinds throw on null
            // through !!.
            1 -> if (children != null) {
                for (i in 0 until children.size) {
                    @Suppress("UNCHECKED_CAST")
                    val child = children[i] as Pair<Placeable, IntOffset>
                    val (m, offset) = child
                    with(ms) { m.place(offset, 0f) }
                }
            }
            3 -> {
                val list = children!!
                for (i in 0 until list.size) {
                    // Unlike place in kinds 0 and other, placeRelative mirrors x in right-to-left
                    // layouts.
                    with(ms) { (list[i] as Placeable).placeRelative(0, 0) }
                }
            }
            else -> {
                val list = children!!
                // An empty list gives lastIndex -1, so 0..-1 runs no iterations.
                for (i in 0..list.lastIndex) {
                    with(ms) { (list[i] as Placeable).place(0, 0) }
                }
            }
        }
    }
}
