/*
 * Stores the arguments of a BorderedBox call and replays them against any composer, setting bit 0
 * of changed before mixBits and ignoring the invocation's Int.
 */
package ui.widgets

import app.interop.CommonUtils
import app.interop.FragmentNavigation
import d0.j_2
import kotlin.jvm.internal.Lambda
import o0.m_2

public class BorderedBoxLambda public constructor(val state: m_2, val index: Int,
    val enabled: Boolean, val onClick: () -> Unit, val changed: Int, val defaultFlags: Int) :
    Lambda<Unit>(2), (j_2, Int) -> Unit {
  public override fun invoke(
    composer: j_2,
    times: Int,
  ): Unit {
    FragmentNavigation.BorderedBox(state, index, enabled, onClick, composer,
        CommonUtils.mixBits(changed or 1), defaultFlags)
  }
}
