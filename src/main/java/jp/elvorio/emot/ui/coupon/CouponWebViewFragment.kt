/*
 * Shows the coupon code web page in a WebView inside a drawer layout; the left header button opens
 * the drawer and the right one opens the QR scanner. onViewCreated sets the WebView clients,
 * enables DOM storage and JavaScript, exposes a JsBridge to page scripts and loads the page.
 * System back goes to onBackPressed, which steps back through the WebView history and, when none
 * is left, replaces the container with HomeFragment.
 */
package jp.elvorio.emot.ui.coupon

import app.account.DrawerLockListener
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.addCallback
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import api.UserManager2
import app.dialog.BaseFragment
import bridge.JsBridge
import app.ui.binding.WebDrawerBaseBinding
import app.home.HomeFragment
import app.home.HomeTopViewModel
import jp.elvorio.emot.R
import jp.elvorio.emot.ui.drawer.DrawerFragment
import com.journeyapps.barcodescanner.CaptureActivity
import logging.LoggerHolder
import app.api.callback.BookingRequest
import app.credit.MapWebViewClient

class CouponWebViewFragment : BaseFragment() {

    companion object { const val INITIAL_VALUE: Int = 0 }
    lateinit var binding: WebDrawerBaseBinding
    lateinit var webView: WebView
    lateinit var userManager: UserManager2
    lateinit var apiService: BookingRequest
    val handler = Handler(Looper.getMainLooper())
    private val topViewModel: HomeTopViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_coupon_web_view, container, false)
        webView = binding.webView
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userManager = UserManager2.getInstance(requireActivity())
        apiService = BookingRequest.getInstance(requireActivity())

        val drawer = childFragmentManager.findFragmentById(R.id.fragment_navigation_drawer) as DrawerFragment
        drawer.setupDrawer(binding.drawerLayout, binding.toolbar)
        binding.leftButton.setOnClickListener {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }

        DrawerLockListener.follow(this, 3)

        binding.rightButton.setOnClickListener {
            val intent = Intent(requireContext(), CaptureActivity::class.java)
            startActivity(intent)
        }

        binding.isHome = true

        webView.webViewClient = MapWebViewClient(this, 2)
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is at least started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) { onBackPressed() }

        webView.webChromeClient = WebChromeClient()
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptEnabled = true
        // Page scripts can reach this interface only because JavaScript is enabled just above; its
        // name comes from the same string resource that supplies the platform value below.
        webView.addJavascriptInterface(JsBridge(this), getString(R.string.android))

        val builder = Uri.parse("https://app.example/index.html#/couponcode").buildUpon()
        // The query string is appended after the #/couponcode fragment, so the language and
        // platform pairs become part of the URL fragment, which browsers do not send in the HTTP
        // request.
        webView.loadUrl(builder.toString() + "?" + getString(R.string.language) + "=ja&" +
            getString(R.string.platform) + "=" + getString(R.string.android))
        webView.requestFocus(View.FOCUS_DOWN)
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) {
            LoggerHolder.logger.log()
            webView.goBack()
        } else {
            LoggerHolder.logger.log()
            // The replace is committed without a back stack entry, so a further back press does
            // not return to this page.
            requireActivity().supportFragmentManager.beginTransaction().replace(R.id.container, HomeFragment()).commit()
        }
    }
}
