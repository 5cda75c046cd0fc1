/*
 * Shows the account top screen and switches between an onboarding layout and an account layout
 * according to loggedIn. Event bus events arrive through the EventBusLifecycleObserver added in
 * onCreate. loggedIn starts from the isOnboarding nav argument in onViewCreated, and the enabled
 * field of EnabledFlag or FlagPair events replaces it; every change is followed by
 * updateLoginViews. Buttons get AccountTopClickListener instances told apart by index, and two bus
 * handlers only replay a button click. onResume runs two auth session checks through authStore and
 * then refreshes the views, while onStop and onStart together reopen the screen in onboarding mode
 * after a stop.
 */
package jp.elvorio.emot.ui.account

import app.account.DrawerLockListener
import app.interop.FragmentNavigation
import app.account.AccountTopCallback
import app.account.AccountTopClickListener
import app.account.AccountTopFragmentArgs
import app.account.EmptyArgs
import app.account.EmptyMarker
import app.account.EnabledFlag
import app.account.FlagPair
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import api.UserManager2
import app.account.AccountTopRunnable
import app.dialog.BaseFragment2
import app.ui.binding.MainDrawerBaseBinding
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import jp.elvorio.emot.R
import jp.elvorio.emot.model.preference.EMotPrefKey
import preference.PreferenceStore
import jp.elvorio.emot.ui.EventBusLifecycleObserver
import jp.elvorio.emot.ui.drawer.DrawerFragment
import jp.elvorio.emot.ui.login.RegisterViewModel
import androidx.navigation.ActionOnlyNavDirections
import org.greenrobot.eventbus.Subscribe

