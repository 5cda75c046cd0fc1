package jp.elvorio.emot.model.ticket

import mc.b_2

/**
 * Every property is nullable and defaults to null, so Description() with no arguments is valid and
 * holds no label.
 */
data class Description(
    @field:b_2("label")
    val label: String? = null
)
