package jp.elvorio.maasjapan.model.belteNo

import java.io.Serializable

/**
 * The limited-express booking a page hands over: the values AssignBelteNoDialog puts in the
 * booking page's URL.
 */
data class BelteNo(
    val boardingDate: String? = null,
    val time: String? = null,
    val startLocation: String? = null,
    val adultsNum: String? = null,
    val childrenNum: String? = null,
    val fromStationID: String? = null,
    val toStationID: String? = null,
    val idType: String? = null
) : Serializable
