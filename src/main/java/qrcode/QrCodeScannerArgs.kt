package qrcode

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of QrCodeScannerDialogFragment, under the keys the directions to it write: whether the
 * coupon-code entry button shows, and the message of the page that opened the camera.
 */
data class QrCodeScannerArgs(val buttonVisible: Boolean, val message: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QrCodeScannerArgs =
            QrCodeScannerArgs(bundle.getBoolean("shouldShowButtonEntryCouponCode", false), bundle.getString("message"))
    }
}
