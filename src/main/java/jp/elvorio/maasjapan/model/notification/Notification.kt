package jp.elvorio.maasjapan.model.notification

import jp.elvorio.maasjapan.model.Error
import mc.b_2

/**
 * Every field may be null; error alone is var, so it can be set afterwards.
 */
data class Notification(
    @b_2(value = "birthday_title")
    val birthdayTitle: String? = null,
    @b_2(value = "birthday_message")
    val birthdayMessage: String? = null,
    @b_2(value = "birthday")
    val birthday: String? = null,
    @b_2(value = "birthday_hours")
    val birthdayHours: Int? = null,
    @b_2(value = "ticket")
    val ticket: List<NotificationKeyValue>? = null,
    var error: Error? = null
)
