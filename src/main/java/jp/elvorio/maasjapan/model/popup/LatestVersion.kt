/*
 * Carries per-platform version strings read by Gson, plus a mutable error field with no explicit
 * JSON key name.
 */
package jp.elvorio.maasjapan.model.popup

import jp.elvorio.maasjapan.model.Error
import com.google.gson.annotations.SerializedName

data class LatestVersion(
    @field:SerializedName("ios") val ios: String? = null,
    @field:SerializedName("android") val android: String? = null,
    var error: Error? = null
)
