/*
 * Drives each app dialog inside a real MainActivity. start puts a Caller fragment in the
 * container, open runs a Show* body in its lifecycleScope and idles until the dialog shows, and
 * click taps a button by id. Answers come back as request and result code pairs in Caller.results,
 * or, for a cancel, as a fragment result on the activity's manager. Dialogs are looked up by the
 * tag their body uses.
 */
package jp.elvorio.emot.shell

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.dialog.ShowCardNumberDialog
import app.dialog.ShowDeviceTimeDialog
import app.dialog.ShowLocationPermissionDialog
import app.dialog.ShowLoginDialog
import app.dialog.ShowTokenExpireDialog
import app.state.AppPreferences
import dialogs.ConfirmDialogFragment
import dialogs.LatestVersionFragment
import dialogs.NotProfileDialogFragment
import jp.elvorio.emot.MainActivity
import jp.elvorio.emot.R
import jp.elvorio.emot.model.preference.EMotPrefKey
import jp.elvorio.emot.model.search.DialogKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Each dialog opens from its caller's coroutine (the app's Show* bodies) and hands its result back. */
@RunWith(RobolectricTestRunner::class)
class DialogsTest {

    /** The caller: a screen in the container that records the results its dialogs hand back. */
    class Caller : Fragment() {
        /**
         * One request and result code pair per callback, in arrival order, so a test sees which
         * dialog answered and that no other did.
         */
        val results = mutableListOf<Pair<Int, Int>>()

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            results += requestCode to resultCode
        }
    }

    private lateinit var activity: MainActivity
    private lateinit var caller: Caller

    @Before
    fun start() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        caller = Caller()
        // commitNow applies the replace at once, so caller's lifecycleScope is active before any
        // open call.
        activity.supportFragmentManager.beginTransaction().replace(R.id.container, caller).commitNow()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(body: (Fragment) -> suspend (CoroutineScope) -> Unit) {
        // The block runs on the main thread in caller's scope; the idle lets the show transaction
        // finish before a test looks the dialog up.
        caller.lifecycleScope.launch { body(caller)(this) }
        idle()
    }

    /**
     * The cast is unchecked, so a body of another type is not rejected here but only when open
     * invokes it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun lambda(make: (Fragment) -> Any): (Fragment) -> suspend (CoroutineScope) -> Unit =
        { make(it) as suspend (CoroutineScope) -> Unit }

    /**
     * Fails when nothing is shown under tag; tests that expect a dialog gone use findFragmentByTag
     * directly.
     */
    private fun dialog(tag: String): DialogFragment =
        activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment

    private fun click(dialog: DialogFragment, id: Int) {
        // Searches the dialog's own window and fails when its layout lacks id; the idle lets the
        // dismissal and the result delivery run.
        dialog.requireDialog().findViewById<Button>(id)!!.performClick()
        idle()
    }

    @Test
    fun tokenExpiredAlertShowsItsMessageAndReportsOk() {
        open(lambda { ShowTokenExpireDialog(it, null) })
        val alert = dialog("TOKEN_EXPIRE")
        val texts = mutableListOf<CharSequence>()
        alert.requireDialog().window!!.decorView.let { collectTexts(it, texts) }
        assertTrue(texts.contains(activity.getString(R.string.token_expire)))
        click(alert, R.id.button_ok)
        // Exactly one pair arrives: request code 7265 with RESULT_OK.
        assertEquals(listOf(7265 to Activity.RESULT_OK), caller.results)
        assertNull(activity.supportFragmentManager.findFragmentByTag("TOKEN_EXPIRE"))
        // Closing the alert also resets the global isAlertShowing flag.
        assertFalse(AppPreferences.isAlertShowing)
    }

    @Test
    fun notLoggedInReportsOkOrPostsTheCancelResult() {
        open(lambda { ShowLoginDialog(0, it, null) })
        click(dialog("NOT_LOGIN"), R.id.button_to_account)
        assertEquals(listOf(5836 to Activity.RESULT_OK), caller.results)

        // Stays null until the listener runs, so comparing with true tells an unposted result
        // apart from one posted as false.
        var cancelled: Boolean? = null
        activity.supportFragmentManager.setFragmentResultListener(DialogKey.NOT_LOGIN_REQUEST.value, activity) { _, bundle ->
            cancelled = bundle.getBoolean(DialogKey.IS_CANCELABLE.value)
        }
        open(lambda { ShowLoginDialog(0, it, null) })
        // Cancelling the dialog itself, rather than tapping a button, is what posts the cancel
        // result.
        dialog("NOT_LOGIN").requireDialog().cancel()
        idle()
        assertEquals(true, cancelled)
    }

    @Test
    fun noCardShowsTheCallersMessageAndReportsOk() {
        open(lambda { ShowCardNumberDialog(0, "card needed", it, null) })
        val texts = mutableListOf<CharSequence>()
        collectTexts(dialog("NOT_SET_CARD").requireDialog().window!!.decorView, texts)
        assertTrue(texts.contains("card needed"))
        click(dialog("NOT_SET_CARD"), R.id.button_to_set_credit)
        assertEquals(listOf(2345 to Activity.RESULT_OK), caller.results)
    }

    @Test
    fun locationPermissionSavesTheAnswerAndReportsOk() {
        val prefs = activity.getSharedPreferences(EMotPrefKey.PREF_NAME, Context.MODE_PRIVATE)
        open(lambda { ShowLocationPermissionDialog(it, null) })
        click(dialog("PERMISSION_LOCATION"), R.id.button_cancel)
        // Each getBoolean default is the opposite of the expected value, so the assertion fails if
        // the dialog wrote nothing.
        assertFalse(prefs.getBoolean(EMotPrefKey.Launch.IS_ALLOWS_APP_PERMISSION, true))
        // Cancel reports nothing to the caller.
        assertTrue(caller.results.isEmpty())

        open(lambda { ShowLocationPermissionDialog(it, null) })
        click(dialog("PERMISSION_LOCATION"), R.id.button_ok)
        assertTrue(prefs.getBoolean(EMotPrefKey.Launch.IS_ALLOWS_APP_PERMISSION, false))
        assertEquals(listOf(9175 to Activity.RESULT_OK), caller.results)
    }

    @Test
    fun deviceTimeStaysUntilDismissedFromCode() {
        open(lambda { ShowDeviceTimeDialog(it, null) })
        // Found by type rather than tag; single also requires that exactly one DialogFragment is
        // in the activity's manager.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        // No button is tapped; the test only checks that the non-cancelable dialog is up with its
        // text.
        assertFalse(dialog.isCancelable)
        val texts = mutableListOf<CharSequence>()
        collectTexts(dialog.requireDialog().window!!.decorView, texts)
        assertTrue(texts.contains(activity.getString(R.string.device_time)))
    }

    @Test
    fun confirmNoProfileAndLatestVersionHandTheirButtonsBack() {
        val confirm = ConfirmDialogFragment().apply { message = "sure?" }
        // The target and request code are what route the dialog's button back to
        // caller.onActivityResult.
        @Suppress("DEPRECATION") confirm.setTargetFragment(caller, 5739)
        confirm.show(caller.parentFragmentManager, "CONFIRM")
        idle()
        click(confirm, R.id.button_ok)

        val profile = NotProfileDialogFragment()
        @Suppress("DEPRECATION") profile.setTargetFragment(caller, 2235)
        profile.show(caller.parentFragmentManager, "NOT_PROFILE")
        idle()
        click(profile, R.id.button_cancel)
        // Only confirm's OK has reported, as 5739; the cancel on the no-profile dialog added no
        // pair.
        assertEquals(listOf(5739 to Activity.RESULT_OK), caller.results)

        val latest = LatestVersionFragment()
        latest.show(caller.parentFragmentManager, "LATEST")
        idle()
        assertFalse(latest.isCancelable)
        // This button is reached through requireView, the fragment's view, rather than the dialog
        // window that click searches.
        latest.requireView().findViewById<Button>(R.id.button_to_update)!!.performClick()
        idle()
        // The update button dismisses the dialog, so its tag no longer resolves.
        assertNull(activity.supportFragmentManager.findFragmentByTag("LATEST"))
    }

    private fun collectTexts(view: android.view.View, out: MutableList<CharSequence>) {
        // Walks depth-first in child order; Buttons are TextViews too, so button labels are
        // collected along with messages.
        if (view is TextView) out += view.text
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), out)
    }
}
