/*
 * Captures every GradientButton argument so the call can be replayed as a (composer, Int)
 * function; the Int passed on invocation is ignored.
 */
package ui.composables

import app.interop.CommonUtils
import d0.j_2
import kotlin.jvm.internal.Lambda
import ui.components.FormControls

public class GradientButtonLambda public constructor(val label: String, val startX: Float, val startY: Float, val endX: Float, val endY: Float, val cornerRadius: Float, val borderWidth: Float, val elevation: Float, val items: List<*>, val content: (j_2, Int) -> Unit, val changed: Int, val defaultFlags: Int) : Lambda<Unit>(2), (j_2, Int) -> Unit {
  public override fun invoke(
    composer: j_2,
    times: Int,
  ): Unit {
    // Bit 0 of changed is set before mixBits; defaultFlags goes through untouched.
    FormControls.GradientButton(label, startX, startY, endX, endY, cornerRadius, borderWidth, elevation, items, content, composer, CommonUtils.mixBits(changed or 1),
        defaultFlags)
  }
}
