/*
 * Shows a dialog that scans a QR code with the camera, hands the decoded text to an
 * activity-scoped view model and closes. Lifecycle callbacks drive the scanner: onCreateView
 * inflates the binding that every other method reads. onStart either starts scanning or asks for
 * camera permission, and the permission result either starts scanning or shows a caution snackbar.
 * onResume restarts the camera view and onPause pauses it. An action button, whose visibility
 * comes from a navigation argument, also reports to the view model and closes the dialog.
 */
package jp.elvorio.emot.ui.ticket.qr

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.ui.binding.BarcodeAdjustBinding
import app.dialog.BaseDialogFragment
import jp.elvorio.emot.R
import logging.LoggerHolder
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import qrcode.QrCodeScannerArgs
import viewmodel.DetailStateViewModel
import app.snackbar.SnackbarMaker
import app.snackbar.SnackbarStyle

class QrCodeScannerDialogFragment : BaseDialogFragment() {
    /**
     * Scoped to the host activity, so scan results and button clicks reach a view model that
     * outlives this dialog.
     */
    private val viewModel: DetailStateViewModel by activityViewModels()
    private val navArgs: QrCodeScannerArgs by navArgs()

    /**
     * Set in onCreateView; later callbacks read it, so none of them may run before the view is
     * inflated.
     */
    private lateinit var binding: BarcodeAdjustBinding

    private fun startScanning() {
        LoggerHolder.log()
        // Skips resume while the view reports itself activated, since onStart, onResume and the
        // permission result can all call this.
        if (!binding.barcodeView.isActivated) {
            binding.barcodeView.resume() // アクティブ状態をresumeに変更
        }
    }

    /**
     * Registers a decode callback that forwards the result text and dismisses the dialog, so a
     * decoded result ends the scanning session.
     */
    private fun setUpScanner() {
        binding.barcodeView.viewFinder.visibility = View.INVISIBLE // ファインダーを非表示にする
        binding.barcodeView.setStatusText("") // ステータスをリセット

        // バーコードのスキャン結果を受け取るリスナーを設定
        binding.barcodeView.decodeSingle { result ->
            viewModel.onQrCodeScanned(result.text)
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate because setStyle must take effect before the dialog itself is
        // created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.QrCodeScannerDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewBinding: BarcodeAdjustBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_qr_code_scanner_dialog, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Only restarts the camera here; the decode callback was already registered in
        // onViewCreated or onStart.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED
        ) {
            startScanning()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses the camera whenever the dialog leaves the foreground; onResume starts it again if
        // permission is held.
        binding.barcodeView.pause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for any other request code are ignored.
        if (requestCode == REQUEST_QR_ACCESS) {
            // An empty grant array, as for a cancelled request, counts as denied and shows the
            // snackbar.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // パーミッションが認可された場合はスキャンを再開します
                startScanning()
                setUpScanner()
            } else {
                SnackbarMaker(requireContext()).show(
                    binding.root,
                    SnackbarStyle.Caution,
                    getString(R.string.permission_camera_not_granted)
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Without permission, scanning waits for onRequestPermissionsResult to report a grant.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED
        ) {
            // CAMERA パーミッションが認可されていればスキャンを開始します
            startScanning()
            setUpScanner()
        } else {
            // CAMERA パーミッションをリクエストします
            requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_QR_ACCESS)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ボタンの表示有無を引数から設定する
        binding.buttonVisible = navArgs.buttonVisible
        // Both buttons close the dialog; only the action button notifies the view model first.
        binding.actionButton.setOnClickListener {
            viewModel.onActionButtonClicked()
            dismiss()
        }
        binding.closeButton.setOnClickListener {
            dismiss()
        }

        // Registered whether or not camera permission is held, so the decode callback is ready
        // once scanning starts.
        setUpScanner()
    }

    /**
     * REQUEST_QR_ACCESS ties the request sent in onStart to its handling in
     * onRequestPermissionsResult.
     */
    companion object {
        // カメラパーミッション要求のリクエストコード
        private const val REQUEST_QR_ACCESS = 1022
    }
}
