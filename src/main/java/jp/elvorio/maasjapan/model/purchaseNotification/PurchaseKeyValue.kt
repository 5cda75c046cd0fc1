/*
 * Gson model for one target entry: a list of purchase strings and a popup URL.
 */
package jp.elvorio.maasjapan.model.purchaseNotification

import com.google.gson.annotations.SerializedName

data class PurchaseKeyValue(
    @SerializedName("purchase")
    val purchase:List<String>? = null,
    @SerializedName("popup_url")
    val popupUrl: String? = null
)
