/*
 * Shows a full-screen dialog whose WebView loads a booking page built from the belteNo navigation
 * argument, and exposes WebBridge to that page's JavaScript. A back press first steps back through
 * the WebView's history and closes the dialog with navigateUp only when there is no earlier page.
 * The dialog also closes when a TicketObserver event reaches returnWeb, or when the parent
 * fragment manager delivers a NOT_LOGIN_REQUEST result. Whatever closes it, onDismiss reports
 * RESULT_CANCELED to the target fragment, if there is one.
 */
package jp.elvorio.emot.ui.home.search.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.dialog.BaseDialogFragment
import api.UserManager2
import app.api.callback.BookingRequest
import app.belteno.dialog.ActivityResolver
import app.belteno.dialog.AssignBelteNoDialogArgs
import app.belteno.dialog.WebBridge
import app.events.TicketObserver
import app.ui.binding.BelteNoBaseBinding
import jp.elvorio.emot.R
import jp.elvorio.emot.ui.EventBusLifecycleObserver
import jp.elvorio.emot.model.search.DialogKey
import org.greenrobot.eventbus.Subscribe

class AssignBelteNoDialog : BaseDialogFragment() {

    lateinit var webView: WebView
    /**
     * Despite its name, this holds the navigation arguments; its belteNo supplies the booking
     * query parameters.
     */
    private val viewModel: AssignBelteNoDialogArgs by navArgs()
    private lateinit var binding: BelteNoBaseBinding
    @JvmField val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Resolved on first access only; the cast throws ClassCastException if the resolver returns
     * another type.
     */
    val userManager by lazy { ActivityResolver(this, 1)() as UserManager2 }
    val maaSJapanRepository by lazy { ActivityResolver(this, 0)() as BookingRequest }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(EventBusLifecycleObserver())
    }

    /** The booking page returned to the app (ncReturnWeb, either form): the dialog closes. */
    @Subscribe
    fun returnWeb(event: TicketObserver) {
        findNavController().popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_assign_romance_car, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = this.dialog
        if (dialog != null) {
            val window: Window? = dialog.window
            if (window != null) {
                // Done in onStart because the dialog's window exists by then; full screen,
                // match-parent size and a transparent background make the dialog cover the screen.
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Consume touches so they do not reach the screen behind the dialog
        view.setOnTouchListener { _, _ -> true }
        val args: AssignBelteNoDialogArgs = viewModel
        webView = binding.webView
        // With a plain WebViewClient set, links open inside this WebView and not in an external
        // browser.
        webView.setWebViewClient(WebViewClient())
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptEnabled = true
        // A textZoom of 100 keeps the page at its own size whatever the system font scale.
        webView.settings.textZoom = 100
        webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        // The same string resource names the JavaScript interface and is sent as the platform
        // value in the query.
        webView.addJavascriptInterface(WebBridge(this), getString(R.string.android))
        // The button is hidden here, so its click listener only matters if something shows it
        // again.
        binding.backButton.visibility = View.GONE
        args.belteNo.run {
            webView.loadUrl("https://booking.example/index.html#/mfitt/booking1?boarding_date=$boardingDate&time=$time&start_location=$startLocation&adults_num=$adultsNum&children_num=$childrenNum&from_station_id=$fromStationID&to_station_id=$toStationID&id_type=$idType&${getString(
                R.string.language
            )}=ja&${getString(R.string.platform)}=${
                getString(
                    R.string.android
                )
            }")
        }
        webView.requestFocus(View.FOCUS_DOWN)
        binding.backButton.setOnClickListener {
            navigateBack()
        }
        parentFragmentManager.setFragmentResultListener(
            DialogKey.NOT_LOGIN_REQUEST.value, viewLifecycleOwner,
            { _, _ -> dismiss() }
        )
        // Set on both the root view and the WebView because the back key goes to whichever has
        // focus. Both key actions are consumed so the press goes no further, but only ACTION_UP
        // acts, so each press steps back once.
        this.view?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_UP) navigateBack()
                return@setOnKeyListener true
            }
            false
        }
        webView.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_UP) navigateBack()
                return@setOnKeyListener true
            }
            false
        }
        // Without focus in touch mode, the WebView could not hold focus and its key listener would
        // not see the back key.
        webView.isFocusableInTouchMode = true
        webView.requestFocus()
    }

    /**
     * Example: after the page has moved on twice, the first two back presses return through the
     * WebView history and the third navigates up, closing the dialog.
     */
    fun navigateBack() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            findNavController().navigateUp()
        }
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // With no target fragment set, nothing is reported.
        val targetFragment: Fragment? = targetFragment
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_CANCELED, Intent())
    }


}
