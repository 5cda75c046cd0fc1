/*
 * Lets the user register by email or through a Facebook sign-in. The email button opens the email
 * sign-up screen. The social button starts the helper's login, whose redirect arrives as a sticky
 * LoginResultEvent that loginData takes off the bus and hands to Amplify. A value posted to
 * registerResultLiveData moves on to the law and age screen, and sticky ErrorEvents become an
 * error snackbar through SystemViewModel.
 */
package jp.elvorio.emot.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import api.UserManager2
import app.account.ErrorEvent
import app.dialog.BaseFragment
import com.amplifyframework.auth.AuthProvider
import com.amplifyframework.core.Amplify
import app.ui.binding.RegisterBaseBinding
import app.event.LoginResultEvent
import jp.elvorio.emot.R
import jp.elvorio.emot.model.SystemViewModel
import jp.elvorio.emot.ui.EventBusLifecycleObserver
import logging.LoggerHolder
import app.interop.FragmentNavigation
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.snackbar.SnackbarStyle

class RegisterFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; loginData sets its progress bar, so the view must exist before a
     * redirect event is delivered.
     */
    private lateinit var binding: RegisterBaseBinding
    /**
     * Scoped to the activity, so this is the same instance that SignUpErrorFragment gets when
     * hosted by the same activity.
     */
    private val registerViewModel: RegisterViewModel by activityViewModels()
    private val systemViewModel: SystemViewModel by activityViewModels()
    val signInHelper: UserManager2 by lazy {
        UserManager2(requireActivity())
    }

    /**
     * The sign-in redirect, on the main thread, while this screen waits for it (MainActivity leaves
     * none on the bus for a later screen).
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun loginData(
        event: LoginResultEvent
    ) {
        // Taken off the bus here, so no other screen handles this redirect, nor a later one replays it.
        if (!EventBus.getDefault().removeStickyEvent(event)) return
        LoggerHolder.log()
        // makes sure the sign-in helper is created before the response is handled
        signInHelper
        Amplify.Auth.handleWebUISignInResponse(event.intent)
        // Query names of the redirect URI: a redirect with two parameters gives a set of size 2
        // and shows the spinner, while no URI or no parameters leaves it hidden.
        val result: Set<String>? = event.intent.data?.queryParameterNames
        binding.progressBar.visibility =
            if (result.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2235) {
            if (resultCode == Activity.RESULT_OK) {
                LoggerHolder.log()
                // Only a RESULT_OK for this request code gets here; false keeps
                // loginNowAccountFragment on the stack as the new top destination.
                FragmentNavigation.findNavController(this)
                    .popBackStack(R.id.loginNowAccountFragment, false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(EventBusLifecycleObserver())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Tied to the view's lifecycle, so the observer goes away with the view; each value posted
        // by submitRegistration navigates to the law and age screen.
        registerViewModel.registerResultLiveData.observe(viewLifecycleOwner, {
            FragmentNavigation.findNavController(this).navigate(R.id.action_global_lawAgeFragment)
        })

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_registration, container, false)

        binding.toolbar.setNavigationIcon(R.drawable.ic_back)
        binding.toolbar.setNavigationOnClickListener {
            // ナビゲーションアイコンのクリックリスナを設定
            FragmentNavigation.findNavController(this).navigateUp()
        }


        binding.emailRegisterButton.setOnClickListener {
            FragmentNavigation.findNavController(this).navigate(R.id.action_registerFragment_to_emailRegisterFragment)
        }
        binding.snsRegisterButton.setOnClickListener {
            signInHelper.startLogin(AuthProvider.facebook())
        }

        return binding.root
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onError(event: ErrorEvent) {
        var errorMessage: String? = null
        // Only this exact message maps to a text; any other error shows nothing but is still
        // removed below.
        if (event.exception.message == "invalid_request") {
            errorMessage = getString(R.string.invalid_request_required_email)
        }

        // エラーのイベントを受け取ったトースト表示などを行う
        if (errorMessage != null) {
            systemViewModel.setMessageLiveData(
                Triple(
                    SnackbarStyle.Error,
                    errorMessage,
                    0
                )
            )
        }

        // 受け取り終わったら取り除く
        if (EventBus.getDefault().getStickyEvent(ErrorEvent::class.java) != null) {
            // Removing by class clears whichever ErrorEvent is sticky, so it is not redelivered
            // when the fragment subscribes again.
            EventBus.getDefault().removeStickyEvent(ErrorEvent::class.java)
        }
    }

    override fun onBackPressed() {
        FragmentNavigation.findNavController(this).navigateUp()
    }
}
