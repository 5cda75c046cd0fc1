package semantics

import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.horizontalScrollAxisRange
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.verticalScrollAxisRange
import kotlin.reflect.KProperty

// The semantics types under the names the scroll modifier's semantics block uses.
typealias AxisRange = ScrollAxisRange
typealias LabeledAction = AccessibilityAction<(Float, Float) -> Boolean>
typealias PropertyReceiver = SemanticsPropertyReceiver
typealias SemanticsConfig = SemanticsConfiguration

object SemanticsActionKeys {
    val scrollBy = SemanticsActions.ScrollBy
}

/** The semantics properties the block sets, by their index among Compose's delegated semantics properties. */
object SemanticsDelegates {
    val properties: Map<Int, KProperty<*>> = mapOf(
        6 to SemanticsPropertyReceiver::isTraversalGroup,
        8 to SemanticsPropertyReceiver::horizontalScrollAxisRange,
        9 to SemanticsPropertyReceiver::verticalScrollAxisRange,
    )
}

/** A semantics key set through its delegated property: assign stores the value under the key. */
class SemanticsKey<T>(val key: SemanticsPropertyKey<T>) {
    fun assign(receiver: SemanticsPropertyReceiver, property: KProperty<*>?, value: T) {
        receiver[key] = value
    }
}

object SemanticsProps {
    val traversalGroup = SemanticsKey(SemanticsProperties.IsTraversalGroup)
    val verticalRange = SemanticsKey(SemanticsProperties.VerticalScrollAxisRange)
    val horizontalRange = SemanticsKey(SemanticsProperties.HorizontalScrollAxisRange)
}
