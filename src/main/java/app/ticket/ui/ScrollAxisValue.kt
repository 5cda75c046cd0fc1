package app.ticket.ui

/** The scroll range's bounds as read by semantics: index 0 the position, any other the maximum. */
class ScrollAxisValue(val scrollState: ScrollPositionState, val index: Int) : () -> Float {
    override fun invoke(): Float =
        if (index == 0) scrollState.value.toFloat() else scrollState.maxValue.toFloat()
}
