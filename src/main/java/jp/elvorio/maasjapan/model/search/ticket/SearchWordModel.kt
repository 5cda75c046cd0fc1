package jp.elvorio.maasjapan.model.search.ticket

import jp.elvorio.maasjapan.model.Error
import com.google.gson.annotations.SerializedName

/**
 * The answer of GET /v1/search-word: the tickets whose names match; error is set by the callback.
 */
data class SearchWordModel(
    @field:SerializedName("master_books") val master_books: ArrayList<SearchWordMasterBook>? = null,
    var error: Error? = null
)
