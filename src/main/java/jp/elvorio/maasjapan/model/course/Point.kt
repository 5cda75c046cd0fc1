/*
 * Holds one point of a course as read by Gson: coordinates, prefecture, station, name and
 * getOn/getOff strings, all nullable, so absent JSON keys stay null.
 */
package jp.elvorio.maasjapan.model.course

import jp.elvorio.maasjapan.model.station.Station
import com.google.gson.annotations.SerializedName

data class Point(

    @field:SerializedName("GeoPoint")
    var geoPoint: GeoPoint? = null,

    @field:SerializedName("getOff")
    var getOff: String? = null,

    @field:SerializedName("getOn")
    var getOn: String? = null,

    @field:SerializedName("Prefecture")
    var prefecture: Prefecture? = null,

    @field:SerializedName("Station")
    var station: Station? = null,

    @field:SerializedName("Name")
    var name: String? = null
)
