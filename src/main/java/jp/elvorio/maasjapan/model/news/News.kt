package jp.elvorio.maasjapan.model.news

import jp.elvorio.maasjapan.model.Error
import com.google.gson.annotations.SerializedName

/**
 * error carries no SerializedName tag, unlike the other fields of this class.
 */
data class News(

    @field:SerializedName("cache_expiration")
    val cacheExpiration: Int? = null,

    @field:SerializedName("key_value")
    val keyValue: List<NewsKeyValue>? = null,

    var error: Error? = null
    )
