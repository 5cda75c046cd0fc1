/*
 * Dialog that shows a camera barcode view next to a WebView loading the URL from the navigation
 * arguments. Each decoded code is passed into the page's onQrCodeScanned function. onCreateView
 * inflates the binding and keeps the web view. onViewCreated configures the page and arms a
 * decode. onStart resumes the camera and re-arms the decode when the camera permission is held, or
 * requests it. The permission result does the same or shows a caution snackbar. onStop pauses the
 * camera.
 */
package jp.elvorio.emot.ui.cycle

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import api.UserManager2
import app.api.callback.BookingRequest
import app.credit.MapWebViewClient
import app.dialog.BaseDialogFragment
import app.scanner.ScannerWebBridge
import app.snackbar.SnackbarMaker
import app.snackbar.SnackbarStyle
import app.ticket.web.TicketWebViewDetailDialogFragmentArgs
import app.ui.binding.BarcodeScannerBinding
import jp.elvorio.emot.R
import logging.LoggerHolder
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavArgsLazy
import org.json.JSONObject

class CycleQrCodeScannerDialogFragment : BaseDialogFragment() {

    /**
     * Parsed lazily from the fragment arguments on first access; requireArguments throws if there
     * are none.
     */
    private val args: TicketWebViewDetailDialogFragmentArgs by NavArgsLazy(
        TicketWebViewDetailDialogFragmentArgs::class
    ) { requireArguments() }

    private lateinit var binding: BarcodeScannerBinding

    /**
     * Assigned only in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userManager: UserManager2

    lateinit var maaSJapanRepository: BookingRequest

    lateinit var webView: WebView
    private var cameraStarted: Boolean = false
    @JvmField val mainHandler: Handler = Handler(Looper.getMainLooper())
    private fun startScanner() {
        LoggerHolder.logger.v()
        // Resumes the camera only when the barcode view is not activated. onStop pauses it, and
        // onStart resumes it again when permission is held.
        if (!binding.barcodeView.isActivated) {
            binding.barcodeView.barcodeView.resume()
        }
    }

    private fun prepareScanning() {
        // Hides the viewfinder overlay and clears the status text before decoding.
        binding.barcodeView.viewFinder.visibility = View.INVISIBLE
        binding.barcodeView.setStatusText("")
        // decodeSingle delivers one result, which is why this is called again from onStart.
        // JSONObject.quote escapes the text and wraps it in double quotes, making it a JavaScript
        // string literal; for example ab"c becomes "ab\"c".
        binding.barcodeView.decodeSingle { result ->
            // Hand the scanned code over to the loaded page
            webView.evaluateJavascript("onQrCodeScanned(${JSONObject.quote(result.text)})", null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set in onCreate, before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.QrCodeScannerDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_share_cycle_qr_code_scanner_dialog,
            container,
            false
        )


        webView = binding.webView
        return binding.root
    }

    override fun onStop() {
        super.onStop()
        // The camera is released whenever the dialog is no longer visible.
        binding.barcodeView.barcodeView.pause()
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only this request code is handled. An empty grantResults, as from a cancelled request,
        // counts as denied.
        if (requestCode == PERMISSION_CAMERA_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startScanner()
                prepareScanning()
            } else {
                val snackbarMaker = SnackbarMaker(requireContext())
                snackbarMaker.show(
                    binding.root,
                    SnackbarStyle.Caution,
                    getString(R.string.permission_camera_not_granted)
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Checked on every start, so a permission granted outside the app takes effect on return.
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startScanner()
            prepareScanning()
        } else {
            // The fragment's requestPermissions sends the answer to this fragment's
            // onRequestPermissionsResult.
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                PERMISSION_CAMERA_REQUEST_CODE
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        userManager = UserManager2.attach(requireActivity())
        maaSJapanRepository = BookingRequest.getInstance(requireActivity())

        binding.apply {
            // Read by the binding's first pass, posted after inflation.
            setScanning(true)
        }
        webView.apply {
            webViewClient = MapWebViewClient(this@CycleQrCodeScannerDialogFragment, 3)
            webChromeClient = WebChromeClient()
            settings.domStorageEnabled = true
            // JavaScript and the bridge are set up before loadUrl, so the first page load already
            // has them.
            settings.javaScriptEnabled = true
            // Fixes the page's text zoom at 100 percent.
            settings.textZoom = 100
            // The page reaches the bridge as a global object named by the android string resource.
            addJavascriptInterface(
                ScannerWebBridge(this@CycleQrCodeScannerDialogFragment),
                getString(R.string.android)
            )
            loadUrl(args.url)
            requestFocus(View.FOCUS_DOWN)
        }

        binding.closeButton.setOnClickListener {
            dismiss()
        }
        // This arms a decode. onStart, which follows, arms it again when the permission is already
        // held.
        prepareScanning()
    }

    private companion object {
        const val INITIAL_STATE = 0
        /**
         * Matched against requestCode in onRequestPermissionsResult.
         */
        const val PERMISSION_CAMERA_REQUEST_CODE = 1022
    }
}
