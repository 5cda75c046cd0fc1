/*
 * Shows one news page in a WebView under a toolbar, with the title and URL taken from navigation
 * arguments. onViewCreated does the setup after onCreateView has stored the binding and WebView.
 * Both the toolbar arrow and the system back press leave through back, which pops the navigation
 * back stack.
 */
package jp.elvorio.emot.ui.pastNews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.dialog.BaseFragment2
import app.ui.binding.ToolbarWebViewBinding
import jp.elvorio.emot.R
import pastnews.WebArgs
import app.credit.MapWebViewClient

class PastNewsWebViewFragment : BaseFragment2() {
  private lateinit var binding: ToolbarWebViewBinding
  private lateinit var webView: WebView
  private val args by navArgs<WebArgs>()

  override fun onCreateView(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    savedScan: Bundle?
  ): View {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_past_news_web_view, parent, false)
    webView = binding.webView
    return binding.root
  }

  override fun onViewCreated(view: View, state: Bundle?) {
    super.onViewCreated(view, state)
    binding.toolbar.title = args.title
    binding.toolbar.setNavigationIcon(R.drawable.b_return)
    binding.toolbar.setNavigationOnClickListener {
      back()
    }
    binding.hidden = true
    webView.webViewClient = MapWebViewClient(this)
    // Registered with this fragment as lifecycle owner, so the back callback is removed when the
    // fragment is destroyed.
    requireActivity().onBackPressedDispatcher.addCallback(this) { back() }
    webView.webChromeClient = WebChromeClient()
    webView.settings.domStorageEnabled = true
    webView.settings.javaScriptEnabled = true
    // Keeps page text at 100 percent so the system font size setting does not scale it.
    webView.settings.textZoom = 100
    webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
    webView.loadUrl(args.url)
    webView.requestFocus(View.FOCUS_DOWN)
  }

  fun back() {
    findNavController().popBackStack()
  }

  companion object {
    private const val ZERO = 0
  }

}
