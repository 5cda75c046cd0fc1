package jp.elvorio.maasjapan.model.notification

import mc.b_2

/**
 * Every field is a nullable String defaulting to null, so distance, lat and lng need parsing
 * before numeric use.
 */
data class NotificationPlaceKeyValue(
    @field:b_2("distance") val distance: String? = null,
    @field:b_2("lng") val lng: String? = null,
    @field:b_2("lat") val lat: String? = null,
    @field:b_2("master_book_id") val masterBookId: String? = null,
    @field:b_2("have_message_title") val havMessageTitle: String? = null,
    @field:b_2("have_message_body") val havMessageBody: String? = null,
    @field:b_2("not_have_message_title") val notHaveMessageTitle: String? = null,
    @field:b_2("not_have_message_body") val notHaveMessageBody: String? = null

)
