/*
 * Composable body picked by kind: kind 0 may return early through the composer, otherwise
 * rendering an ActionButton; other kinds forward content to o3_2.b. Only kind 0 reads the changed
 * argument.
 */
package ui.widgets

import app.cognito.ActionButtons
import app.interop.CommonUtils
import com.google.android.gms.internal.measurement.o3_2
import d0.j_2
import d0.z_2
import kotlin.jvm.internal.Lambda

public class ScaffoldLambda public constructor(val content: () -> Unit, val flags: Int, val kind: Int) :
    Lambda<Unit>(2), (j_2, Int) -> Unit {
  public override fun invoke(
    composer: j_2,
    changed: Int,
  ): Unit {
    when(kind) {
      0 -> {
        // skip when nothing changed and the composer allows skipping
        if ((changed and 11) == 2) {
          val composerImpl = composer as z_2
          if (composerImpl.A()) {
            composerImpl.U()
            return
          }
        }
        // flags keeps only bits 1 to 3 (mask 14) and gains 0x30000; for example, flags 0x1F gives
        // 0x3000E.
        ActionButtons.ActionButton(content, null, false, null, null, WidgetSingletons.buttonContent, composer, flags and 14 or 0x30000, 30)
      }
      else -> {
        o3_2.b(content, composer, CommonUtils.mixBits(flags or 1))
      }
    }
  }
}
