/*
 * Hosts a full-screen WebView dialog that loads the URL from navigation arguments, exposes a
 * JavaScript bridge to the page, and answers the page's upload requests with a picked file or a
 * camera photo. onViewCreated requests storage and camera permission if either is missing, wires
 * the toolbar buttons, configures the WebView and fetches an activity-scoped SearchViewModel. For
 * photos, createImageFile reserves a MediaStore entry on Android 10 and later, or a file under
 * public Pictures before that. onActivityResult then passes the chosen URI or the photo URI to
 * filePathCallback. photoFile, photoUri and filePathCallback are shared state that is cleared once
 * a result is handled.
 */
package jp.elvorio.emot.ui.ticket.planning

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.core.content.PermissionChecker
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.search.BackPressDialog
import app.search.SearchListViewModelFactory
import app.search.SearchViewModel
import jp.elvorio.emot.R
import app.ui.binding.WebViewBaseBinding2
import app.credit.MapWebViewClient
import app.planning.PlanningActivityGetter
import app.planning.PlanningChromeClient
import app.planning.PlanningClickListener
import app.planning.PlanningJsBridge
import app.ticket.web.TicketWebViewDetailDialogFragmentArgs
import api.UserManager2
import app.api.callback.BookingRequest
import app.dialog.BaseDialogFragment
import vk.a_2
import java.io.File
import java.io.IOException

/**
 * フルスクリーンダイアログ
 */
class PlanningWebViewFragment : BaseDialogFragment() {

    /**
     * Resolved lazily on first access, and then cast; if the cast fails, a ClassCastException is
     * thrown at that point.
     */
    val userManager by lazy { PlanningActivityGetter(this, 1)() as UserManager2 }
    val maaSJapanRepository by lazy { PlanningActivityGetter(this, 0)() as BookingRequest }

