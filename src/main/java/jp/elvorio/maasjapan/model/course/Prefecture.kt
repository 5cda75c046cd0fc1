package jp.elvorio.maasjapan.model.course

import mc.b_2

/**
 * The prefecture of a route point: its code and name.
 */
data class Prefecture(
    @field:b_2("code")
    var code: String? = null,
    @field:b_2("Name")
    var name: String? = null
)
