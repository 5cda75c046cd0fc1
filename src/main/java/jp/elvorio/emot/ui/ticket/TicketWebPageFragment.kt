/*
 * Shows a url in a full-screen dialog WebView with back, next and close buttons. onCreate sets the
 * full-screen style. onCreateView inflates the layout and keeps the WebView. onViewCreated wires
 * the buttons, clients, settings and a JavaScript bridge, then loads the url from the arguments.
 * Two helpers come from TicketFragmentProvider and are built only when first read. mainHandler
 * posts work to the main thread.
 */
package jp.elvorio.emot.ui.ticket

import android.annotation.SuppressLint
import android.app.Dialog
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
import app.dialog.BaseDialogFragment
import app.search.BackPressDialog
import app.ui.binding.WebDialogBaseBinding
import jp.elvorio.emot.R
import androidx.navigation.NavArgsLazy
import api.UserManager2
import app.api.callback.BookingRequest
import app.ticket.web.TicketFragmentProvider
import app.ticket.web.TicketWebViewDetailDialogFragmentArgs
import app.ticket.web.TicketWebJsBridge
import app.ticket.web.TicketWebNavigationClickListener
import app.credit.MapWebViewClient

class TicketWebPageFragment : BaseDialogFragment() {

    /**
     * Built on the first read of value and cast to UserManager2. The cast throws
     * ClassCastException if the provider returns another type. Exposing the Lazy itself lets
     * callers check isInitialized.
     */
    @JvmField val dialogLazy = lazy { TicketFragmentProvider(this, 1)() as UserManager2 }

    /**
     * Same provider pattern, but delegated, so reads yield the BookingRequest directly.
     */
    val maaSJapanRepository by lazy { TicketFragmentProvider(this, 0)() as BookingRequest }

    override fun createDialog(): Dialog = BackPressDialog(this, requireContext(), theme, 1)

    lateinit var binding: WebDialogBaseBinding
    lateinit var webView: WebView

    private val viewModel by NavArgsLazy(TicketWebViewDetailDialogFragmentArgs::class) { requireArguments() }

    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must happen here, before the dialog is created, because setStyle only affects
        // dialogs built after it.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ticket_web_page, container, false)
        webView = binding.webView
        return binding.root
    }

    @SuppressLint("AddJavascriptInterface", "SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All three buttons share one listener class and are told apart only by the index passed
        // in.
        binding.backImage.setOnClickListener(TicketWebNavigationClickListener(this, 0))
        binding.nextImage.setOnClickListener(TicketWebNavigationClickListener(this, 1))
        binding.closeButton.setOnClickListener(TicketWebNavigationClickListener(this, 2))

        binding.visible = true

        webView.webViewClient = MapWebViewClient(this, 17)
        webView.webChromeClient = WebChromeClient()

        webView.settings.run {
            domStorageEnabled = true
            javaScriptEnabled = true
            // テキストサイズの拡大をさせない
            textZoom = 100
            cacheMode = WebSettings.LOAD_DEFAULT
        }
        // Page scripts reach TicketWebJsBridge under the name held in R.string.android. It is
        // added before loadUrl so that the first page load already has it.
        webView.addJavascriptInterface(TicketWebJsBridge(this), getString(R.string.android))

        webView.loadUrl(viewModel.url)
        // Focuses the WebView so that key input goes to the page.
        webView.requestFocus(View.FOCUS_DOWN)
    }

    companion object

}
