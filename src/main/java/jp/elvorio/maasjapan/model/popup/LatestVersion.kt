package jp.elvorio.maasjapan.model.popup

import jp.elvorio.maasjapan.model.Error
import mc.b_2

/**
 * Only error lacks a key annotation and stays mutable, unlike the version strings.
 */
data class LatestVersion(
    @field:b_2("ios") val ios: String? = null,
    @field:b_2("android") val android: String? = null,
    var error: Error? = null
)
