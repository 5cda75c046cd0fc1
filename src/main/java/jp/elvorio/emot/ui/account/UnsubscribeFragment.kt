/*
 * Runs the unsubscribe screen: it shows the current user's email and wires the toolbar's back icon
 * and the main button to UnsubscribeClickListener indices 0 and 1. Sign-in results and errors
 * arrive from the event bus on the main thread through EventBusLifecycleObserver. The visible
 * progress bar doubles as the busy flag: loginData and onActivityResult show it, and
 * isUnsubscribing reads it to drop a repeated result. UserManager2 is created on the first
 * getUserStore call, and its Hub subscription token is released in onDestroyView.
 */
package jp.elvorio.emot.ui.account

import app.interop.FragmentNavigation
import app.account.ErrorEvent
import app.account.UnsubscribeCallback
import app.account.UnsubscribeClickListener
import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import api.UserManager2
import app.event.LoginResultEvent
import app.dialog.BaseFragment
import com.amplifyframework.core.Amplify
import app.ui.binding.ToolbarBaseBinding
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.LocationServices
import jp.elvorio.emot.R
import jp.elvorio.emot.model.SystemViewModel
import jp.elvorio.emot.service.GeofenceBroadcastReceiver
import jp.elvorio.emot.ui.EventBusLifecycleObserver
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.snackbar.SnackbarStyle
import vk.a_2

class UnsubscribeFragment : BaseFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var geofenceClient: GeofencingClient
    lateinit var binding: ToolbarBaseBinding

    lateinit var geofencePendingIntent: PendingIntent

    /**
     * Lazy, so requireActivity runs only on first use, after the fragment is attached.
     */
    val userStoreLazy = lazy { UserManager2(requireActivity()) }
    val systemViewModel: SystemViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(EventBusLifecycleObserver())

        val client = LocationServices.getGeofencingClient(requireActivity())

        geofenceClient = client
        val intent = Intent(requireContext(), GeofenceBroadcastReceiver::class.java).apply {
            action = "geofence.action.ACTION_GEOFENCE_EVENT"
        }
        // A broadcast to GeofenceBroadcastReceiver carrying the geofence action, with request code
        // 0 and FLAG_MUTABLE.
        geofencePendingIntent = PendingIntent.getBroadcast(requireContext(), 0, intent, PendingIntent.FLAG_MUTABLE)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginData(event: LoginResultEvent) {
        // Taken off the bus here, so no other screen handles this redirect, nor a later one replays it.
        if (!EventBus.getDefault().removeStickyEvent(event)) return
        // Makes sure the user store is created before the sign-in response is handled
        getUserStore()
        // Hands the redirect intent to Amplify to finish the web sign-in.
        Amplify.Auth.handleWebUISignInResponse(event.intent)

        binding.progressBar.setVisibility(View.VISIBLE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // While isProcessing() is true, the result is ignored so the request is not started twice.
        if (requestCode == 5739 && resultCode == Activity.RESULT_OK) {
            if (isUnsubscribing()) {
                return
            }
            binding.progressBar.setVisibility(View.VISIBLE)
            // Tokens are requested with UnsubscribeCallback(this, 2) after the progress bar is
            // shown, which also blocks repeats.
            getUserStore().requestTokens(UnsubscribeCallback(this, 2))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onError(event: ErrorEvent) {
        // Only "invalid_request" maps to a message; any other message, null included, shows
        // nothing.
        val message = when (event.exception.message) {
            "invalid_request" -> getString(R.string.invalid_request_required_email)
            else -> null
        }

        message?.let {
            // Passes the error style, the text and 0 to the shared system view model.
            systemViewModel.setMessageLiveData(
                Triple(
                    SnackbarStyle.Error,
                    it,
                    0,
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_unsubscribe, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The token is null when no Hub subscription was made, and then nothing is released.
        getUserStore().subscriptionToken?.let {
            Amplify.Hub.unsubscribe(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertion throws when no current user exists.
        val userEntity = getUserStore().getCurrentUser()!!
        binding.titleText.setText(userEntity.email)
        a_2.b()
        binding.toolbar.setNavigationIcon(R.drawable.b_return)
        binding.toolbar.setNavigationOnClickListener(UnsubscribeClickListener(this, 0))
        binding.button.setOnClickListener(UnsubscribeClickListener(this, 1))
    }

    fun getUserStore(): UserManager2 {
        return userStoreLazy.value
    }

    /** An unsubscribe is running while its progress bar shows. */
    fun isUnsubscribing() = binding.progressBar.visibility == View.VISIBLE

    override fun onBackPressed() {
        // Back pops one entry off the navigation stack.
        FragmentNavigation.findNavController(this).popBackStack()
    }

}
