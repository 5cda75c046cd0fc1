/*
 * Starts DebugActivity, DebugTokenViewActivity and SocialLoginActivity each on its own and checks
 * what each reads, saves or starts. Preferences are written before setup() so each screen finds
 * them when it is created. Started activities are read back from the shadow rather than really
 * launched. The social sign-in test hands the redirect intent straight to Amplify and idles the
 * main looper so the result can close the activity.
 */
package jp.elvorio.emot.shell

import android.content.Context
import android.content.Intent
import android.os.Looper
import com.amplifyframework.core.Amplify
import jp.elvorio.emot.DebugActivity
import jp.elvorio.emot.DebugTokenViewActivity
import jp.elvorio.emot.MainActivity
import jp.elvorio.emot.R
import jp.elvorio.maasjapan.model.preference.MaaSJapanPrefKey
import jp.elvorio.emot.ui.login.SocialLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The debug screens and the social sign-in activity, each started by an intent. */
@RunWith(RobolectricTestRunner::class)
class DebugActivitiesTest {

    @Test
    fun debugSwitchesAreSavedAndTheAccountLineOpensTheTokens() {
        val context = RuntimeEnvironment.getApplication()
        // The debug switches keep their state in the Emot preferences file; ticket is seeded true,
        // so the screen must show it on.
        val prefs = context.getSharedPreferences("Emot", Context.MODE_PRIVATE)
        prefs.edit().putBoolean("ticket", true).apply()

        val activity = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        val info = activity.binding.infoSwitch
        val ticket = activity.binding.ticketSwitch
        assertFalse(info.isChecked)
        assertTrue(ticket.isChecked)
        // Each click flips a switch and is expected to write through at once; the reads below use
        // defaults opposite to the wanted values, so a missing write fails.
        info.performClick()
        ticket.performClick()
        assertTrue(prefs.getBoolean("info", false))
        assertFalse(prefs.getBoolean("ticket", true))

        activity.binding.accountText.performClick()
        // Robolectric records the intent instead of starting the activity, and its component names
        // the token screen.
        assertEquals(DebugTokenViewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun tokenViewShowsTheStoredTokensAndSharesThem() {
        val context = RuntimeEnvironment.getApplication()
        // Tokens go into the MaaSJapan preference file before the activity is built, and the text
        // is checked right after setup.
        context.getSharedPreferences(MaaSJapanPrefKey.PREF_NAME, Context.MODE_PRIVATE).edit()
            .putString(MaaSJapanPrefKey.User.ID_TOKEN, "id-1").putString(MaaSJapanPrefKey.User.ACCESS_TOKEN, "access-1").apply()

        val activity = Robolectric.buildActivity(DebugTokenViewActivity::class.java).setup().get()
        val text = activity.binding.titleText.text.toString()
        assertTrue(text.contains("id-1") && text.contains("access-1"))

        // The share item is expected to start a chooser; the actual send intent sits inside its
        // EXTRA_INTENT.
        shadowOf(activity).clickMenuItem(R.id.debug_share)
        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text is the whole shown text, not just the two tokens.
        assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun socialLoginClosesOnTheSignInResult() {
        val activity = Robolectric.buildActivity(SocialLoginActivity::class.java).setup().get()
        // The hosted page redirects into MainActivity, whose screen hands the redirect to Amplify.
        val redirect = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, RuntimeEnvironment.getApplication().packageManager
            .resolveActivity(redirect, 0)!!.activityInfo.name)
        // Still open before the redirect is handled, so the closing below comes from the sign-in
        // result.
        assertFalse(activity.isFinishing)
        Amplify.Auth.handleWebUISignInResponse(redirect)
        // The result reaches the activity through posted work, so the looper is idled before the
        // check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
