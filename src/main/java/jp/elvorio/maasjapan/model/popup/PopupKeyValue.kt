/*
 * Describes one popup entry: its date window, target URL and platform, each read by Gson as a
 * nullable string.
 */
package jp.elvorio.maasjapan.model.popup

import com.google.gson.annotations.SerializedName

data class PopupKeyValue(
    @field:SerializedName("start_date") val startDate: String? = null,
    @field:SerializedName("end_date") val endDate: String? = null,
    @field:SerializedName("url") val url: String? = null,
    @field:SerializedName("platform") val platform: String? = null
)
