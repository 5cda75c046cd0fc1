package jp.elvorio.maasjapan.model.demand

import jp.elvorio.maasjapan.model.Error
import mc.b_2

/**
 * The on-demand bus token from GET /v1/demand-token; error is set only by the callback.
 */
data class Token(
    @field:b_2("token") val token: String? = null,
    @field:b_2("expires_at") val expiresAt: String? = null,
    var error: Error? = null
)
