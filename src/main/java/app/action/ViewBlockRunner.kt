/*
 * Runs one action on holder.g0, chosen by kind. Kind 0 saves the view hierarchy state into a new
 * SparseArray and returns it. Kind 1 runs releaseBlock and then m_2.k. Kind 2 runs resetBlock, and
 * any other kind runs updateBlock. Every kind except 0 returns Unit.
 */
package app.action

import app.action.m_2
import android.os.Parcelable
import android.util.SparseArray

class ViewBlockRunner(
    private val kind: Int,
    private val holder: m_2) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> SparseArray<Parcelable>().apply {
                holder.g0.saveHierarchyState(this)
            }
            else -> {
                holder.g0.let {
                    when (kind) {
                        1 -> {
                            holder.releaseBlock(it)
                            m_2.k(holder)
                        }
                        2 -> {
                            holder.resetBlock(it)
                        }
                        else -> {
                            holder.updateBlock(it)
                        }
                    }
                }
                Unit
            }
        }
    }
}
