package jp.elvorio.maasjapan.model.news

import mc.b_2

/**
 * Dates stay raw strings and are not parsed in this class; every field may be null.
 */
data class NewsKeyValue(

    @field:b_2("title")
    val title: String? = null,

    @field:b_2("date")
    val date: String? = null,

    @field:b_2("url")
    val url: String? = null,

    @field:b_2("start_date")
    val startDate: String? = null,

    @field:b_2("end_date")
    val endDate: String? = null,

    @field:b_2("platform")
    val platform: String? = null

)
