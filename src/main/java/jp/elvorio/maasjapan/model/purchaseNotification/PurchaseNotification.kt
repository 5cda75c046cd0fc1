/*
 * Gson reads the target array into PurchaseKeyValue entries; error has no annotation, so its JSON
 * name is the field name.
 */
package jp.elvorio.maasjapan.model.purchaseNotification

import jp.elvorio.maasjapan.model.Error
import com.google.gson.annotations.SerializedName

data class PurchaseNotification(
    @SerializedName("target")
    val purchaseKeyValue: List<PurchaseKeyValue>? = null,

    var error: Error? = null
)
