/*
 * Wraps a list of popup entries with a cache expiration number; only error is mutable, and every
 * field may be null.
 */
package jp.elvorio.maasjapan.model.popup

import jp.elvorio.maasjapan.model.Error
import com.google.gson.annotations.SerializedName

data class Popup(
    @field:SerializedName("cache_expiration") val cacheExpiration: Int? = null,
    @field:SerializedName("key_value") val popupKeyValue: List<PopupKeyValue>? = null,
    var error: Error? = null
)
