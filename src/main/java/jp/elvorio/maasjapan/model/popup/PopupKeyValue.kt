package jp.elvorio.maasjapan.model.popup

import mc.b_2

/**
 * Dates and platform stay raw strings; callers must parse and compare them themselves.
 */
data class PopupKeyValue(
    @field:b_2("start_date") val startDate: String? = null,
    @field:b_2("end_date") val endDate: String? = null,
    @field:b_2("url") val url: String? = null,
    @field:b_2("platform") val platform: String? = null
)
