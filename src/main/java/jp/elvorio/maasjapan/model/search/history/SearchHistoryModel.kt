/*
 * Gson model for search history from three sources (Google places, master books and mixway
 * points), each an optional list, plus an error read from the capitalized key Error.
 */
package jp.elvorio.maasjapan.model.search.history

import jp.elvorio.maasjapan.model.Error
import jp.elvorio.maasjapan.model.search.ticket.SearchWordMasterBook
import com.google.gson.annotations.SerializedName

data class SearchHistoryModel(
    @SerializedName("google_places")
    val google_places: List<SearchHistoryGooglePlace>? = null,
    @SerializedName("master_books")
    val master_books: List<SearchWordMasterBook>? = null,
    @SerializedName("mixway_points")
    val mixway_points: List<SearchHistoryMixwayPoint>? = null,
    @SerializedName("Error")
    val error: Error? = null
)
