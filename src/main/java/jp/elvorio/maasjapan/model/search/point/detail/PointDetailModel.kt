package jp.elvorio.maasjapan.model.search.point.detail

import androidx.annotation.Keep
import mc.b_2

/**
 * Kept through code shrinking; resultSet defaults to null, so callers must null-check.
 */
@Keep
data class PointDetailModel(
    @b_2("ResultSet")
    val resultSet: PointDetailResultSet? = null
)
