package jp.elvorio.maasjapan.model.ticket

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The answer of GET /v1/ticket-detail.
 */
@Keep
data class MasterBookDetailResponse(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("display_price") val displayPrice: String? = null,
    @SerializedName("content") val content: Content? = null
)
