package jp.elvorio.emot.ui.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import app.dialog.BaseFragment2
import app.ui.binding.WebToolbarBinding
import jp.elvorio.emot.R

/**
 * A page of the app info screen (terms, privacy policy): the "title" and "url" arguments.
 */
class InfoWebViewFragment : BaseFragment2() {

    lateinit var binding: WebToolbarBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_info_webview, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        binding.toolbar.title = args.getString("title")
        binding.toolbar.setNavigationIcon(R.drawable.b_return)
        binding.toolbar.setNavigationOnClickListener { confirmClose() }
        // The back key does what the toolbar arrow does.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { confirmClose() }
        binding.webView.webViewClient = WebViewClient()
        binding.webView.settings.domStorageEnabled = true
        binding.webView.loadUrl(args.getString("url")!!)
    }

    /** Steps back in the page history first; at the first page it closes the screen. */
    fun confirmClose() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            findNavController().popBackStack()
        }
    }
}
