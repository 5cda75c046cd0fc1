package jp.elvorio.maasjapan.model.ticket

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The popup a ticket shows after purchase, and its image; each may be absent.
 */
@Keep
data class DescriptionJson(
    @SerializedName("app_popup_window_url") val appPopupWindowURL: String? = null,
    @SerializedName("app_popup_button_link") val appPopupButtonLink: String? = null,
    @SerializedName("app_popup_button_text") val appPopupButtonText: String? = null
)
