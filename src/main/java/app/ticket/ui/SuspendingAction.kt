/*
 * Invoking it with any scope just calls source.a(input), ignoring the scope.
 */
package app.ticket.ui

import ij.y_2
import u.k_2
import u.m_2

internal class SuspendingAction(
    val source: m_2,
    val input: k_2,
) : suspend (y_2) -> Unit {
    override suspend fun invoke(scope: y_2) {
        source.a(input)
    }
}
