/*
 * Function over a captured SyncScrollView whose behaviour depends on kind; kind 1 simply returns
 * the view.
 */
package ui.widgets

import app.interop.FragmentNavigation
import com.google.android.gms.internal.measurement.i3_2
import kotlin.jvm.internal.Lambda

public class ScrollSyncLambda public constructor(val view: SyncScrollView, val kind: Int) : Lambda<Any>(1), (Any?) -> Any {
  public override fun invoke(param1: Any?): Any {
    when(kind) {
      0 -> {
        return l0.a_2(5, view)
      }
      1 -> {
        return view
      }
      else -> {
        // scroll by the delta within bounds and report how far the view actually moved
        val deltaFloat = (param1 as Number).toFloat()
        val scrollY = view.scrollY
        // The target is scrollY minus the delta, put through i3_2.J with 0 and maxScrollY; the
        // result is old minus new position, so 100 with delta 30 landing on 70 returns 30.
        view.scrollTo(0, FragmentNavigation.roundToInt(i3_2.J(scrollY - deltaFloat, 0.0f, view.maxScrollY())))
        return (scrollY - view.scrollY).toFloat()
      }
    }
  }
}
