package jp.elvorio.maasjapan.model.popup

import jp.elvorio.maasjapan.model.Error
import mc.b_2

/**
 * A null cacheExpiration means the value is absent, not zero; error is mutable.
 */
data class Popup(
    @field:b_2("cache_expiration") val cacheExpiration: Int? = null,
    @field:b_2("key_value") val popupKeyValue: List<PopupKeyValue>? = null,
    var error: Error? = null
)
