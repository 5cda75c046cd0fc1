/*
 * Four-argument function class holding two bodies picked by kind. Kind 0 is a composable body
 * showing a captured TargetHolder's target, with the composer as third argument and the changed
 * mask as fourth. Other kinds take family, weight, style and synthesis, resolve them through the
 * captured intrinsics' resolver, and return a Typeface.
 */
package ui.composables

import android.graphics.Typeface
import app.interop.TargetViews
import d0.j_2
import d0.z_2
import kotlin.jvm.internal.Lambda
import s1.q0_2
import s1.r0_2

public class FontFamilyLambda public constructor(val kind: Int, val captured: Any?) : Lambda<Any>(4), (Any?, Any?, Any?, Any?) -> Any {
  public override fun invoke(
    p1: Any?,
    p2: Any?,
    p3: Any?,
    p4: Any?,
  ): Any {
    return when(kind) {
      0 -> {
        val composer = p3 as j_2
        // skip when nothing changed and the composer allows skipping
        if (((p4 as Number).toInt() and 11) == 2 && (composer as z_2).A()) {
          composer.U()
        } else {
          TargetViews.TargetView((captured as TargetHolder).target, null, composer, 0, 2)
        }
        Unit
      }
      else -> {
        val fontFamily = p1 as s1.s_2?
        val fontWeight = p2 as s1.d0_2
        val fontStyle = p3 as s1.z_2
        val fontSynthesis = p4 as s1.a0_2
        val intrinsics = captured as v1.c_2
        val resolver = intrinsics.e as s1.t_2
        val adjustedWeight = resolver.b.a(fontWeight)
        val result: r0_2 = resolver.a(s1.o0_2(fontFamily, adjustedWeight, fontStyle, fontSynthesis, null))
        // A q0_2 result yields its value directly; otherwise the result and the prior intrinsics.j
        // build a wrapper that replaces intrinsics.j, and the wrapper's d field is returned.
        if (result !is q0_2) {
          // results that may still change are remembered on the intrinsics
          val tracker = android.support.v4.media.session.j_2(result, intrinsics.j)
          intrinsics.j = tracker
          tracker.d as Typeface
        } else {
          result.value as Typeface
        }
      }
    }
  }
}
