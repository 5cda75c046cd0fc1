/*
 * Turns one raw search result into view-model updates on the point-search fragment, with kind
 * choosing how to cast it and where to send it. History, light point and word results go to the
 * third, first and second LiveData, and error messages go to the system message LiveData as error
 * snackbar triples. An error with no message falls back to observeSession.
 */
package app.search2

import app.snackbar.SnackbarStyle
import jp.elvorio.emot.ui.home.search.point.SearchPointDialogFragment
import jp.elvorio.maasjapan.model.Error
import jp.elvorio.maasjapan.model.search.history.SearchHistoryModel
import jp.elvorio.maasjapan.model.search.point.light.PointLightResultSet
import jp.elvorio.maasjapan.model.search.ticket.SearchWordModel

class SearchPointErrorCallback(private val fragment: SearchPointDialogFragment, private val kind: Int) : (Any?) -> Any {
    override fun invoke(result: Any?): Any {
        when (kind) {
            0 -> {
                // The nullable cast lets null through but throws ClassCastException on any other
                // type. A null result, or one carrying an error message, is dropped here with no
                // message shown.
                result as SearchHistoryModel?
                val error = result?.error?.message
                if (error == null && result != null) {
                    fragment.searchViewModel.thirdLiveData.value = result
                }
            }
            1 -> {
                result as PointLightResultSet?
                when {
                    result?.error?.message != null -> fragment.systemViewModel.setMessageLiveData(Triple(SnackbarStyle.Error, result.error!!.message!!, 0))
                    result?.point != null -> {
                        // Only the result that brings retryCount down to zero is published. For
                        // example, starting at 2, the first point set is dropped and the second is
                        // shown.
                        if (--fragment.retryCount == 0) {
                            fragment.searchViewModel.firstLiveData.value = result
                        }
                    }
                }
            }
            2 -> {
                result as SearchWordModel?
                when {
                    result?.error?.message != null -> fragment.systemViewModel.setMessageLiveData(Triple(SnackbarStyle.Error, result.error!!.message!!, 0))
                    result?.master_books != null -> {
                        fragment.searchViewModel.secondLiveData.value = result
                    }
                }
            }
            3 -> handleError(result as Error?)
            else -> handleError(result as Error?)
        }
        return Unit
    }

    /**
     * Kind 3 and every unknown kind end here: a message becomes an error snackbar, and a null
     * error or null message calls observeSession instead.
     */
    private fun handleError(error: Error?) {
        error?.message?.let {
            fragment.systemViewModel.setMessageLiveData(Triple(SnackbarStyle.Error, it, 0))
        } ?: kotlin.run {
            fragment.observeSession()
        }
    }
}
