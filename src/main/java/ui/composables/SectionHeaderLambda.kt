/*
 * Replays state.Header with the captured title, paddings and content on a given composer, ignoring
 * the invocation's Int and forcing bit 0 of changed before mixBits.
 */
package ui.composables

import app.interop.CommonUtils
import d0.j_2
import kotlin.jvm.internal.Lambda

public class SectionHeaderLambda public constructor(val state: SectionScope, val title: String, val paddingStart: Float, val paddingEnd:
    Float, val content: (Float, Float, j_2, Int) -> Unit, val changed: Int) : Lambda<Unit>(2), (j_2, Int) -> Unit {
  public override fun invoke(
    composer: j_2,
    times: Int,
  ): Unit = state.Header(title, paddingStart, paddingEnd, content, composer, CommonUtils.mixBits(changed or 1))
}
