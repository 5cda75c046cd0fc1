/*
 * Each call builds a new m_2 from the five stored constructor values and returns that object's
 * layoutNode, so every invocation yields a node from a fresh holder.
 */
package app.action

import app.action.m_2
import android.content.Context
import d0.l_2
import l0.e_2

class LayoutNodeFactory(
    private val context: Context,
    private val factoryBlock: (Any?) -> Any?,
    private val stateHolderFactory: l_2,
    private val compositionOwner: e_2,
    private val nodeFlags: Int) : () -> Any {
    override fun invoke(): Any {
        return m_2(
            context,
            factoryBlock,
            stateHolderFactory,
            compositionOwner,
            nodeFlags)
            .layoutNode
    }
}
