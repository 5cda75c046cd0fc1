package sorting

import jp.elvorio.maasjapan.model.search.point.SearchPointResult
import jp.elvorio.maasjapan.model.search.ticket.SearchWordMasterBook

/**
 * Orders the point search lists; kind picks the list. 17 (route form) and 18: search results, grouped by point type in
 * PointType order (stations before places, no type last); 19: history points and 20: history
 * tickets, newest updated_at first (the server's ISO times compare as text, no time last).
 */
class SearchPointComparator(private val kind: Int) : Comparator<Any> {
    override fun compare(first: Any, second: Any): Int = when (kind) {
        17, 18 -> typeOrder(first as SearchPointResult).compareTo(typeOrder(second as SearchPointResult))
        19 -> compareValues((second as SearchPointResult).updated_at, (first as SearchPointResult).updated_at)
        else -> compareValues((second as SearchWordMasterBook).updated_at, (first as SearchWordMasterBook).updated_at)
    }

    private fun typeOrder(result: SearchPointResult): Int = result.pointType?.ordinal ?: Int.MAX_VALUE
}
