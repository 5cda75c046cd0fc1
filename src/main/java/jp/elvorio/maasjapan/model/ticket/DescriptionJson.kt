package jp.elvorio.maasjapan.model.ticket

import androidx.annotation.Keep
import mc.b_2

/**
 * The popup a ticket shows after purchase, and its image; each may be absent.
 */
@Keep
data class DescriptionJson(
    @b_2("app_popup_window_url") val appPopupWindowURL: String? = null,
    @b_2("app_popup_button_link") val appPopupButtonLink: String? = null,
    @b_2("app_popup_button_text") val appPopupButtonText: String? = null
)
