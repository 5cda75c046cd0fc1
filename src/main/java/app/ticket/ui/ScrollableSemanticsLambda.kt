/*
 * Fills a semantics receiver for a scrollable. It marks the receiver as a traversal group and
 * publishes an axis range read from the scroll state through two ScrollAxisValue readers. It can
 * also add an unlabeled scroll-by action.
 */
package app.ticket.ui

import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import semantics.AxisRange
import semantics.LabeledAction
import semantics.PropertyReceiver
import semantics.SemanticsActionKeys
import semantics.SemanticsConfig
import semantics.SemanticsDelegates
import semantics.SemanticsProps

class ScrollableSemanticsLambda(
    val reverse: Boolean,
    val enabled: Boolean,
    val isVertical: Boolean,
    val scrollState: ScrollPositionState,
    val scope: CoroutineScope,
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        val r = o as PropertyReceiver
        val properties = SemanticsDelegates.properties
        SemanticsProps.traversalGroup.assign(r, properties[6], true)
        val d = scrollState
        val f = AxisRange(ScrollAxisValue(d, 0), ScrollAxisValue(d, 1), reverse)
        // enabled picks the axis: true publishes the range as verticalRange, false as
        // horizontalRange.
        if (enabled) {
            SemanticsProps.verticalRange.assign(r, properties[9], f)
        } else {
            SemanticsProps.horizontalRange.assign(r, properties[8], f)
        }
        // The scrollBy action is added only when isVertical is true; it is built from the same
        // scope, enabled flag and scroll state.
        if (isVertical) {
            val s1 = ScrollByAction(scope, enabled, d)
            val d1 = SemanticsActionKeys.scrollBy
            val action = LabeledAction(null, s1)
            (r as SemanticsConfig).set(d1, action)
        }
        return Unit
    }
}
