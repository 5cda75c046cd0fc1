package jp.elvorio.emot.model.home

/** Keys of the JSON objects the web pages and the app pass to each other. */
enum class CallResultWebNativeKey(val value: String) {
    LAT("lat"),
    LNG("lng"),
    NAME("name"),
    ADDRESS("address"),
    PLACE_ID("placeId"),
    SEARCH_TEXT("searchText"),
    ID("id"),
    BOOK_GROUP_ID("bookGroupId"),
    TRANSFER_KEY("transferKey"),
}
