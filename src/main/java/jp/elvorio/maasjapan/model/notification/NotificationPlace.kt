package jp.elvorio.maasjapan.model.notification

import jp.elvorio.maasjapan.model.Error
import mc.b_2

/**
 * All fields may be null; only error is var, assignable after construction.
 */
data class NotificationPlace(
    @b_2(value = "distance")
    val distance: String? = null,
    @b_2(value = "init_time")
    val initTime: String? = null,
    @b_2(value = "store")
    val store: List<NotificationPlaceKeyValue>? = null,
    var error: Error? = null
)
