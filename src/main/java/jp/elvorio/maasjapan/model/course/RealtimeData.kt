package jp.elvorio.maasjapan.model.course

import com.google.gson.annotations.SerializedName

/**
 * Live operation data of a departure: its delay in minutes and the status text; either may be absent.
 */
data class RealtimeData(
    @SerializedName("delayMinutes")
    var delayMinutes: String? = null,
    @SerializedName("status")
    var status: String? = null
)