class AccountTopFragment : BaseFragment2() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: MainDrawerBaseBinding

    var loggedIn = false

    /**
     * Built by AccountTopCallback(this, 5) the first time value is read, which happens in
     * onResume.
     */
    val authStore = lazy(AccountTopCallback(this, 5))

    private val navFragmentArgs: AccountTopFragmentArgs by navArgs()
    val accountViewModel: AccountViewModel by viewModels()
    val registerViewModel: RegisterViewModel by activityViewModels()

    private var wasStopped = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(EventBusLifecycleObserver())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_top, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val sharedPref = requireContext().getSharedPreferences("emot", Context.MODE_PRIVATE)

        SecretKeySpec("AES_KEY_PLACEHOLDER".toByteArray(), "AES")
        IvParameterSpec("AES_IV_PLACEHOLDER".toByteArray())
        Cipher.getInstance("AES/CBC/PKCS7Padding")

        // accept_law is read before the check; AccountTopRunnable(this, 4) runs from the second
        // callback only when it is true.
        val delta = sharedPref.getBoolean("accept_law", false)
        (authStore.value as UserManager2).checkAuthSession({ AccountTopCallback(this, 4)() }, { if (delta) AccountTopRunnable(this, 4).run() })

        // Loading is shown while the second session check is issued and hidden right after the
        // call returns.
        binding.setLoading(true)

        (authStore.value as UserManager2).checkAuthSession({ AccountTopCallback(this, 3)() }, { AccountTopCallback(this, 2)() })
        binding.setLoading(false)

        // Applies the current loggedIn to the views each time the screen resumes.
        updateLoginViews()
    }

    override fun onStart() {
        super.onStart()
        // Only after a stop, only while the first launch is not recorded (its Start button records it),
        // and only when NavHostFragment.findNavController(this).h() is null, accountTopFragment is reopened with is_onboarding set to true.
        if (wasStopped && !PreferenceStore(requireContext()).preferences.getBoolean(EMotPrefKey.Launch.IS_ONBOARDING_TERMS, false) &&
            FragmentNavigation.findNavController(this).previousBackStackEntry == null) {
            FragmentNavigation.findNavController(this).navigate(
                R.id.accountTopFragment,
                Bundle().apply {
                    putBoolean("is_onboarding", true)
                },
            )
        }
        // Cleared on every start, so a start that does not follow a stop, such as the first one,
        // never navigates.
        wasStopped = false
    }

    override fun onStop() {
        super.onStop()
        // Lets the next onStart know it follows a stop.
        wasStopped = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A true isOnboarding argument puts the screen in the onboarding layout, with the start
        // button and profile shown.
        loggedIn = navFragmentArgs.isOnboarding
        val navController = FragmentNavigation.findNavController(this)
        val navDrawerFragment =
            childFragmentManager.findFragmentById(R.id.fragment_navigation_drawer) as DrawerFragment
        // The cast throws if fragment_navigation_drawer is missing or is not a DrawerFragment.
        navDrawerFragment.setupDrawer(binding.drawerLayout, binding.toolbar)

        binding.headerMenuButton.setOnClickListener(AccountTopClickListener(this, 7))

        DrawerLockListener.follow(this, 0)
        binding.headerQrButton.setOnClickListener(AccountTopClickListener(this, 8))
        // A code scanned from it goes to home, which opens what it names.
        app.home.ScannedCodeObserver.observe(this, R.id.accountTopFragment)

        // Only the index tells the listeners apart; the bus handlers below trigger indices 0, 1
        // and 2 through callOnClick.
        binding.loginButton.setOnClickListener(AccountTopClickListener(this, 0))

        binding.creditCardButton.setOnClickListener(AccountTopClickListener(this, 1))

        binding.profileButton.setOnClickListener(AccountTopClickListener(this, 2))

        binding.unsubscribeButton.setOnClickListener(AccountTopClickListener(this, 3))

        binding.backButton.setOnClickListener(AccountTopClickListener(this, 4))

        binding.startButton.setOnClickListener(AccountTopClickListener(this, 5))
        binding.acceptPolicyButton.setOnClickListener(AccountTopClickListener(this, 6))
    }

    /**
     * The flag and views are updated first, then the login button's listener (index 0) runs with
     * the new state.
     */
    @Subscribe
    fun toLogin(event: EnabledFlag) {
        loggedIn = event.enabled
        updateLoginViews()
        binding.loginButton.callOnClick()
    }


    @Subscribe
    fun toLoginTop(event: FlagPair) {
        // loggedIn is updated on every event; the policy guide opens only when visible is true.
        loggedIn = event.enabled
        updateLoginViews()

        if (event.visible) {
            FragmentNavigation.findNavController(this).navigate(ActionOnlyNavDirections(R.id.action_accountTopFragment_to_policyGuideFragment))
        }
    }

    @Subscribe
    fun toSetCard(event: EmptyArgs) {
        // Replays the credit card button, so listener index 1 handles it.
        binding.creditCardButton.callOnClick()
    }

    @Subscribe
    fun toSetProfile(event: EmptyMarker) {
        // Replays the profile button, so listener index 2 handles it.
        binding.profileButton.callOnClick()
    }

    fun isLoggedIn() = loggedIn

    fun updateLoginViews() {
        // The two branches are exact mirrors: with loggedIn true, the header, login area,
        // unsubscribe area and back button hide, and the onboarding toolbar, start button and
        // profile layout show.
        if (loggedIn) {
            binding.accountHeaderLayout.setVisibility(View.GONE)
            binding.onboardToolbar.setVisibility(View.VISIBLE)
            binding.loginAreaLayout.setVisibility(View.GONE)
            binding.unsubscribeAreaLayout.setVisibility(View.GONE)
            binding.backButton.setVisibility(View.GONE)
            binding.startButton.setVisibility(View.VISIBLE)
            // The non-null assertion throws if layout_profile is absent from the inflated layout.
            binding.root.findViewById<View>(R.id.layout_profile)!!.setVisibility(View.VISIBLE)
        } else {
            binding.accountHeaderLayout.setVisibility(View.VISIBLE)
            binding.onboardToolbar.setVisibility(View.GONE)
            binding.loginAreaLayout.setVisibility(View.VISIBLE)
            binding.unsubscribeAreaLayout.setVisibility(View.VISIBLE)
            binding.backButton.setVisibility(View.VISIBLE)
            binding.startButton.setVisibility(View.GONE)
            binding.root.findViewById<View>(R.id.layout_profile)!!.setVisibility(View.GONE)
        }
    }

}
