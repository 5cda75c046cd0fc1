/*
 * Carries the arguments for one navigation action from the point-search dialog to the point map
 * dialog. The constructor fields are packed into a new Bundle under keys equal to their names each
 * time arguments is read, and actionId gives the action resource.
 */
package app.search2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import java.util.Arrays
import jp.elvorio.emot.R
import jp.elvorio.maasjapan.model.search.point.PointType

data class ActionSearchPointToMap(
        val uniqueId: String,
        val pointName: String,
        val pointNameDetail: String,
        val pointType: PointType,
        val latLng: FloatArray
) : NavDirections {
    override val actionId: Int = R.id.action_searchPointDialogFragment_to_searchPointMapDialogFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("uniqueId", this.uniqueId)
            result.putString("pointName", this.pointName)
            result.putString("pointNameDetail", this.pointNameDetail)
            // The check runs on the PointType class at runtime. An enum is always Serializable, so
            // a PointType that is not Parcelable goes through putSerializable and the exception
            // branch is not reached.
            if (Parcelable::class.java.isAssignableFrom(PointType::class.java)) {
                result.putParcelable("pointType", this.pointType as Parcelable)
            } else if (!Serializable::class.java.isAssignableFrom(PointType::class.java)) {
                throw UnsupportedOperationException(PointType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                result.putSerializable("pointType", this.pointType as Serializable)
            }

            result.putFloatArray("latLng", this.latLng)
            return result
        }

    /**
     * Arrays.toString prints the coordinates, e.g. [35.6, 139.7], where concatenating a FloatArray
     * directly would give only its type and identity hash.
     */
    override fun toString(): String {
        return "ActionSearchPointDialogFragmentToSearchPointMapDialogFragment(uniqueId=" + uniqueId + ", pointName=" + pointName +
                ", pointNameDetail=" + pointNameDetail + ", pointType=" + pointType + ", latLng=" + Arrays.toString(latLng) + ")"
    }
}
