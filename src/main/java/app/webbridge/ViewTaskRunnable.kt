/*
 * Runnable that performs one of fifteen screen actions, chosen by an integer type; 0 to 13 have
 * their own branches and every other value falls to the last one. Most branches pass data to a
 * fragment's web view, either by calling a window.jc* JavaScript function through
 * evaluateJavascript or by loading a URL. The rest update view models, navigate, or post a login
 * event. Which of target and argument holds the fragment varies by branch: argument holds it for
 * types 0, 1, 5, 9 and 13, and target holds it for the others.
 */
package app.webbridge

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import app.api.callback.BookingRequest
import app.dialog.BaseDialogFragment
import app.event.LoginEvent
import app.snackbar.SnackbarStyle
import app.token.RegisterToken
import app.demand.util.LatLng
import app.ticket.web.ActionToPlanningWebViewFragment
import app.ticket.web.TicketWebAppInterface
import jp.elvorio.emot.R
import jp.elvorio.emot.model.events.SbpsCommonResultReceivedEvent
import jp.elvorio.emot.model.events.SbpsExpressResultReceivedEvent
import jp.elvorio.emot.model.firebase.Event
import jp.elvorio.emot.model.home.CallResultWebNativeKey
import jp.elvorio.emot.model.home.mode.Mode
import jp.elvorio.emot.model.home.mode.SearchHistoryKey
import jp.elvorio.emot.model.search.DepArrPoint
import jp.elvorio.emot.ui.home.search.depArrPoint.SearchDepArrPointMapDialogFragment
import jp.elvorio.emot.ui.home.search.dialog.AssignBelteNoDialog
import jp.elvorio.emot.ui.login.LoginEmailFragment
import jp.elvorio.emot.ui.login.LoginNowAccountFragment
import app.login.callbacks.LoginNowAccountFragmentArgs
import jp.elvorio.emot.ui.ticket.TicketWebPageFragment
import jp.elvorio.emot.ui.ticket.TicketWebViewDetailDialogFragment
import jp.elvorio.emot.ui.ticket.planning.PlanningWebViewFragment
import jp.elvorio.maasjapan.model.search.point.PointType
import jp.elvorio.maasjapan.model.search.point.SearchPointMode
import jp.elvorio.maasjapan.model.user.Profile
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

