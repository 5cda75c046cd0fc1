/*
 * Shows a full-screen dialog that loads the URL from its navigation arguments into a WebView with
 * JavaScript and DOM storage enabled, and closes when the button is tapped. onCreate sets the
 * style before the dialog is built, onCreateView inflates the binding and keeps the WebView, and
 * onViewCreated then configures and loads it.
 */
package jp.elvorio.emot.ui.ticket

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import jp.elvorio.emot.R
import app.ui.binding.WebViewBaseBinding
import app.ticket.web.TicketWebViewDetailDialogFragmentArgs
import app.credit.MapWebViewClient
import app.dialog.BaseDialogFragment

/**
 * WebView用フルスクリーンダイアログ
 */
class TicketWebViewTermDialogFragment : BaseDialogFragment() {

    /**
     * Navigation arguments; only url is read, and only when the page is loaded.
     */
    val viewModel: TicketWebViewDetailDialogFragmentArgs by navArgs()

    lateinit var binding: WebViewBaseBinding
    lateinit var webView: WebView

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme already holds the style set in onCreate, because onCreate runs before
        // onCreateDialog, so the dialog opens full screen.
        return Dialog(requireContext(), theme)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding and webView are lateinit, so they can only be read after this method has run.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ticket_web_view_term, container, false)
        webView = binding.webView
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.button.setOnClickListener { dismiss() }
        // Sets the layout's loading variable before the page load starts.
        binding.loading = true
        webView.webViewClient = MapWebViewClient(this, 20)
        webView.webChromeClient = WebChromeClient()
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptEnabled = true
        // Fixed at 100 percent so the system font-size setting does not scale the page text.
        webView.settings.textZoom = 100
        webView.loadUrl(viewModel.url)
        webView.requestFocus(View.FOCUS_DOWN)
    }

    companion object {
        const val REQUEST_CODE_UNUSED = 0
    }

}