    val viewModel: TicketWebViewDetailDialogFragmentArgs by navArgs()
    val mainHandler = Handler(Looper.getMainLooper())
    val cameraRequestCode = 1
    /**
     * onActivityResult handles this request code only; every other code goes to its else branch.
     */
    val fileChooserRequestCode = 2
    lateinit var binding: WebViewBaseBinding2
    lateinit var webView: WebView
    lateinit var searchListViewModel: SearchViewModel
    /**
     * Non-null means a camera shot is pending; deliverPhotoResult and the cancel path both clear
     * it.
     */
    var photoFile: File? = null
    /**
     * On Android 10 and later this holds the MediaStore entry from createImageFile, which
     * getUriForFile and deliverPhotoResult reuse.
     */
    var photoUri: Uri? = null
    /**
     * Each handled result calls onReceiveValue on it exactly once, and then the field is set to
     * null.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    var fileChooserParams: WebChromeClient.FileChooserParams? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BackPressDialog(this, requireContext(), theme, 3)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before the dialog exists so that onCreateDialog's theme is the full-screen style.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_planning_web_view,
            container,
            false
        )
        webView = binding.webView
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 権限による分岐
        if (
            PermissionChecker.checkSelfPermission(
                requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PermissionChecker.PERMISSION_GRANTED ||
            PermissionChecker.checkSelfPermission(
                requireContext(), Manifest.permission.CAMERA)
            != PermissionChecker.PERMISSION_GRANTED) {
            // Only fires when at least one permission is missing; setup below continues without
            // waiting for the answer, which goes to the activity.
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA),
                REQUEST_CODE_PERMISSION
            )
        }
        binding.backImage.setOnClickListener(PlanningClickListener(this, 0))
        binding.nextImage.setOnClickListener(PlanningClickListener(this, 1))
        binding.closeButton.setOnClickListener(PlanningClickListener(this, 2))
        binding.hidden = true
        webView.webViewClient = MapWebViewClient(this, 21)
        webView.webChromeClient = PlanningChromeClient(this)
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptEnabled = true
        // Lets the page open file and content URIs, such as the photo URI handed back to it.
        webView.settings.allowFileAccess = true
        webView.settings.allowContentAccess = true
        webView.settings.textZoom = 100
        // WebViewのキャッシュを使わせる
        webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        webView.settings.setGeolocationEnabled(true)
        // The page's scripts reach the bridge under the name held in the R.string.android
        // resource.
        webView.addJavascriptInterface(PlanningJsBridge(this), getString(R.string.android))
        webView.loadUrl(viewModel.url)
        webView.requestFocus(View.FOCUS_DOWN)

        // ViewModelを取得（ライフサイクルをActivityにする）
        val factory = SearchListViewModelFactory(requireActivity().application)
        // Scoped to the activity, so the instance is shared with the activity's other fragments
        // and outlives this dialog.
        searchListViewModel = ViewModelProvider(requireActivity(), factory)
            .get(SearchViewModel::class.java)
    }

    @Throws(IOException::class)
    fun createImageFile(): File {
        // The current time in milliseconds becomes the base of the file name.
        val timeStamp = System.currentTimeMillis().toString()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10以降はMediaStoreに登録してURIを保持する
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, "$timeStamp.jpg")
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + File.separator + APP_NAME
                )
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            }
            val collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            // insert returns null on failure, and the !! on the next line then throws
            // NullPointerException.
            photoUri = requireContext().contentResolver.insert(collection, values)
            // This File only carries the URI's path; on this branch the callers use photoUri
            // instead of it.
            return File(photoUri!!.path)
        } else {
            val storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES)
            val photoDir = File(storageDir, APP_NAME)
            if (!photoDir.exists()) {
                // If the folder cannot be created, createTempFile throws the IOException declared
                // above.
                photoDir.mkdir()
            }
            // createTempFile adds a random part between the timestamp prefix and .jpg, so the
            // names stay distinct.
            return File.createTempFile(timeStamp, ".jpg", photoDir)
        }
    }

    fun getUriForFile(context: Context, file: File): Uri? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The file argument is ignored here; the entry comes from the last createImageFile
            // call.
            return photoUri
        } else {
            // FileProvider throws IllegalArgumentException if the file is outside the paths
            // configured for AUTHORITY.
            return FileProvider.getUriForFile(context, AUTHORITY, file)
        }
    }

    fun deliverPhotoResult(context: Context) {
        // Copied to a local so the null check smart-casts.
        val f = photoFile
        if (f != null) {
            // This local shadows the field of the same name; on Android 10 and later it is copied
            // from the field.
            var photoUri: Uri? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                photoUri = this.photoUri
            } else {
                // 撮影した画像をMediaStoreに登録する
                val mediaPath = f.absolutePath
                val values = ContentValues().apply {
                    // Below Android 10, the DATA column registers the file's absolute path so the
                    // photo gets a content URI.
                    put(MediaStore.MediaColumns.DATA, mediaPath)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                }
                photoUri = context.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            }
            // The caller guarantees that filePathCallback is non-null; photoFile is cleared so a
            // later result cannot reuse the photo.
            filePathCallback!!.onReceiveValue(arrayOf(photoUri!!))
            photoFile = null
        } else {
            // Passing null tells the WebView that no file was chosen.
            filePathCallback!!.onReceiveValue(null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Results from both the chooser and the camera arrive under this code; the intent data
        // tells them apart below.
        if (requestCode == fileChooserRequestCode) {
            val context = requireContext()
            if (filePathCallback == null) {
                // No page request is waiting, so there is nothing to answer.
                return
            }
            if (resultCode != Activity.RESULT_OK) {
                // On cancel, the reserved photo entry is deleted so that an empty image is not
                // left behind.
                photoFile?.let {
                    val contentUri = getUriForFile(context, it)
                    if (contentUri != null) {
                        context.contentResolver.delete(contentUri, null, null)
                    }
                    photoFile = null
                }
                filePathCallback!!.onReceiveValue(null)
                return
            }
            // Data in the intent means a file was picked; otherwise the result is treated as a
            // camera shot written to photoFile.
            if (intent != null && intent.data != null) {
                //fileChooser
                filePathCallback!!.onReceiveValue(arrayOf(intent.data!!))
            } else {
                //camera
                deliverPhotoResult(context)
            }
            // Cleared so that a later result with no new request returns at the null check.
            filePathCallback = null
        } else {
            a_2.b()
        }
    }

    companion object {
        const val REQUEST_CODE_UNUSED = 0
        private const val REQUEST_CODE_PERMISSION = 1
        /**
         * Subfolder under Pictures, used for RELATIVE_PATH and for the folder created before
         * Android 10.
         */
        private const val APP_NAME = "Emot"
        private const val AUTHORITY = "jp.elvorio.emot.provider"
    }

}
