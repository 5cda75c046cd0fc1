/*
 * Coupon fragment that only inflates its layout and adds no behavior.
 */
package app.ticket2

import androidx.fragment.app.Fragment
import jp.elvorio.emot.R

internal class CouponFragment : Fragment(R.layout.fragment_coupon)
