/*
 * Gson-mapped birthday notification title, message, date string and hour count, plus per-ticket
 * message sets; keys absent from the JSON stay null.
 */
package jp.elvorio.maasjapan.model.notification

import jp.elvorio.maasjapan.model.Error
import com.google.gson.annotations.SerializedName

/**
 * The unannotated error field matches the JSON key "error" and, being a var, can be reassigned
 * after parsing.
 */
data class Notification(
    @SerializedName(value = "birthday_title")
    val birthdayTitle: String? = null,
    @SerializedName(value = "birthday_message")
    val birthdayMessage: String? = null,
    @SerializedName(value = "birthday")
    val birthday: String? = null,
    @SerializedName(value = "birthday_hours")
    val birthdayHours: Int? = null,
    @SerializedName(value = "ticket")
    val ticket: List<NotificationKeyValue>? = null,
    var error: Error? = null
)
