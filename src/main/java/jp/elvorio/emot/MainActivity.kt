package jp.elvorio.emot

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import api.UserManager2
import app.account.AccountFragment
import app.event.LoginResultEvent
import app.events.OpenUriEvent
import app.home.HomeFragment
import app.navigation.DispatchLambda
import app.snackbar.SnackbarMaker
import app.ticket2.CouponFragment
import chatbot.fragment.ChatBotFragment
import dagger.hilt.internal.GeneratedComponentManager
import drawer.ContactFragment
import drawer.DrawerMenuItem
import drawer.FaqFragment
import drawer.InfoFragment
import drawer.PastMyTicketFragment
import jp.elvorio.emot.model.SystemViewModel
import jp.elvorio.emot.model.events.SbpsCommonResultReceivedEvent
import jp.elvorio.emot.model.events.SbpsExpressResultReceivedEvent
import jp.elvorio.emot.model.preference.EMotPrefKey
import jp.elvorio.emot.ui.home.HomeTopFragment
import news.PastNewsFragment
import org.greenrobot.eventbus.EventBus
import preference.PreferenceStore

/**
 * The one activity: R.id.container holds the section chosen in the drawer (each section has its own
 * drawer), and the links the app handles arrive here.
 */
class MainActivity : AppCompatActivity(R.layout.activity_main), GeneratedComponentManager<Any> {

    private val component = CustomApplication_HiltComponents.ActivityC()

    val systemViewModel: SystemViewModel by viewModels()

    /** The signed-in session, made on first use. */
    val userManager: UserManager2 by lazy { DispatchLambda(16, this).invoke() as UserManager2 }

    override fun generatedComponent(): Any = component

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Messages any screen posts show as a snackbar over the section.
        systemViewModel.messageLiveData.observe(this) { (style, text, _) ->
            SnackbarMaker(this).show(findViewById(R.id.container), style, text)
        }
        if (savedInstanceState == null) {
            // A first launch opens the account section's onboarding; its Start button records it as done.
            if (PreferenceStore(this).preferences.getBoolean(EMotPrefKey.Launch.IS_ONBOARDING_TERMS, false)) {
                showMenuScreen(DrawerMenuItem.HOME, null)
            } else {
                showMenuScreen(DrawerMenuItem.ACCOUNT, Bundle().apply { putBoolean("is_onboarding", true) })
            }
            handleLink(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleLink(intent)
    }

    /**
     * The links of the manifest: the payment pages' redirects post their result events, the sign-in
     * redirect posts the login event (handled once, by the screen that waits for it), and any other URI
     * opens the home section, which gets it as an OpenUriEvent.
     */
    private fun handleLink(intent: Intent?) {
        val uri = intent?.data ?: return
        when {
            uri.scheme == "sampleapp" && uri.host == "sbps_common_purchase" ->
                EventBus.getDefault().post(SbpsCommonResultReceivedEvent(uri.toString()))
            uri.scheme == "sampleapp" && uri.host == "sbps_express_purchase" ->
                EventBus.getDefault().post(SbpsExpressResultReceivedEvent(uri.toString()))
            // The card page's way back (PaymentRedirect.SBPS_CREDIT_*) returns to the account section.
            uri.scheme == "sampleapp" && uri.host == "sbps_credit" -> showMenuScreen(DrawerMenuItem.ACCOUNT, null)
            uri.host == SIGN_IN_HOST -> {
                // The session exists before a screen hands the redirect to Amplify.
                userManager
                // The screen waiting for it takes it off (once); when none does, as with SocialLoginActivity
                // open over home, the session hands it to Amplify, whose result closes that activity.
                val event = LoginResultEvent(intent)
                EventBus.getDefault().postSticky(event)
                if (EventBus.getDefault().removeStickyEvent(event)) userManager.handleWebUISignInResponse(intent)
            }
            else -> Handler(Looper.getMainLooper()).post { openUri(uri) }
        }
    }

    /** The location-settings prompt of home (request 29) answers here: home checks the settings again, without a prompt. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 29) homeTop(supportFragmentManager)?.checkLocationSettings(false)
    }

    private fun homeTop(manager: FragmentManager): HomeTopFragment? =
        manager.fragments.firstNotNullOfOrNull { it as? HomeTopFragment ?: homeTop(it.childFragmentManager) }

    /** Puts the home section in the container, then posts [uri] (sticky, as home subscribes later) for it to open. */
    private fun openUri(uri: Uri) {
        supportFragmentManager.beginTransaction().replace(R.id.container, HomeFragment(), null).commit()
        EventBus.getDefault().postSticky(OpenUriEvent(uri))
    }

    /**
     * Puts the fragment of [item] into R.id.container and closes the drawer. [args] go to the
     * section's first screen (the start destination of its navigation graph).
     */
    fun showMenuScreen(item: DrawerMenuItem, args: Bundle?) {
        val fragment: Fragment = when (item) {
            DrawerMenuItem.HOME -> HomeFragment()
            DrawerMenuItem.PAST_MY_TICKET_COUPON -> PastMyTicketFragment()
            DrawerMenuItem.INPUT_COUPON_CODE -> CouponFragment()
            DrawerMenuItem.ACCOUNT -> AccountFragment()
            DrawerMenuItem.CHAT_BOT -> ChatBotFragment()
            DrawerMenuItem.QUESTION -> FaqFragment()
            DrawerMenuItem.PAST_NEWS -> PastNewsFragment()
            DrawerMenuItem.APP_INFO -> InfoFragment()
            DrawerMenuItem.CONTACT -> ContactFragment()
        }
        fragment.arguments = args
        if (args != null) {
            supportFragmentManager.registerFragmentLifecycleCallbacks(StartArguments(fragment, args), true)
        }
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
        findViewById<DrawerLayout>(R.id.drawer_layout)?.closeDrawers()
    }

    /**
     * Hands a section's arguments to the first screen its navigation host creates, before that
     * screen's onCreate reads them, then unregisters.
     */
    private class StartArguments(val section: Fragment, val args: Bundle) : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentPreCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
            val host = f.parentFragment as? NavHostFragment ?: return
            if (host.parentFragment !== section) return
            f.arguments = (f.arguments ?: Bundle()).apply { putAll(args) }
            section.parentFragmentManager.unregisterFragmentLifecycleCallbacks(this)
        }
    }

    companion object {
        /** Host of the sign-in redirect URI (mot-go://signin). */
        const val SIGN_IN_HOST = "signin"
    }
}
