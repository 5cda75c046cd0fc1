package jp.elvorio.maasjapan.model.ticket

import androidx.annotation.Keep
import mc.b_2

/**
 * The answer of GET /v1/ticket-detail.
 */
@Keep
data class MasterBookDetailResponse(
    @b_2("id") val id: Int? = null,
    @b_2("name") val name: String? = null,
    @b_2("display_price") val displayPrice: String? = null,
    @b_2("content") val content: Content? = null
)
