package jp.elvorio.maasjapan.model.search

import mc.b_2

/**
 * text and detail can be reassigned after construction; trainType cannot.
 */
data class Type(
    @b_2("text")
    var text: String? = null,

    @b_2("detail")
    var detail: String? = null,

    @b_2("trainType")
    val trainType: String? = null
)
