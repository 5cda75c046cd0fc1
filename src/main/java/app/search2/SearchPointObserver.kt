/*
 * Rebuilds the point-search dialog's result lists on the fragment whenever an observed value
 * arrives, with kind choosing whether the value is a light point set, a ticket word search or a
 * search history. Each branch follows the same order. It clears a cache and its visible list,
 * posts an AdapterNotifier, and fills the cache, mostly in the order given by a
 * SearchPointComparator. It then copies all of the cache, or a leading slice of it, into the
 * visible list and posts a second AdapterNotifier. All of this state lives on the fragment, so
 * each result replaces the lists wholesale rather than merging into them.
 */
package app.search2

import androidx.lifecycle.Observer
import jp.elvorio.emot.ui.home.search.point.SearchPointDialogFragment
import jp.elvorio.maasjapan.model.search.history.SearchHistoryModel
import jp.elvorio.maasjapan.model.search.point.PointType
import jp.elvorio.maasjapan.model.search.point.SearchPointMode
import jp.elvorio.maasjapan.model.search.point.SearchPointResult
import jp.elvorio.maasjapan.model.search.point.light.PointLightResultSet
import jp.elvorio.maasjapan.model.search.ticket.SearchWordMasterBook
import jp.elvorio.maasjapan.model.search.ticket.SearchWordModel
import logging.LoggerHolder
import sorting.SearchPointComparator
import java.util.regex.Pattern

