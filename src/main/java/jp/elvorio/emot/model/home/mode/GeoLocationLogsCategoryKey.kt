package jp.elvorio.emot.model.home.mode

/** Category of a geolocation log sent when a mode that shows places around the user opens. */
enum class GeoLocationLogsCategoryKey(val value: String) {
    RECOMMEND("recommend"),
    CARSHARE("carshare"),
    RENTALCAR("rentalcar"),
}
