package jp.elvorio.maasjapan.model.search.point

/**
 * Where a search result comes from; value prefixes the history unique id ("mixway:<code>").
 */
enum class SearchPointMode(val value: String) {
    MIXWAY("mixway"),
    PLACE("place"),
    MASTER_BOOK("master_book"),
    WORD("word")
}
