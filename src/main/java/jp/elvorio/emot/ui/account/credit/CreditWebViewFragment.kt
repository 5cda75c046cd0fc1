/*
 * Shows a web page in a WebView, taking its URL from the fragment's navigation arguments.
 * onCreateView inflates the layout and keeps the WebView. onViewCreated then sets up the page
 * client, back handling, JavaScript, DOM storage and a script bridge bound to this fragment, and
 * loads the URL. Back presses and anything holding this fragment can call close() to leave the
 * screen.
 */
package jp.elvorio.emot.ui.account.credit

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.ProgressWebBaseBinding
import credit.CreditCardUrlContinuation
import credit.CreditJsInterface
import app.credit.MapWebViewClient
import app.dialog.BaseFragment2
import jp.elvorio.emot.R

@SuppressLint("SetJavaScriptEnabled")
class CreditWebViewFragment() : BaseFragment2() {

    companion object {
        const val defaultValue = 0
    }

    lateinit var binding: ProgressWebBaseBinding
    lateinit var webView: WebView
    /**
     * The URL is read from the fragment arguments at the first access, which is the loadUrl call
     * in onViewCreated.
     */
    private val viewModel by navArgs<CreditCardUrlContinuation>()

    /**
     * The cast throws if the host is not a CreditActivity, so close() reads it only after checking
     * the host's type.
     */
    private val mainLazy: kotlin.Lazy<CreditActivity> = lazy { requireActivity() as CreditActivity }
    private val secondaryLazy: Lazy<CreditActivity> = lazy { requireActivity() as CreditActivity }

    val mainHandler: Handler = Handler(Looper.getMainLooper())


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_credit_web_view, container, false)
        webView = binding.webView

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.loading = true

        webView.webViewClient = MapWebViewClient(this, 0)


        /*** Back callback **/
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            close()
        }

        // Clearing the cache, disk files included, before the load makes the page come from the
        // network rather than from earlier visits.
        webView.clearCache(true)

        webView.webChromeClient = WebChromeClient()
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptEnabled = true
        // Fixing the zoom at 100 keeps the page's text at its own size whatever the system font
        // scale is.
        webView.settings.textZoom = 100
        // Scripts reach this bridge under the name held in the string resource. It is added before
        // loadUrl because an interface only appears to pages loaded after it is added.
        webView.addJavascriptInterface(CreditJsInterface(this), getString(R.string.android))

        webView.loadUrl(viewModel.url)
        webView.requestFocus(View.FOCUS_DOWN)

    }

    /** Leaves the page: back in the navigation graph, or closes the activity that holds it. */
    fun close() {
        // Inside a CreditActivity the whole activity finishes. In any other host only this
        // destination is popped from the navigation stack.
        if (activity is CreditActivity) mainLazy.value.finish() else findNavController().popBackStack()
    }

}
