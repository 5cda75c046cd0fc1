package jp.elvorio.maasjapan.model.search.history

import mc.b_2

data class SearchHistoryGooglePlace(
    @field:b_2("place_id") val place_id: String? = null,
    @field:b_2("name") val name: String? = null,
    @field:b_2("description") val description: String? = null,
    @field:b_2("lat") val lat: Float? = null,
    @field:b_2("lng") val lng: Float? = null,
    @field:b_2("updated_at") val updated_at: String? = null
)
