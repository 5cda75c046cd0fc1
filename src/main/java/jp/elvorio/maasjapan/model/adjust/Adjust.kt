package jp.elvorio.maasjapan.model.adjust

import jp.elvorio.maasjapan.model.Error
import com.google.gson.annotations.SerializedName

/**
 * The Adjust settings file: its event tokens by key; error is set only by the callback.
 */
data class Adjust(
    @field:SerializedName("cache_expiration") val cacheExpiration: Int? = null,
    @field:SerializedName("key_value") val keyValue: Map<String, String>? = null,
    var error: Error? = null
)
