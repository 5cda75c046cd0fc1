/*
 * Hosts a chat web page inside a drawer layout. onViewCreated sets up the drawer fragment and the
 * menu button. It registers a navigation listener that unlocks the drawer and shows the bound
 * views only while the chat destination is current. It also configures the WebView and loads a
 * fixed chat URL. onDestroyView unregisters the listener it saved. A back press first steps back
 * through the page history, and once there is none it swaps the activity's container to a new
 * HomeFragment.
 */
package jp.elvorio.emot.ui.chatbot

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.addCallback
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.ui.binding.MainDrawerBaseBinding2
import app.credit.MapWebViewClient
import app.dialog.BaseFragment
import app.home.HomeFragment
import jp.elvorio.emot.R
import jp.elvorio.emot.ui.drawer.DrawerFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.LoggerHolder

@SuppressLint("SetJavaScriptEnabled")
class ChatBotWebViewFragment() : BaseFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: MainDrawerBaseBinding2
    private lateinit var webView: WebView
    /**
     * Holding the exact listener instance lets onDestroyView remove it; it is null whenever no
     * view exists.
     */
    private var destinationListener: NavController.OnDestinationChangedListener? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat_bot_web_view, container, false)
        webView = binding.webView

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val navController: NavController = findNavController()

        // Setup drawer
        val drawer = (childFragmentManager.findFragmentById(R.id.fragment_navigation_drawer) as DrawerFragment)
        drawer.setupDrawer(binding.drawerLayout, binding.toolbar)
        // The button toggles the start-edge drawer based on whether it is open at the moment of
        // the click.
        binding.headerMenuButton.setOnClickListener {
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
            } else {
                binding.drawerLayout.openDrawer(GravityCompat.START)
            }
        }
        // The NavController also calls this listener right away for the current destination. Each
        // call posts a coroutine on Main instead of running inline, so the first call's change
        // lands after the visible = true set further down.
        val listener = NavController.OnDestinationChangedListener { controller, destination, argument ->
            when (destination.id) {
                R.id.emotChatBotWebView -> {
                    // On the chat destination the drawer can be swiped open and the bound views
                    // are shown. Any other destination locks the drawer closed and hides them.
                    lifecycleScope.launch(Dispatchers.Main) {
                        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                        binding.visible = true
                    }
                }

                else -> {
                    lifecycleScope.launch(Dispatchers.Main) {
                        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                        binding.visible = false
                    }
                }
            }
        }
        destinationListener = listener
        navController.addOnDestinationChangedListener(listener)

        // This value holds only until the coroutine posted by the listener's first call runs.
        binding.visible = true

        webView.webViewClient = MapWebViewClient(this, 1)


        /*** Back callback **/
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            onBackPressed()
        }

        /*** Back callback end **/
        webView.webChromeClient = WebChromeClient()
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptEnabled = true
        webView.requestFocus(View.FOCUS_DOWN)
        val uri_parser = Uri.parse("https://app.chatplus.jp/chat/visitor/CHATPLUS_VISITOR_ID?t=btn")
        // The builder adds nothing, so the loaded URL is exactly the parsed string.
        val uri_builder = uri_parser.buildUpon()
        webView.loadUrl(uri_builder.toString())
    }

    override fun onDestroyView() {
        // The listener is removed before super while the fragment can still find its
        // NavController, so later navigation does not touch this destroyed view's binding.
        destinationListener?.let { findNavController().removeOnDestinationChangedListener(it) }
        destinationListener = null
        super.onDestroyView()
    }

    override fun onBackPressed() {
        // While the page has history, back steps through it. After that the activity's container
        // is replaced with a new HomeFragment, and the transaction is not added to the back stack.
        if (webView.canGoBack()) {
            LoggerHolder.logger.log()
            webView.goBack()
        }
        else {
            LoggerHolder.logger.log()
            requireActivity().supportFragmentManager.beginTransaction().replace(R.id.container, HomeFragment()).commit()
        }
    }
}
