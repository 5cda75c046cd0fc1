/*
 * Gson-mapped store list with distance and init_time as strings; the unannotated, mutable error
 * field maps to the key "error" and can be reassigned.
 */
package jp.elvorio.maasjapan.model.notification

import jp.elvorio.maasjapan.model.Error
import com.google.gson.annotations.SerializedName

data class NotificationPlace(
    @SerializedName(value = "distance")
    val distance: String? = null,
    @SerializedName(value = "init_time")
    val initTime: String? = null,
    @SerializedName(value = "store")
    val store: List<NotificationPlaceKeyValue>? = null,
    var error: Error? = null
)
