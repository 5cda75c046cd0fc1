package jp.elvorio.emot.model.notification

import mc.b_2

/**
 * Every field defaults to null, so a missing key leaves it null.
 */
data class Ticket(
    @b_2("master_book_id") val masterBookId: String? = null,
    @b_2("book_group_id") val bookGroupId: String? = null,
    @b_2("use_start_time") val useStartTime: String? = null,
    @b_2("use_end_time") val useEndTime: String? = null
)
