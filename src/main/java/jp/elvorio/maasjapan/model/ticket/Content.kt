package jp.elvorio.maasjapan.model.ticket

import androidx.annotation.Keep
import mc.b_2

/**
 * descriptionJson has no default, so every construction must pass it, null included.
 */
@Keep
data class Content
(
    @b_2("description_json")
    val descriptionJson: DescriptionJson?,
    @b_2("ticket_image_url")
    val ticket_image_url: String? = null
)
