/*
 * Describes one news entry read by Gson: title, date, url, start and end dates and platform, all
 * nullable strings, so dates stay unparsed text.
 */
package jp.elvorio.maasjapan.model.news

import com.google.gson.annotations.SerializedName

data class NewsKeyValue(

    @field:SerializedName("title")
    val title: String? = null,

    @field:SerializedName("date")
    val date: String? = null,

    @field:SerializedName("url")
    val url: String? = null,

    @field:SerializedName("start_date")
    val startDate: String? = null,

    @field:SerializedName("end_date")
    val endDate: String? = null,

    @field:SerializedName("platform")
    val platform: String? = null

)
