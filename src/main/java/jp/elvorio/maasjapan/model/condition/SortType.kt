package jp.elvorio.maasjapan.model.condition

/** Route sort order; str is the value saved under the "sort" preference and sent to the route page. */
enum class SortType(val str: String) {
    EKISPERT("ekispert"),
    PRICE("price"),
    TRANSFER("transfer")
}
