/*
 * Opens the ACCOUNT section and reaches its first screen through nested managers: the section
 * fragment in the container, its NavHostFragment with id fragment, and that host's only child. The
 * START drawer's lock mode is checked on that screen, again after the login button navigates
 * deeper, and once more after popping back.
 */
package jp.elvorio.emot.shell

import android.os.Looper
import android.view.Gravity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.fragment.NavHostFragment
import drawer.DrawerMenuItem
import jp.elvorio.emot.MainActivity
import jp.elvorio.emot.R
import jp.elvorio.emot.ui.account.AccountTopFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A section's drawer opens only on its first screen (DrawerLockListener); deeper screens lock it. */
@RunWith(RobolectricTestRunner::class)
class DrawerLockTest {

    @Test
    fun drawerLocksPastTheSectionsFirstScreenAndUnlocksBackThere() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.showMenuScreen(DrawerMenuItem.ACCOUNT, null)
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.container)!!
            .childFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        // single fails if the host holds anything besides the one screen.
        val top = host.childFragmentManager.fragments.single() as AccountTopFragment
        val drawer = top.binding.drawerLayout
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(Gravity.START))

        top.binding.loginButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(Gravity.START))

        host.navController.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        // binding is read again instead of reusing drawer, since returning to the screen can give
        // it a new view.
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, top.binding.drawerLayout.getDrawerLockMode(Gravity.START))
    }
}
