package jp.elvorio.maasjapan.model.adjust

import jp.elvorio.maasjapan.model.Error
import mc.b_2

/**
 * The Adjust settings file: its event tokens by key; error is set only by the callback.
 */
data class Adjust(
    @field:b_2("cache_expiration") val cacheExpiration: Int? = null,
    @field:b_2("key_value") val keyValue: Map<String, String>? = null,
    var error: Error? = null
)
