/*
 * Holds one place entry of a notification payload, with each JSON key mapped by Gson onto a
 * nullable string field.
 */
package jp.elvorio.maasjapan.model.notification

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the JSON leaves its field null and
 * callers must check before use.
 */
data class NotificationPlaceKeyValue(
    @field:SerializedName("distance") val distance: String? = null,
    @field:SerializedName("lng") val lng: String? = null,
    @field:SerializedName("lat") val lat: String? = null,
    @field:SerializedName("master_book_id") val masterBookId: String? = null,
    @field:SerializedName("have_message_title") val havMessageTitle: String? = null,
    @field:SerializedName("have_message_body") val havMessageBody: String? = null,
    @field:SerializedName("not_have_message_title") val notHaveMessageTitle: String? = null,
    @field:SerializedName("not_have_message_body") val notHaveMessageBody: String? = null

)
