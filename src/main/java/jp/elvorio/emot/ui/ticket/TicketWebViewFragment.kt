/*
 * Shows a ticket web page in a WebView inside a regular fragment and passes page results back to
 * the app. onCreateView sets up the WebView, loads the URL from the navigation arguments and
 * attaches the JS bridge. It also connects TicketWebViewResultHandler to the shared
 * TicketViewModel: always to detailData, and to finishEvent only when the observeFinish argument
 * is set. userManager and maaSJapanRepository are set only in onViewCreated. The companion logs
 * ticket-use analytics and navigates to the home screen.
 */
package jp.elvorio.emot.ui.ticket

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.dialog.BaseFragment2
import app.api.callback.BookingRequest
import databinding.FragmentTicketWebViewBinding
import jp.elvorio.emot.R
import jp.elvorio.emot.model.firebase.Event
import app.home.HomeToTicketWebViewDetailAction
import ticketweb.TicketWebViewFragmentArgs
import app.ticket.web.TicketWebViewJsBridge
import app.ticket.web.TicketWebViewResultHandler
import api.UserManager2
import app.web.WebViewModel
import app.credit.MapWebViewClient

open class TicketWebViewFragment: BaseFragment2() {

    lateinit var binding: FragmentTicketWebViewBinding
    lateinit var webView: WebView
    lateinit var userManager: UserManager2
    /**
     * Both this field and userManager are set in onViewCreated. Reading either one during
     * onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var maaSJapanRepository: BookingRequest
    val argsLazy = navArgs<TicketWebViewFragmentArgs>()

    val mainHandler = Handler(Looper.getMainLooper())
    val ticketViewModel: TicketViewModel by activityViewModels()
    val eventViewModel: WebViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentTicketWebViewBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_ticket_web_view, container, false)
        this.binding = binding
        webView = binding.webView
        binding.loading = true // 画面読み込み状態のProgressBarを表示
        // webview
        webView.webViewClient = MapWebViewClient(this, 19)
        // finishEvent is observed only when the caller asks for it, and the observer is removed
        // when the view is destroyed.
        if(argsLazy.value.observeFinish){
            ticketViewModel.finishEvent.observe(viewLifecycleOwner,
                Observer { TicketWebViewResultHandler(this, 2)(it) }
            )
        }
        webView.webChromeClient = WebChromeClient()
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptEnabled = true
        webView.settings.textZoom = 100 // OSの設定に依存しない
        webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        webView.addJavascriptInterface(
            TicketWebViewJsBridge(this),
            getString(R.string.android)
        )
        webView.loadUrl(argsLazy.value.url)
        webView.requestFocus(View.FOCUS_DOWN)
        // Every detailData update goes to a TicketWebViewResultHandler with index 1.
        ticketViewModel.detailData.observe(viewLifecycleOwner, Observer { TicketWebViewResultHandler(this, 1)(it) })
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userManager = UserManager2.getInstance(requireActivity())
        maaSJapanRepository = BookingRequest.getInstance(requireActivity())
    }
    companion object {
        @JvmStatic
        fun navigateToMyTicket(fragment: TicketWebViewFragment, data: List<String>) {
            val bundle = Bundle()
            val passId = "master-pass"
            val sheetAt = "master-sheet"

            if(data.contains(passId)) {
                bundle.putString(
                    Event.MASTER_PASS_ID.value,
                    data[data.indexOf(passId) + 1]
                )
            }

            if(data.contains(sheetAt)) {
                bundle.putString(
                    Event.MASTER_SHEET_ID.value,
                    data[data.indexOf(sheetAt) + 1]
                )
            }

            fragment.logEvent(bundle, Event.MYTICKET_USE.value)
        }
        @JvmStatic
        fun navigateHome(fragment: TicketWebViewFragment, url: String) {
            // Opens the home screen with an action carrying url and false, using the fragment's
            // own NavController.
            fragment.navigate(fragment.findNavController(), R.id.homeTopFragment, HomeToTicketWebViewDetailAction(url, false))
        }
    }
}
