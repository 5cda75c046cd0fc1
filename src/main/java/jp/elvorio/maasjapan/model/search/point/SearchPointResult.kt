package jp.elvorio.maasjapan.model.search.point

/**
 * One row of the place search lists. uniqueId is "<mode value>:<idCode>"; lat, lng and updated_at
 * are known only for history rows.
 */
data class SearchPointResult(
    val idCode: String? = null,
    val uniqueId: String? = null,
    val pointName: String? = null,
    val pointNameDetail: String? = null,
    val type: SearchPointMode? = null,
    val pointType: PointType? = null,
    val lat: Float? = null,
    val lng: Float? = null,
    val updated_at: String? = null,
    val history: Boolean = false,
    var isSelected: Boolean? = null
) {
    val isHistory: Boolean get() = history
}