class SearchPointObserver(private val fragment: SearchPointDialogFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(result: Any?) {
        when (kind) {
            0 -> {
                // The unchecked cast throws ClassCastException if kind 0 receives any other type,
                // and the same holds for the casts in the other two branches.
                result as PointLightResultSet
                result.toString()
                LoggerHolder.d()
                val pointResult: MutableList<SearchPointResult> = mutableListOf()
                // Both lists are emptied before the first notifier is posted, so a result with no
                // points still leaves the earlier results cleared.
                fragment.searchPointsCache.clear()
                fragment.searchPoints.clear()
                fragment.handler.post(AdapterNotifier(fragment, 2))
                result.point?.let {
                    var isLocation = false
                    // isLocation stays false until the first train or plane station is taken, so
                    // any later station of those types falls through to the sorted list.
                    it.forEach { mixwayPoint ->
                        val pTrain = Pattern.compile("train")
                        val pPlane = Pattern.compile("plane")
                        // A null station or type becomes the text null, which holds neither word,
                        // so mBool is true only when a station with a type text is present. find
                        // matches anywhere in the text, so a type text such as express_train also
                        // counts.
                        val mTrain = pTrain.matcher(mixwayPoint.station?.type?.text.toString())
                        val mPlane = pPlane.matcher(mixwayPoint.station?.type?.text.toString())
                        val mBool = mTrain.find() || mPlane.find()
                        if (mBool && !isLocation) {
                            // the first train OR plane station goes straight into the cache
                            var pointType: PointType? = null
                            var type: String? = null
                            PointType.values().let { pointTypes ->
                                for (pT in pointTypes) {
                                    // The loop has no break, so when several PointType entries
                                    // resolve to the same string, the last one in values() order
                                    // wins. With no match, both type and pointType stay null.
                                    if (mixwayPoint.station!!.type?.text == fragment.getString(pT.type)) {
                                        type = fragment.getString(pT.typeName)
                                        pointType = pT
                                    }
                                }
                            }
                            fragment.searchPointsCache.add(
                                    SearchPointResult(
                                            mixwayPoint.station?.code,
                                            "${SearchPointMode.MIXWAY.value}:${mixwayPoint.station?.code}",
                                            mixwayPoint.station?.name,
                                            type,
                                            SearchPointMode.MIXWAY,
                                            pointType
                                    )
                            )
                            isLocation = true
                        } else if (mixwayPoint.station != null) {
                            var pointType: PointType? = null
                            var type: String? = null
                            PointType.values().let { pointTypes ->
                                for (pT in pointTypes) {
                                    if (mixwayPoint.station!!.type?.text == fragment.getString(pT.type)) {
                                        type = fragment.getString(pT.typeName)
                                        pointType = pT
                                    }
                                }
                            }
                            pointResult.add(
                                    SearchPointResult(
                                            mixwayPoint.station?.code,
                                            "${SearchPointMode.MIXWAY.value}:${mixwayPoint.station?.code}",
                                            mixwayPoint.station?.name,
                                            type,
                                            SearchPointMode.MIXWAY,
                                            pointType
                                    )
                            )
                        } else {
                            // A point with no station is read as a place, taking its id, name and
                            // description, and it is always typed PointType.PLACE.
                            with(mixwayPoint) {
                                pointResult.add(
                                        SearchPointResult(
                                                this.place?.id,
                                                "${SearchPointMode.PLACE.value}:${this.place?.id}",
                                                this.place?.name,
                                                this.place?.description,
                                                SearchPointMode.PLACE,
                                                PointType.PLACE
                                        )
                                )
                            }
                        }
                    }
                }

                // entry for the typed word itself
                with(fragment.binding) {
                    // The word entry lands after the leading station, if there is one, and before
                    // all sorted results. For example, points [bus stop A, train X, place P] give
                    // the cache [X, word, then A and P in SearchPointComparator(18) order].
                    fragment.searchPointsCache.add(
                            SearchPointResult(
                                    null,
                                    null,
                                    editText.text.toString(),
                                    null,
                                    SearchPointMode.WORD,
                                    PointType.WORD
                            )
                    )
                }

                pointResult.toString()
                LoggerHolder.d()
                pointResult.sortedWith(SearchPointComparator(18)).forEach {
                    fragment.searchPointsCache.add(it)
                }

                fragment.searchPointsCache.toString()
                LoggerHolder.d()

                // Because the word entry is always added above, this check always passes in this
                // branch.
                if (fragment.searchPointsCache.size > 0) {
                    if (fragment.searchPointsCache.size == 1) {
                        fragment.searchPoints.addAll(fragment.searchPointsCache)
                    } else {
                        // With pointVisible set, only the first five cache entries are shown; for
                        // example, a cache of 8 entries shows 5.
                        if (fragment.binding.pointVisible) {
                            fragment.searchPoints.addAll(fragment.searchPointsCache.take(5))
                        } else {
                            fragment.searchPoints.addAll(fragment.searchPointsCache)
                        }
                    }
                    fragment.searchPoints.toString()
                    LoggerHolder.log()
                    fragment.handler.post(AdapterNotifier(fragment, 3))
                }
            }
            1 -> {
                result as SearchWordModel
                result.toString()
                LoggerHolder.d()
                val ticketsList = mutableListOf<SearchWordMasterBook>()
                // master_books must be a non-null ArrayList. A null value or any other list type
                // makes this cast throw before any list is cleared.
                ticketsList.addAll(result.master_books as ArrayList<SearchWordMasterBook>)
                fragment.searchTicketsCache.clear()
                fragment.searchTickets.clear()
                fragment.handler.post(AdapterNotifier(fragment, 8))

                // Tickets enter the cache in the order the result gives them, with no sorting,
                // unlike the point and history lists.
                if (ticketsList.size > 0) {
                    fragment.searchTicketsCache.addAll(ticketsList)
                }
                if (fragment.searchTicketsCache.size > 0) {
                    if (fragment.searchTicketsCache.size == 1) {
                        fragment.searchTickets.addAll(fragment.searchTicketsCache)
                    } else {
                        // Ticket results are capped at 5 whatever the visibility flags are, until their scroll
                        // view reaches its end (SearchPointScrollListener).
                        fragment.searchTickets.addAll(fragment.searchTicketsCache.take(5))
                    }
                    fragment.searchTickets.toString()
                    LoggerHolder.log()
                    fragment.handler.post(AdapterNotifier(fragment, 9))
                }
            }
            else -> {
                // History fills two separate pairs of lists from the same result: points from the
                // mixway and place entries first, then tickets from master_books.
                result as SearchHistoryModel
                result.toString()
                LoggerHolder.d()
                val pointResult: MutableList<SearchPointResult> = mutableListOf()
                fragment.historyPointsCache.clear()
                fragment.historyPoints.clear()
                fragment.handler.post(AdapterNotifier(fragment, 4))

                result.mixway_points?.let {
                    it.forEach { m ->
                        var pointType: PointType? = null
                        var type: String? = null
                        PointType.values().let { pointTypes ->
                            for (pT in pointTypes) {
                                // station!! throws NullPointerException for a history mixway point
                                // with no station, so every such point must carry one. Type lookup
                                // follows the same last-match rule as for search results.
                                if (m.station!!.type?.text == fragment.getString(pT.type)) {
                                    type = fragment.getString(pT.typeName)
                                    pointType = pT
                                }
                            }
                        }
                        with(m) {
                            // Unlike search results, history entries carry coordinates, updated_at
                            // and a history flag set to true.
                            pointResult.add(
                                    SearchPointResult(
                                            m.station?.code,
                                            "${SearchPointMode.MIXWAY.value}:${m.station?.code}",
                                            m.station?.name,
                                            type,
                                            SearchPointMode.MIXWAY,
                                            pointType,
                                            m.geoPoint?.latiD,
                                            m.geoPoint?.longiD,
                                            m.updated_at,
                                            true
                                    )
                            )
                        }
                    }
                }
                result.google_places?.let {
                    it.forEach { g ->
                        g.place_id.let {
                            pointResult.add(
                                    SearchPointResult(
                                            g.place_id,
                                            "${SearchPointMode.PLACE.value}:${g.place_id}",
                                            g.name,
                                            g.description,
                                            SearchPointMode.PLACE,
                                            PointType.PLACE,
                                            lat =  g.lat,
                                            lng =  g.lng,
                                            updated_at = g.updated_at,
                                            history = true
                                    )
                            )
                        }
                    }
                }
                fragment.historyPointsCache.toString()
                LoggerHolder.d()
                // Stations and places are merged into one list before sorting, so
                // SearchPointComparator(19) orders them together rather than putting stations
                // first.
                pointResult.sortedWith(SearchPointComparator(19)).forEach {
                    fragment.historyPointsCache.add(it)
                }
                fragment.historyPointsCache.toString()
                LoggerHolder.d()

                if (fragment.historyPointsCache.size > 0) {
                    if (fragment.historyPointsCache.size == 1) {
                        fragment.historyPoints.addAll(fragment.historyPointsCache)
                    } else {
                        // The history point list is cut by ticketVisible, not pointVisible. For
                        // example, 6 history points with ticketVisible set show only the first 3
                        // after sorting.
                        if (fragment.binding.ticketVisible) {
                            fragment.historyPoints.addAll(fragment.historyPointsCache.take(3))
                        } else {
                            fragment.historyPoints.addAll(fragment.historyPointsCache)
                        }
                    }
                    fragment.historyPoints.toString()
                    LoggerHolder.log()
                    fragment.handler.post(AdapterNotifier(fragment, 5))
                }

                // Each bookmark is rebuilt with a key made of the master book mode value and its
                // id, keeping its other fields and marking it as history.
                val bookmarks = mutableListOf<SearchWordMasterBook>()
                result.master_books?.let {
                    it.forEach {
                        with(it) {
                            bookmarks.add(
                                    SearchWordMasterBook(
                                            "${SearchPointMode.MASTER_BOOK.value}:${it.id}",
                                            it.id,
                                            it.name,
                                            it.display_price,
                                            it.content,
                                            it._score,
                                            it._lat,
                                            it._lng,
                                            it._url,
                                            it.updated_at,
                                            true
                                    )
                            )
                        }
                    }
                }
                // Ticket history is cleared only here, after the point history notifiers are
                // posted, so every history result replaces it. When master_books is null, the
                // cache stays empty and the second notifier below is skipped.
                fragment.historyTicketsCache.clear()
                fragment.historyTickets.clear()
                fragment.handler.post(AdapterNotifier(fragment, 6))
                fragment.historyTicketsCache.toString()
                LoggerHolder.d()
                // Only the sorted bookmarks enter the cache, so the visible ticket history always
                // follows SearchPointComparator(20) order.
                bookmarks.sortedWith(SearchPointComparator(20)).forEach {
                    fragment.historyTicketsCache.add(it)
                }
                if (fragment.historyTicketsCache.size > 0) {
                    if (fragment.historyTicketsCache.size == 1) {
                        fragment.historyTickets.addAll(fragment.historyTicketsCache)
                    } else {
                        // Ticket history is capped at 3 whatever the visibility flags are, until its scroll
                        // view reaches its end (SearchPointScrollListener).
                        fragment.historyTickets.addAll(fragment.historyTicketsCache.take(3))
                    }
                    fragment.historyTickets.toString()
                    LoggerHolder.d()
                    fragment.handler.post(AdapterNotifier(fragment, 7))
                }
            }
        }
    }
}
