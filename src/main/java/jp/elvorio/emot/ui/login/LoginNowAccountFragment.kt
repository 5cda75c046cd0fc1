/*
 * Lets the user start a hosted web sign-in, go to email registration or new sign-up, sign out, or
 * skip, and keeps the buttons in step with the auth session. A web sign-in redirect arrives as a
 * sticky LoginResultEvent and is handed to Amplify's web UI handler. A sticky ErrorEvent becomes
 * an error snackbar through the activity-shared SystemViewModel. updateUi runs on every resume and
 * again from the Hub listener registered in onViewCreated, whose token is released in
 * onDestroyView. EventBusLifecycleObserver is attached in onCreate, once per fragment instance
 * rather than per view.
 */
package jp.elvorio.emot.ui.login

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import api.UserManager2
import app.dialog.BaseFragment
import app.event.LoginResultEvent
import app.logging.Loggers
import app.login.callbacks.LoginNowAccountFragmentArgs
import app.account.ErrorEvent
import app.snackbar.SnackbarStyle
import app.ui.binding.FragmentLoginNowAccountBinding
import com.amplifyframework.core.Amplify
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.LocationServices
import jp.elvorio.emot.R
import jp.elvorio.emot.model.SystemViewModel
import jp.elvorio.emot.service.GeofenceBroadcastReceiver
import jp.elvorio.emot.ui.EventBusLifecycleObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginNowAccountFragment : BaseFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: FragmentLoginNowAccountBinding

    private val args by navArgs<LoginNowAccountFragmentArgs>()

    /**
     * [EventBus]経由で[LoginResultEvent]を受け取り、認証後の[Intent]データ処理を行います.
     *
     * @param event  [EventBus]経由で通知される[Intent]データ
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginData(event: LoginResultEvent) {
        // Taken off the bus here, so no other screen handles this redirect, nor a later one replays it.
        if (!EventBus.getDefault().removeStickyEvent(event)) return
        accountViewModel

        // The redirect intent goes to Amplify to complete the hosted sign-in; its outcome is not
        // read here, and the screen is refreshed later by updateUi.
        Amplify.Auth.handleWebUISignInResponse(event.intent)
        // The progress bar shows only when the redirect URI has at least one query parameter, e.g.
        // a URI ending in ?code=abc gives VISIBLE, while a URI with no query, or a null data,
        // makes the null-safe chain yield false or null and gives GONE.
        binding.progressBar.visibility = if (
            event.intent.data?.queryParameterNames?.isNotEmpty() == true
        ) View.VISIBLE else View.GONE
    }

    /**
     * Created lazily on first access because requireContext() throws before the fragment is
     * attached; this one instance also holds the Hub subscription token that onDestroyView
     * releases.
     */
    private val accountViewModel by lazy { UserManager2(requireContext()) }
    private val emotStateViewModel by activityViewModels<SystemViewModel>()
    private val registerViewModel by activityViewModels<RegisterViewModel>()

    private var geofenceClient: GeofencingClient? = null
    private lateinit var geofencePendingIntent: PendingIntent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(EventBusLifecycleObserver())

        // The PendingIntent uses request code 0 and the custom action, and targets
        // GeofenceBroadcastReceiver; it is built here so the lateinit property is set before any
        // later use.
        geofenceClient = LocationServices.getGeofencingClient(requireActivity())
        Intent(requireContext(), GeofenceBroadcastReceiver::class.java)
            .apply { action = "geofence.action.ACTION_GEOFENCE_EVENT" }
            .run {
                geofencePendingIntent = PendingIntent.getBroadcast(
                    requireContext(), 0,
                    this, PendingIntent.FLAG_MUTABLE
                )
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentLoginNowAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the Hub listener registered in onViewCreated, so a later auth event does not
        // call updateUi against a destroyed view's binding; a null token means no subscription was
        // made and nothing is done.
        accountViewModel.subscriptionToken?.run(Amplify.Hub::unsubscribe)
    }

    /**
     * [EventBus]経由で[OnErrorResult]のPostをサブスクライブし、[OnErrorResult]の通知を受け取ります.
     *
     * @param event [EventBus]経由で通知されるエラーです.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onError(event: ErrorEvent) {
        // エラーのmessageが"invalid_request"の場合、メールアドレス必須の文言でエラー表示を行う.
        val messsage = event.exception.message?.takeIf { message ->
            message == "invalid_request"
        }?.let {
            // For example, the message "invalid_request" becomes the localized email-required
            // text, any other message is shown unchanged, and a null message shows no snackbar at
            // all.
            getString(R.string.invalid_request_required_email)
        } ?: event.exception.message
        messsage?.also {
            emotStateViewModel.setMessageLiveData(
                Triple(
                    SnackbarStyle.Error,
                    it,
                    0
                )
            )
        }
        // Sticky events are delivered again to each new subscriber, so the stored copy is removed
        // after display to keep the same error from showing again on the next registration.
        if (EventBus.getDefault()
                .getStickyEvent(ErrorEvent::class.java) != null
        ) {
            EventBus.getDefault().removeStickyEvent(ErrorEvent::class.java)
        }
    }

    override fun onResume() {
        super.onResume()
        updateUi()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {

            with(toolbar) {
                setNavigationIcon(R.drawable.ic_back)
                setNavigationOnClickListener {
                    onBackPressed()
                }
            }

            snsLoginButton.setOnClickListener {
                accountViewModel.signInWithWebUI(requireActivity())
            }
            emailLoginButton.setOnClickListener {
                findNavController().navigate(R.id.registerEmailFragment)
            }
            // ログアウトボタン
            logoutButton.setOnClickListener {
                accountViewModel.signOut()
            }
            // 後で登録するボタン
            noLoginButton.setOnClickListener {
                findNavController().popBackStack()
            }

            // 新規会員登録ボタン
            registerButton.setOnClickListener {
                findNavController().navigate(R.id.loginMenuBaseFragment)
            }

            Loggers.debug()
            // Hubにリスナー登録
            accountViewModel.subscribeHub {
                updateUi()
            }
        }
    }

    override fun onBackPressed() {
        findNavController().popBackStack()
    }

    /**
     * ログイン状態を元に画面表示を切り替えます
     */
    private fun updateUi() {
        Loggers.debug()

        // Hub callbacks can arrive while the fragment is not added, and both requireContext and
        // the binding would then be unusable, so nothing is updated.
        if (isAdded) {
            // The first lambda handles the signed-out case and the second the signed-in case; both
            // keep the SNS button enabled and differ only in whether the email login button is
            // shown.
            accountViewModel.checkAuthSession(
                { // 未サインイン
                    binding.snsLoginButton.isEnabled = true

                    binding.emailLoginButton.visibility = View.VISIBLE
                },
                { // サインイン済み
                    binding.snsLoginButton.isEnabled = true

                    binding.emailLoginButton.visibility = View.GONE
                }
            )

            // 後で登録する/戻る 切り替え
            if (args.isOnboarding) {
                binding.noLoginButton.visibility = View.VISIBLE
                binding.toolbar.setNavigationIcon(null)
            } else {
                binding.noLoginButton.visibility = View.GONE
                binding.toolbar.setNavigationIcon(R.drawable.ic_back)
            }
        }
    }
}
