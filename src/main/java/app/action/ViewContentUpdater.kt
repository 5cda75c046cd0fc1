/*
 * Passes the stored lambdas, the state holder and the caller's composer on to q_2.e. The changed
 * flags it sends come from changedFlags, run through s_2.H, and not from the changed argument.
 */
package app.action

import app.interop.q_2
import app.interop.s_2
import d0.j_2
import o0.m_2

class ViewContentUpdater(
    private val contentLambda: (Any?) -> Any?,
    private val stateHolder: m_2,
    private val measureLambda: (Any?) -> Any?,
    private val placeLambda: (Any?) -> Any?,
    private val drawLambda: (Any?) -> Any?,
    private val changedFlags: Int,
    private val defaultFlags: Int) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, changed: Int) {
        // The lowest bit is forced on before s_2.H runs; for example, changedFlags 6 becomes 7.
        // defaultFlags is passed through unchanged.
        q_2.e(
            contentLambda,
            stateHolder,
            measureLambda,
            placeLambda,
            drawLambda,
            composer,
            s_2.H(changedFlags or 1),
            defaultFlags)
    }
}
