/*
 * Holds the url and process_id returned by a payment confirmation call; is0Yen treats both missing
 * as a zero-yen confirmation.
 */
package jp.elvorio.maasjapan.data.remote.entity

import com.google.gson.annotations.SerializedName

data class SBPSConfirmationResponse(
    @SerializedName("url")
    val url: String?,

    @SerializedName("process_id")
    val process_id: String?
) {
    // URLと処理IDがどちらも無い場合は0円とみなす
    fun is0Yen(): Boolean {
        return url == null && process_id == null
    }
}
