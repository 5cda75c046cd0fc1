/*
 * Holds one ticket's notification texts as parsed by Gson: title/body pairs for the before,
 * near-end and after phases, three integer settings and two URLs, with absent keys left null.
 */
package jp.elvorio.maasjapan.model.notification

import com.google.gson.annotations.SerializedName

/**
 * Property names follow their JSON keys except beforeDeadLine, whose key is "before_deadline";
 * Kotlin code must use the capital-L property name.
 */
data class NotificationKeyValue(
    @SerializedName(value = "id")
    val id: String? = null,
    @SerializedName(value = "before_message_title")
    val beforeMessageTitle: String? = null,
    @SerializedName(value = "before_message_body")
    val beforeMessageBody: String? = null,
    @SerializedName(value = "near_end_message_title")
    val nearEndMessageTitle: String? = null,
    @SerializedName(value = "near_end_message_body")
    val nearEndMessageBody: String? = null,
    @SerializedName(value = "after_message_title")
    val afterMessageTitle: String? = null,
    @SerializedName(value = "after_message_body")
    val afterMessageBody: String? = null,
    @SerializedName(value = "previous_day")
    val previousDay: Int? = null,
    @SerializedName(value = "previous_day_url")
    val previousDayUrl: String? = null,
    @SerializedName(value = "before_deadline")
    val beforeDeadLine: Int? = null,
    @SerializedName(value = "after_use")
    val afterUse: Int? = null,
    @SerializedName(value = "url")
    val url: String? = null
)
