/*
 * A Gson-mapped record of four optional strings named by snake_case JSON keys.
 */
package jp.elvorio.emot.model.notification

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so an absent key leaves null; times stay raw strings.
 */
data class Ticket(
    @SerializedName("master_book_id") val masterBookId: String? = null,
    @SerializedName("book_group_id") val bookGroupId: String? = null,
    @SerializedName("use_start_time") val useStartTime: String? = null,
    @SerializedName("use_end_time") val useEndTime: String? = null
)
