/*
 * Checks behaviour that menu screens get from BaseFragment2 by opening the app info section,
 * reaching its top fragment through the nested NavHostFragment and calling the inherited methods
 * directly. Each test builds its own activity and idles the main looper by hand after anything
 * that posts work. The alert test leans on AppPreferences.isAlertShowing, a process-wide flag,
 * which is why appInfoTop clears it first. The last test opens the chat section instead and drives
 * the back dispatcher.
 */
package jp.elvorio.emot.shell

import android.os.Bundle
import android.os.Looper
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import app.dialog.BaseFragment2
import app.home.HomeFragment
import app.state.AppPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import drawer.DrawerMenuItem
import jp.elvorio.emot.MainActivity
import jp.elvorio.emot.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rules every screen inherits: guarded navigation, one alert at a time, analytics events. */
@RunWith(RobolectricTestRunner::class)
class BaseFragmentsTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The container's child manager holds the section fragment, whose own child R.id.fragment is
     * the nav host; single() fails if that host shows more than its start screen.
     */
    private fun appInfoTop(): BaseFragment2 {
        // The flag is process-wide; a test before this one may have left an alert up.
        AppPreferences.isAlertShowing = false
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.showMenuScreen(DrawerMenuItem.APP_INFO, null)
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.container)!!
            .childFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        return host.childFragmentManager.fragments.single() as BaseFragment2
    }

    @Test
    fun navigateIgnoresASecondTapOnceTheScreenHasMoved() {
        val top = appInfoTop()
        val nav = host(top)
        val toProviders = ActionOnlyNavDirections(R.id.infoProvidedFragment)
        // Both calls name infoTopFragment as the screen they start from; once the first has moved
        // on, the second is expected to be dropped, so only one destination is pushed.
        top.navigate(nav, R.id.infoTopFragment, toProviders)
        top.navigate(nav, R.id.infoTopFragment, toProviders)
        idle()
        assertEquals(R.id.infoProvidedFragment, nav.currentDestination!!.id)
        // One pop lands back on the top screen, which shows the second call did not push a second
        // copy.
        nav.popBackStack()
        assertEquals(R.id.infoTopFragment, nav.currentDestination!!.id)
    }

    @Test
    fun onlyOneMessageAlertShowsAtATime() {
        val top = appInfoTop()
        top.showMessage("first")
        idle()
        // The second message comes while the first alert is still up and is expected not to add
        // another dialog.
        top.showMessage("second")
        idle()
        val alerts = top.childFragmentManager.fragments.filterIsInstance<DialogFragment>()
        assertEquals(1, alerts.size)
        // Tapping OK is expected to clear the flag; the third message may then show, and the count
        // stays 1 because the first dialog is gone.
        alerts.single().requireDialog().findViewById<Button>(R.id.button_ok)!!.performClick()
        idle()
        assertFalse(AppPreferences.isAlertShowing)
        top.showMessage("third")
        idle()
        assertEquals(1, top.childFragmentManager.fragments.filterIsInstance<DialogFragment>().size)
    }

    @Test
    fun logEventRecordsTheEventWithItsParameters() {
        val top = appInfoTop()
        val analytics = FirebaseAnalytics.getInstance(top.requireContext())
        // Counted first so that events logged while the activity started are skipped by
        // drop(before).
        val before = analytics.events.size
        top.logEvent(Bundle().apply { putString("coupon_code", "C1") }, "menu_coupon_complete")
        // Each recorded event is a pair of the event name and its parameter Bundle.
        val (name, params) = analytics.events.drop(before).single().let { it.first to it.second }
        assertEquals("menu_coupon_complete", name)
        assertEquals("C1", params.getString("coupon_code"))
    }

    @Test
    fun theBackButtonGoesWhereTheScreenSays() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.showMenuScreen(DrawerMenuItem.CHAT_BOT, null)
        idle()
        // The chat page has no history, so back leaves the section for home.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is HomeFragment)
        // The activity must still be alive: back replaced the section with HomeFragment rather
        // than closing the app.
        assertFalse(activity.isFinishing)
    }

    private fun host(top: BaseFragment2) = NavHostFragment.findNavController(top)
}
