/*
 * Gson model holding the optional result set of a point detail response.
 */
package jp.elvorio.maasjapan.model.search.point.detail

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PointDetailModel(
    @SerializedName("ResultSet")
    val resultSet: PointDetailResultSet? = null
)
