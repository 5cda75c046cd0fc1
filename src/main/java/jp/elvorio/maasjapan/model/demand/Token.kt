package jp.elvorio.maasjapan.model.demand

import jp.elvorio.maasjapan.model.Error
import com.google.gson.annotations.SerializedName

/**
 * The on-demand bus token from GET /v1/demand-token; error is set only by the callback.
 */
data class Token(
    @field:SerializedName("token") val token: String? = null,
    @field:SerializedName("expires_at") val expiresAt: String? = null,
    var error: Error? = null
)
