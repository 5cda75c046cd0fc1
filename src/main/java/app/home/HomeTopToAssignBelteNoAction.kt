/*
 * Navigation directions from the home top screen to the assign dialog, carrying one BelteNo in the
 * argument Bundle under the "belteNoItem" key.
 */
package app.home

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import jp.elvorio.emot.R
import jp.elvorio.maasjapan.model.belteNo.BelteNo
import androidx.navigation.NavDirections

data class HomeTopToAssignBelteNoAction(val belteNo: BelteNo) : NavDirections {
    override val actionId: Int = R.id.action_homeTopFragment_to_assignBelteNoDialog

    /**
     * A new Bundle is built on every read, and Parcelable is checked before Serializable, so a
     * type that implements both is stored as Parcelable.
     */
    override val arguments: Bundle get() = Bundle().apply {
        when {
            Parcelable::class.java.isAssignableFrom(BelteNo::class.java) -> putParcelable(
                "belteNoItem",
                belteNo as Parcelable
            )
            Serializable::class.java.isAssignableFrom(BelteNo::class.java) -> putSerializable(
                "belteNoItem",
                belteNo as Serializable
            )
            else -> throw UnsupportedOperationException("${BelteNo::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    /**
     * The text names the bundle key rather than the property.
     */
    override fun toString(): String =
        "ActionHomeTopFragmentToAssignBelteNoDialog(belteNoItem=$belteNo)"
}
