package jp.elvorio.maasjapan.model

import com.google.gson.annotations.SerializedName

/**
 * The error body the app's server answers with, {"code": ..., "message": ...}; both may be absent.
 */
data class Error(
    @field:SerializedName("code") var code: String? = null,
    @field:SerializedName("message") var message: String? = null
)
