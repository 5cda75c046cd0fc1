package jp.elvorio.maasjapan.model.errors

import mc.b_2

/**
 * Unlike the other models, both fields are non-null with no default, so each must be supplied.
 */
data class ResponseError(
    @field:b_2("error")
    val error: String,
    @field:b_2("message")
    val message: String
)
