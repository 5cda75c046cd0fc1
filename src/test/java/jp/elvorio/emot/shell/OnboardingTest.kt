/*
 * Runs two launches of MainActivity in one application. The first, with nothing stored yet, opens
 * the ACCOUNT section, whose first screen shows its Start button while analytics are off. Start
 * turns analytics on and puts HOME in the container. The first activity is destroyed before the
 * second is built, and the second must open HOME straight away.
 */
package jp.elvorio.emot.shell

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.account.AccountFragment
import app.home.HomeFragment
import jp.elvorio.emot.CustomApplication
import jp.elvorio.emot.MainActivity
import jp.elvorio.emot.R
import jp.elvorio.emot.ui.account.AccountTopFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** First launch: a fresh install opens the onboarding; its Start button turns analytics on, returns HOME, and later starts open HOME. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CustomApplication::class)
class OnboardingTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun section(activity: MainActivity): Fragment = activity.supportFragmentManager.findFragmentById(R.id.container)!!

    @Test
    fun firstLaunchShowsOnboardingAndStartReturnsHome() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        val account = section(first.get()) as AccountFragment
        val top = (account.childFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment)
            .childFragmentManager.fragments.single() as AccountTopFragment
        assertEquals(View.VISIBLE, top.binding.startButton.visibility)
        // Analytics stay off until Start is pressed.
        assertFalse((first.get().application as CustomApplication).analyticsEnabled)

        top.binding.startButton.performClick()
        idle()
        assertTrue((first.get().application as CustomApplication).analyticsEnabled)
        assertTrue(section(first.get()) is HomeFragment)

        first.pause().stop().destroy()
        val later = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        // What Start recorded outlives the destroyed activity, so the second launch skips the
        // onboarding.
        assertTrue(section(later.get()) is HomeFragment)
    }
}
