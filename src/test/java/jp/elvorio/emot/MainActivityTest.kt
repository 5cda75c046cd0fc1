/*
 * Checks how the app starts. The application under test is a CustomApplication, and once
 * MainActivity is set up and the looper idled, the container holds HomeFragment, whose navigation
 * child shows HomeTopFragment.
 */
package jp.elvorio.emot

import android.os.Looper
import app.home.HomeFragment
import jp.elvorio.emot.ui.home.HomeTopFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startsOnTheHomeSection() {
        // The check uses `is`, so the TestCustomApplication subclass passes.
        assertTrue(RuntimeEnvironment.getApplication() is CustomApplication)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val home = activity.supportFragmentManager.findFragmentById(R.id.container)
        assertTrue(home is HomeFragment)
        val top = home!!.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single()
        assertTrue(top is HomeTopFragment)
    }
}
