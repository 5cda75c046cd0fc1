package jp.elvorio.maasjapan.model.notification

import mc.b_2

/**
 * Each field may be null, so callers must handle a missing title, body, day count or url. Being a
 * data class, equality compares every field, not id alone.
 */
data class NotificationKeyValue(
    @b_2(value = "id")
    val id: String? = null,
    @b_2(value = "before_message_title")
    val beforeMessageTitle: String? = null,
    @b_2(value = "before_message_body")
    val beforeMessageBody: String? = null,
    @b_2(value = "near_end_message_title")
    val nearEndMessageTitle: String? = null,
    @b_2(value = "near_end_message_body")
    val nearEndMessageBody: String? = null,
    @b_2(value = "after_message_title")
    val afterMessageTitle: String? = null,
    @b_2(value = "after_message_body")
    val afterMessageBody: String? = null,
    @b_2(value = "previous_day")
    val previousDay: Int? = null,
    @b_2(value = "previous_day_url")
    val previousDayUrl: String? = null,
    @b_2(value = "before_deadline")
    val beforeDeadLine: Int? = null,
    @b_2(value = "after_use")
    val afterUse: Int? = null,
    @b_2(value = "url")
    val url: String? = null
)
