package jp.elvorio.maasjapan.model.course

import jp.elvorio.maasjapan.model.station.Station
import mc.b_2

/**
 * Every field defaults to null, so a Point built from partial data leaves absent values null.
 */
data class Point(

    @field:b_2("GeoPoint")
    var geoPoint: GeoPoint? = null,

    @field:b_2("getOff")
    var getOff: String? = null,

    @field:b_2("getOn")
    var getOn: String? = null,

    @field:b_2("Prefecture")
    var prefecture: Prefecture? = null,

    @field:b_2("Station")
    var station: Station? = null,

    @field:b_2("Name")
    var name: String? = null
)
