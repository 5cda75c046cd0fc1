/*
 * Gson model for ticket content: an optional parsed description and an image URL string.
 */
package jp.elvorio.maasjapan.model.ticket

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Content
(
    @SerializedName("description_json")
    val descriptionJson: DescriptionJson?,
    @SerializedName("ticket_image_url")
    val ticket_image_url: String? = null
)
