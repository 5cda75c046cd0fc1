/*
 * Adapts the planning web view's browser callbacks to Android: geolocation requests are granted
 * directly, and file inputs open a chooser that combines a gallery picker with a camera capture.
 * The file chooser stores the page's callback and parameters on the fragment, so the fragment's
 * permission and activity-result handling can finish the request later under cameraRequestCode or
 * fileChooserRequestCode.
 */
package app.planning

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Parcelable
import android.provider.MediaStore
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import jp.elvorio.emot.ui.ticket.planning.PlanningWebViewFragment
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import vk.a_2
import java.io.IOException

class PlanningChromeClient(
    private val fragment: PlanningWebViewFragment
) : WebChromeClient() {

    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback
    ) {
        // Grants geolocation to the requesting origin for this request only; the false argument
        // stops WebView from retaining the grant.
        callback.invoke(origin, true, false)
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        a_2.b()
        fragment.filePathCallback = filePathCallback
        fragment.fileChooserParams = fileChooserParams

        val permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

        // Returns false at the first permission not granted; webView must be non-null because its
        // context is used for the checks.
        fun checkAllPermissionsGranted(permissions: Array<String>): Boolean {
            // パーミッションチェックには、Contextとチェックしたいpermissionが必要です
            val context = webView!!.context ?: throw IllegalArgumentException("パーミッションチェックには、Contextとチェックしたいpermissionが必要です")
            permissions.forEach { permission ->
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
            return true
        }

        if (!checkAllPermissionsGranted(permissions)) {
            // 必要な権限許可を求めます
            ActivityCompat.requestPermissions(
                webView!!.context as Activity,
                permissions,
                fragment.cameraRequestCode
            )
            // Returning true tells WebView that the app owns filePathCallback, which stays stored
            // on the fragment and is not invoked here.
            return true
        }

        // カメラをオープンするためのintentを作成
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // カメラのアクティビティが存在する場合に進入
        if (captureIntent.resolveActivity(fragment.requireActivity().packageManager) != null) {
            // 写真ファイル作成処理
            try {
                // If creating the file throws IOException, the failure is only printed and the
                // chooser still opens.
                fragment.photoFile = fragment.createImageFile()
            } catch (ex: IOException) {
                ex.printStackTrace()
            }

            // 写真ファイルが生成されている場合
            fragment.photoFile?.let { photoFile -> captureIntent.putExtra(
                MediaStore.EXTRA_OUTPUT, fragment.getUriForFile(fragment.requireContext(), photoFile)
            ) }
        }

        val fileSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
        fileSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)  //  検索するファイルは開ける状態でなければならない
        fileSelectionIntent.type = "image/*"
        fileSelectionIntent.putExtra(Intent.EXTRA_MIME_TYPES, fragment.fileChooserParams!!.acceptTypes) // ファイルの種類
        fileSelectionIntent.putExtra(
            Intent.EXTRA_ALLOW_MULTIPLE,
            fragment.fileChooserParams!!.mode == FileChooserParams.MODE_OPEN_MULTIPLE // 複数を有効
        )

        val chooserIntent = Intent.createChooser(fileSelectionIntent, "操作の選択")
        // The camera intent is offered beside the picker as an extra initial choice, and the
        // result returns to the fragment under fileChooserRequestCode.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(captureIntent) as Array<Parcelable>)
        fragment.startActivityForResult(chooserIntent, fragment.fileChooserRequestCode)

        return true
    }
}
