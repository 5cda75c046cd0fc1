package jp.elvorio.maasjapan.model.purchaseNotification

import jp.elvorio.maasjapan.model.Error
import mc.b_2

/**
 * Unlike target, error has no annotation and is a var, so it can be set after construction.
 */
data class PurchaseNotification(
    @b_2("target")
    val purchaseKeyValue: List<PurchaseKeyValue>? = null,

    var error: Error? = null
)
