/*
 * Replays a TextField call with all captured arguments when given a composer; the invocation's own
 * Int argument is unused.
 */
package ui.composables

import app.interop.CommonUtils
import d0.j_2
import kotlin.jvm.internal.Lambda
import t0.m_2
import ui.components.FormControls

public class TextFieldLambda public constructor(val items: List<*>, val count: Int, val hint: String, val leadingIcon: m_2,
    val leadingPadding: Float, val trailingIcon: m_2, val trailingPadding: Float, val textSize: Float, val
    minLines: Int, val maxLines: Int, val startX: Float, val startY: Float, val endX: Float, val endY: Float,
    val changed: Int, val changed1: Int, val defaultFlags: Int) : Lambda<Unit>(2), (j_2, Int) -> Unit {
  public override fun invoke(
    composer: j_2,
    times: Int,
  ): Unit {
    // Only the first mask gets bit 0 forced on; changed1 goes to mixBits as captured, and
    // defaultFlags is passed raw.
    FormControls.TextField(items, count, hint, leadingIcon, leadingPadding, trailingIcon, trailingPadding, textSize, minLines, maxLines, startX, startY, endX, endY,
        composer, CommonUtils.mixBits(changed or 1), CommonUtils.mixBits(changed1), defaultFlags)
  }
}
