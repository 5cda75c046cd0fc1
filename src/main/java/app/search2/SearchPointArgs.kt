package app.search2

import android.os.Bundle
import androidx.navigation.NavArgs
import jp.elvorio.maasjapan.model.search.point.PointType

/**
 * Arguments of the point map dialog, read under the keys ActionSearchPointToMap writes. uniqueId is
 * empty for a typed word, which the map then searches around latLng.
 */
data class SearchPointArgs(
    val uniqueId: String,
    val pointName: String,
    val pointNameDetail: String,
    val pointType: PointType,
    val latLng: FloatArray
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchPointArgs {
            bundle.classLoader = SearchPointArgs::class.java.classLoader
            return SearchPointArgs(
                bundle.getString("uniqueId") ?: "",
                bundle.getString("pointName") ?: "",
                bundle.getString("pointNameDetail") ?: "",
                bundle.getSerializable("pointType") as PointType,
                bundle.getFloatArray("latLng") ?: FloatArray(2)
            )
        }
    }
}