// Runs one of several screen tasks; [type] selects which one and how target and argument are read.
class ViewTaskRunnable(
    val target: Any,
    val type: Int,
    val argument: Any
) : Runnable {

    /**
     * Maps (dialog, target, type) onto the primary constructor with the dialog as argument. Branch
     * 1 relies on this when MapDialogTokenCallback creates it.
     */
    constructor(
        dialog: BaseDialogFragment,
        target: Any,
        type: Int
    ) : this(target, type, dialog)

    /**
     * The casts are not checked against type ahead of time, so an object of the wrong class for
     * the chosen branch throws ClassCastException when run.
     */
    override fun run() {
        when (type) {
            // JSONObject.toString yields an object literal, so the page receives a JavaScript
            // object rather than a string.
            1 -> {
                (argument as SearchDepArrPointMapDialogFragment).webView.evaluateJavascript(
                    "window.jcReturnTokens(" + (target as JSONObject) + ");",
                    null
                )
            }
            // target is a JSON string holding coordinates, an address and a place id. getDouble
            // and getString throw JSONException on a missing key, and that happens before any
            // history is saved or navigation starts. After posting the chosen point, the branch
            // navigates away from the map dialog.
            0 -> {
                val latLng: LatLng

                with(JSONObject(target as String)) {
                    // Narrowing to Float keeps only about seven significant digits, so 35.6812345
                    // comes out as roughly 35.68123.
                    latLng = LatLng(
                        getDouble(CallResultWebNativeKey.LAT.value).toFloat(),
                        getDouble(CallResultWebNativeKey.LNG.value).toFloat()
                    )

                    val address = getString(CallResultWebNativeKey.ADDRESS.value)
                    val placeId = getString(CallResultWebNativeKey.PLACE_ID.value)
                    // The history key is the place mode value, a colon, then the place id; place
                    // id abc gives "<mode>:abc".
                    RegisterToken().apply {
                        this[SearchHistoryKey.UNIQUE_ID.value] =
                            SearchPointMode.PLACE.value + ":" + placeId
                    }.apply {
                        // The save callback returns Unit, so the outcome is ignored and navigation
                        // does not wait for it.
                        BookingRequest.getInstance((argument as SearchDepArrPointMapDialogFragment).requireActivity())
                            .saveHistory(
                                this
                            ) { Unit }
                    }
                    // A new LiveData is made on each run. postValue delivers the point on the main
                    // thread later, but the object itself is assigned to the view model at once.
                    MutableLiveData<DepArrPoint>().apply {
                        postValue(
                            DepArrPoint(
                                address,
                                (argument as SearchDepArrPointMapDialogFragment).getString(
                                    PointType.PLACE.type
                                ),
                                latLng
                            )
                        )
                        (argument as SearchDepArrPointMapDialogFragment).logEvent(
                            Bundle().apply {
                                // The address is logged under the place key, with search details
                                // as the event name.
                                putString(
                                    Event.PLACE.value,
                                    address
                                )
                            },
                            Event.SEARCH_DETAILS.value
                        )
                        // A departure search stores the result in pointResults, and an arrival
                        // search stores it in ticketResults.
                        if ((argument as SearchDepArrPointMapDialogFragment).navArgs.isDepartPoint) {
                            (argument as SearchDepArrPointMapDialogFragment).searchListViewModel.pointResults =
                                this
                        } else {
                            (argument as SearchDepArrPointMapDialogFragment).searchListViewModel.ticketResults =
                                this
                        }
                    }
                    (argument as SearchDepArrPointMapDialogFragment).navigate(
                        (argument as SearchDepArrPointMapDialogFragment).findNavController(),
                        R.id.searchDepArrPointMapDialogFragment,
                        BusModeTask(false)
                    )
                }
            }
            // Same call as branch 1, with target and argument swapped.
            2 -> {
                (target as AssignBelteNoDialog).webView.evaluateJavascript(
                            "window.jcReturnTokens(" + (argument as JSONObject) + ");",
                            null)
            }
            3 -> {
                // error.second must be a non-null Error, because the !! throws otherwise. Its
                // message is posted as an error snackbar.
                val error = argument as Pair<*, *>
                (target as LoginEmailFragment).getSystemViewModel().setMessageLiveData(
                    Triple(
                        SnackbarStyle.Error,
                        (error.second!! as jp.elvorio.maasjapan.model.Error).message.toString(),
                        0))
            }

            // Hides the progress bar and pops the back stack, then posts LoginEvent. The second
            // flag is true unless attribute?.acceptedLaw is exactly true, so a null attribute or a
            // null acceptedLaw gives true.
            4 -> {
                (target as LoginNowAccountFragment).binding.progressBar.visibility = View.GONE
                target.findNavController().popBackStack()
                EventBus

                    .getDefault().post(
                        LoginEvent(
                            LoginNowAccountFragmentArgs.fromBundle(target.requireArguments()).isOnboarding,
                            !((argument as Profile).attribute?.acceptedLaw == true))
                    )
            }
            // target is the URL to load.
            5 -> {
                (argument as TicketWebPageFragment).webView.loadUrl(target as String)
            }
            6 -> {
                (target as TicketWebPageFragment).webView.evaluateJavascript(
                    "window.jcReturnTokens(" + (argument as JSONObject) + ");",
                    null
                )
            }
            // JSONObject.quote turns the link into a quoted, escaped JavaScript string literal;
            // a"b becomes "a\"b".
            7 -> {
                (target as TicketWebViewDetailDialogFragment).webView.evaluateJavascript(
                    "window.jcCommonTicketReceivePayment("
                            + JSONObject.quote((argument as SbpsCommonResultReceivedEvent).link)
                            + ");", null
                )
            }
            // Uses the same quoting as branch 7, for the express payment result.
            8 -> {
                (target as TicketWebViewDetailDialogFragment).webView.evaluateJavascript(
                    "window.jcExpressTicketReceivePayment("
                            + JSONObject.quote((argument as SbpsExpressResultReceivedEvent).link)
                            + ");", null
                )
            }
            // Closes the web interface first, then sets recommendShown to the demand mode value.
            9 -> {
                (target as TicketWebAppInterface).ncCloseWeb()
                (argument as TicketWebViewDetailDialogFragment).eventViewModel
                    .recommendShown.value = Mode.DEMAND.value
            }
            // The ObjectRef must hold a non-null String, because the cast throws otherwise. Opens
            // the planning web view from the detail dialog.
            10 -> {
                (target as TicketWebViewDetailDialogFragment)
                    .navigate(
                        target.findNavController(),
                        R.id.ticketWebViewDetailDialogFragment,
                        ActionToPlanningWebViewFragment(
                            (argument as Ref.ObjectRef<*>).element as String
                        )
                    )
            }
            // A false flag leaves needsLoad as it was. The dialog is popped either way.
            11 -> {
                // A QR-setting page loads again the next time the dialog opens.
                if ((argument as Ref.BooleanRef).element) (target as TicketWebViewDetailDialogFragment).stateModel.needsLoad = true
                BaseDialogFragment.popBack(target as TicketWebViewDetailDialogFragment)
            }
            // Same token hand-off as branch 6, for the detail dialog.
            12 -> {
                (target as TicketWebViewDetailDialogFragment).webView.evaluateJavascript(
                    "window.jcReturnTokens(" + (argument as JSONObject) + ");",
                    null)
            }
            // Same as branch 5, for the planning web view.
            13 -> {
                (argument as PlanningWebViewFragment).webView.loadUrl(target as String)
            }
            else -> {
                (target as PlanningWebViewFragment).webView.evaluateJavascript(
                    "window.jcReturnTokens(" + (argument as JSONObject) + ");",
                        null)
            }
        }
    }
}
