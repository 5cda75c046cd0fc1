package jp.elvorio.maasjapan.model.search.ticket

import jp.elvorio.maasjapan.model.ticket.Content
import mc.b_2

/**
 * A ticket (master book) found by word or kept in the search history; uniqueId is
 * "master_book:<id>" for history rows.
 */
data class SearchWordMasterBook(
    val uniqueId: String? = null,
    @field:b_2("id") val id: String? = null,
    @field:b_2("name") val name: String? = null,
    @field:b_2("display_price") val display_price: String? = null,
    @field:b_2("content") val content: Content? = null,
    @field:b_2("_score") val _score: Float? = null,
    @field:b_2("_lat") val _lat: Float? = null,
    @field:b_2("_lng") val _lng: Float? = null,
    @field:b_2("_url") val _url: String? = null,
    @field:b_2("updated_at") val updated_at: String? = null,
    val isHistory: Boolean = false
)
