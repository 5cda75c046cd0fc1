package jp.elvorio.maasjapan.model.purchaseNotification

import mc.b_2

/**
 * Both fields default to null, so callers must handle a missing list or URL.
 */
data class PurchaseKeyValue(
    @b_2("purchase")
    val purchase:List<String>? = null,
    @b_2("popup_url")
    val popupUrl: String? = null
)
