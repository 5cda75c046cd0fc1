/*
 * Replays one of three composable calls chosen by kind, each time with bit 0 of flags set before
 * mixBits and the invocation's Int ignored.
 */
package ui.composables

import app.coroutine.InteropUtils
import app.interop.CommonUtils
import app.interop.TargetViews
import d0.j_2
import kotlin.jvm.internal.Lambda

public class MultiTargetLambda public constructor(val first: Any?, val second: Any?,
    val flags: Int, val defaultFlags: Int, val kind: Int) : Lambda<Unit>(2), (j_2, Int) -> Unit {
  @Suppress("UNCHECKED_CAST")
  public override fun invoke(
    composer: j_2,
    times: Int,
  ): Unit {
    // first and second are cast to the types the chosen kind expects, so a mismatched pair fails
    // with ClassCastException when invoked.
    when(kind) {
      0 -> {
        TargetViews.TargetView(first as TargetState, second as Map<*, *>, composer, CommonUtils.mixBits(flags or 1), defaultFlags)
      }
      1 -> {
        androidx.compose.ui.layout.a_2.d(first as o0.m_2, second as (j_2, Int) -> Unit, composer, CommonUtils.mixBits(flags or 1), defaultFlags)
      }
      else -> {
        InteropUtils.ScrollablePage(first as String, second as o0.m_2, composer, CommonUtils.mixBits(flags or 1), defaultFlags)
      }
    }
  }
}
