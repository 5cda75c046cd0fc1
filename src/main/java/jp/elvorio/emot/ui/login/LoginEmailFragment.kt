package jp.elvorio.emot.ui.login

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.navigation.fragment.findNavController
import api.UserManager2
import app.snackbar.SnackbarStyle
import jp.elvorio.emot.R
import jp.elvorio.emot.model.firebase.Event
import jp.elvorio.maasjapan.model.Error
import logging.LoggerHolder
import preference.PreferenceStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Log in by email address and password. Failures in a row are counted in the preferences; from
 * the fifth on, each failure stores its time, and log-in stays locked for LOCK_MINUTES after it.
 * An unknown address is not counted.
 */
class LoginEmailFragment : LoginMenuBaseFragment() {

    val handler = Handler(Looper.getMainLooper())

    override fun getTitleText() = getString(R.string.title_login_email)

    override fun getEmailHint() = getString(R.string.hint_login_email)

    /** The send button: log in. */
    override fun setupViews() = login()

    /** The confirm button: log in as well (this form has no code to confirm). */
    override fun setupListeners() = login()

    private fun login() {
        val email = getBinding().mailField.text.toString().replace(" ", "")
        getBinding().mailField.setText(email)
        val password = getBinding().nameField.text.toString()
        if (email.isEmpty()) {
            showCaution(getString(R.string.message_login_button_empty_email))
            return
        }
        val prefs = PreferenceStore(requireContext())
        if (isLocked(prefs)) {
            showCaution(getString(R.string.message_login_locked))
            return
        }
        getBinding().setLoading(true)
        UserManager2.getInstance(requireContext()).signIn(email, password) { error ->
            handler.post { if (isAdded) onLoginResult(error, prefs) }
        }
    }

    /** Locked while five or more failures are counted and the last one is under LOCK_MINUTES old. */
    fun isLocked(prefs: PreferenceStore): Boolean {
        if (prefs.getFailureCount() < 5) return false
        val last = prefs.getString("emailConfirmCodeDate") ?: return false
        val lastTime = SimpleDateFormat(getString(R.string.sdf_ISO8601), Locale.getDefault()).parse(last) ?: return false
        return System.currentTimeMillis() - lastTime.time < LOCK_MINUTES * 60 * 1000
    }

    private fun onLoginResult(error: Error?, prefs: PreferenceStore) {
        // Loading is cleared first, so every outcome below leaves it off.
        getBinding().setLoading(false)
        if (error == null) {
            logEvent(Bundle(), Event.LOGIN.value)
            // A successful login resets the failure count and removes the date written after
            // repeated failures.
            prefs.setFailureCount(0)
            prefs.remove("emailConfirmCodeDate")
            findNavController().popBackStack(R.id.accountTopFragment, false)
        } else if (error.code == ACCOUNT_NOT_EXISTED) {
            // An unknown account is not counted as a failure.
            showCaution(getString(R.string.message_login_account_not_existed))
        } else {
            LoggerHolder.log(error.message)
            val count = prefs.getFailureCount() + 1
            prefs.setFailureCount(count)
            // At five or more failures, every failure overwrites the stored date with the current
            // time, formatted by the string resource pattern.
            if (count >= 5) {
                prefs.putString(
                    "emailConfirmCodeDate",
                    SimpleDateFormat(getString(R.string.sdf_ISO8601), Locale.getDefault()).format(Date())
                )
                showCaution(getString(R.string.message_login_locked))
            } else {
                showCaution(error.message ?: getString(R.string.message_login_failed))
            }
        }
    }

    private fun showCaution(message: String) {
        getSystemViewModel().setMessageLiveData(Triple(SnackbarStyle.Caution, message, 0))
    }

    companion object {
        const val ACCOUNT_NOT_EXISTED = "account_not_existed"
        const val LOCK_MINUTES = 30L
    }
}
