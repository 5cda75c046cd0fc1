package jp.elvorio.maasjapan.model.course

import com.google.gson.annotations.SerializedName

/**
 * A departure or arrival time of a route: the time text and its operation kind (e.g. "onTimetable").
 */
data class Datetime(
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("operation")
    var operation: String? = null
)
