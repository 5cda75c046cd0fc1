/*
 * A modifier node that, on layout changes, reads trackedLocal's current value inside an observed
 * read and passes the result to c_2.w.
 */
package app.ticket.ui

import helpers.NodeHelpers
import kotlin.jvm.internal.Ref
import modifier.ModifierNode
import nodes.LocalReaderNode
import nodes.ObservingNode

class ObserverNode : ModifierNode(), LocalReaderNode, ObservingNode {
    override fun observeLayoutChanges() {
        val w = Ref.ObjectRef<Any?>()
        NodeHelpers.observeReads(this, TicketDispatchLambda(w, 0, this))
        android.support.v4.media.c_2.w(w.element)
    }

    override fun onDetach() {
    }
}
