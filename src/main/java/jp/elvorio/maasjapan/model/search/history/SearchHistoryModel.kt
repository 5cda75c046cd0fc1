package jp.elvorio.maasjapan.model.search.history

import jp.elvorio.maasjapan.model.Error
import jp.elvorio.maasjapan.model.search.ticket.SearchWordMasterBook
import mc.b_2

/**
 * Every field defaults to null. The error annotation uses "Error", capitalised, while the other
 * three use lower case.
 */
data class SearchHistoryModel(
    @b_2("google_places")
    val google_places: List<SearchHistoryGooglePlace>? = null,
    @b_2("master_books")
    val master_books: List<SearchWordMasterBook>? = null,
    @b_2("mixway_points")
    val mixway_points: List<SearchHistoryMixwayPoint>? = null,
    @b_2("Error")
    val error: Error? = null
)
