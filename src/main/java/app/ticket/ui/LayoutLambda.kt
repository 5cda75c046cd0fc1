/*
 * Holds one of two operations, chosen by kind. Kinds 0 and 1 place the value in target at a
 * position worked out from offset. Kind 2 inserts a collection into a list at index offset.
 */
package app.ticket.ui

import g1.r0_2
import g1.s0_2

internal class LayoutLambda : (Any?) -> Any {
    val kind: Int
    val offset: Int
    val target: Any?

    constructor(index: Int, elements: Collection<*>) {
        kind = 2
        offset = index
        target = elements
    }

    /**
     * kind should be 0 or 1 here. place treats any non-zero kind like 1, and invoke treats any
     * kind above 1 as a list insert.
     */
    constructor(placeable: s0_2, padding: Int, kind: Int) {
        this.kind = kind
        target = placeable
        offset = padding
    }

    fun place(scope: r0_2) {
        when (kind) {
            0 -> {
                val placeable = target as s0_2
                // Integer division truncates toward zero, so offset 8 gives -4 and offset 5 gives
                // -2. With offset 8 and a - V() equal to 6, the first coordinate is -4 - 3 = -7.
                val position = -offset / 2
                r0_2.f(
                    scope,
                    placeable,
                    position - (placeable.a - placeable.V()) / 2,
                    position - (placeable.b - placeable.U()) / 2,
                    null,
                    12,
                )
            }
            else -> {
                val placeable = target as s0_2
                // Both coordinates use the same value, so offset 8 places it at (4, 4).
                val position = offset / 2
                r0_2.b(scope, placeable, position, position)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any {
        when (kind) {
            0 -> {
                place(input as r0_2)
                return Unit
            }
            1 -> {
                place(input as r0_2)
                return Unit
            }
            else -> {
                val list = input as MutableList<Any?>
                val elements = target as Collection<Any?>
                // addAll throws IndexOutOfBoundsException when offset is negative or larger than
                // the list size.
                return list.addAll(offset, elements)
            }
        }
    }
}
