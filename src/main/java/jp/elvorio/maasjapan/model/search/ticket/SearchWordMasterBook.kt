package jp.elvorio.maasjapan.model.search.ticket

import jp.elvorio.maasjapan.model.ticket.Content
import com.google.gson.annotations.SerializedName

/**
 * A ticket (master book) found by word or kept in the search history; uniqueId is
 * "master_book:<id>" for history rows.
 */
data class SearchWordMasterBook(
    val uniqueId: String? = null,
    @field:SerializedName("id") val id: String? = null,
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("display_price") val display_price: String? = null,
    @field:SerializedName("content") val content: Content? = null,
    @field:SerializedName("_score") val _score: Float? = null,
    @field:SerializedName("_lat") val _lat: Float? = null,
    @field:SerializedName("_lng") val _lng: Float? = null,
    @field:SerializedName("_url") val _url: String? = null,
    @field:SerializedName("updated_at") val updated_at: String? = null,
    val isHistory: Boolean = false
)
