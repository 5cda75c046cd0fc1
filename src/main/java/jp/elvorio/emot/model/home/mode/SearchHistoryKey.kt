package jp.elvorio.emot.model.home.mode

/** Keys of the search history requests: unique_id is "<mode value>:<id>" of the kept point or ticket. */
enum class SearchHistoryKey(val value: String) {
    UNIQUE_ID("unique_id")
}
