package app.search2

import app.api.callback.BookingRequest
import androidx.navigation.fragment.NavHostFragment
import app.snackbar.SnackbarStyle
import app.token.RegisterToken
import jp.elvorio.emot.R
import jp.elvorio.emot.model.home.mode.SearchHistoryKey
import jp.elvorio.emot.ui.home.search.point.SearchPointDialogFragment
import jp.elvorio.maasjapan.model.search.point.PointType
import jp.elvorio.maasjapan.model.search.point.SearchPointResult
import jp.elvorio.maasjapan.model.search.point.detail.PointDetailResultSet

/**
 * Answer of the point detail search started by a click on a search result (kind 23, the only one):
 * an error shows the error snackbar; a point is kept in the search history and shown on the map at
 * its coordinates.
 */
class SearchPointCallback(
    private val fragment: SearchPointDialogFragment,
    private val kind: Int,
    private val result: SearchPointResult
) : (Any?) -> Any? {
    override fun invoke(answer: Any?): Any? {
        answer as PointDetailResultSet?
        val message = answer?.error?.message
        val geoPoint = answer?.point?.geoPoint
        if (message != null) {
            fragment.systemViewModel.setMessageLiveData(Triple(SnackbarStyle.Error, message, 0))
        } else if (geoPoint?.latiD != null && geoPoint.longiD != null && fragment.isAdded) {
            val history = RegisterToken()
            history[SearchHistoryKey.UNIQUE_ID.value] = result.uniqueId
            BookingRequest.getInstance(fragment.requireActivity()).saveHistory(history) { Unit }
            val action = ActionSearchPointToMap(
                result.uniqueId.toString(),
                result.pointName ?: "",
                result.pointNameDetail ?: "",
                result.pointType ?: PointType.PLACE,
                floatArrayOf(geoPoint.latiD, geoPoint.longiD)
            )
            fragment.navigate(NavHostFragment.findNavController(fragment), R.id.searchPointDialogFragment, action)
        }
        return Unit
    }
}
