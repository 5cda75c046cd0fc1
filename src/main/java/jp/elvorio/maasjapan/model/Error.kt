package jp.elvorio.maasjapan.model

import mc.b_2

/**
 * The error body the app's server answers with, {"code": ..., "message": ...}; both may be absent.
 */
data class Error(
    @field:b_2("code") var code: String? = null,
    @field:b_2("message") var message: String? = null
)
