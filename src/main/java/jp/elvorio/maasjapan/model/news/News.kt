package jp.elvorio.maasjapan.model.news

import jp.elvorio.maasjapan.model.Error
import mc.b_2

/**
 * error carries no b_2 tag, unlike the other fields of this class.
 */
data class News(

    @field:b_2("cache_expiration")
    val cacheExpiration: Int? = null,

    @field:b_2("key_value")
    val keyValue: List<NewsKeyValue>? = null,

    var error: Error? = null
    )
