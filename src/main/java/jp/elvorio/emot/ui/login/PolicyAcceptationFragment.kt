/*
 * Asks the user to accept the terms of use and privacy policy in a Compose screen hosted in a
 * fragment, and starts member registration through the activity-shared RegisterViewModel.
 * PolicyAcceptationContent receives the fragment itself rather than separate callbacks. register()
 * raises isLoading and calls registerMember. The registration result then leads to the law/age
 * screen, and an error pops this screen. The observers are bound to viewLifecycleOwner, so they
 * stop when the view is destroyed.
 */
package jp.elvorio.emot.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.dialog.BaseFragment
import app.login.callbacks.PolicyAcceptationContent
import app.login.callbacks.PolicyAcceptationTopBar
import jp.elvorio.emot.R

/**
 * 利用規約・プライバシーポリシーに同意させる画面です.
 *
 */
class PolicyAcceptationFragment : BaseFragment() {

    private val registerViewModel by activityViewModels<RegisterViewModel>()

    private var checked by mutableStateOf(false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Any registration error leaves this screen by popping the back stack.
        registerViewModel.errorLiveData.observe(viewLifecycleOwner) {
            onBackPressed()
        }
        // The registration went through: on to the law/age screen, as RegisterFragment's observer does.
        registerViewModel.registerResultLiveData.observe(viewLifecycleOwner) {
            findNavController().navigate(R.id.action_global_lawAgeFragment)
        }

        return ComposeView(requireContext()).apply {
            // In order to dispose the Composition when the view's LifecycleOwner
            // is destroyed, use `setViewCompositionStrategy`
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                PolicyContent()
            }
        }
    }

    /** Shows the progress indicator while the registration runs. */
    val isLoading = mutableStateOf(false)

    /** Both documents were accepted: registers the member. */
    fun register() {
        isLoading.value = true
        registerViewModel.registerMember()
    }

    override fun onBackPressed() {
        findNavController().popBackStack()
    }

    /**
     * ライセンス利用規約表示画面のComponentです.
     *
     */
    @Composable
    fun PolicyContent() {
        Scaffold(
            topBar = {
                PolicyAcceptationTopBar(onBack = { onBackPressed() })
            }
        ) { paddingValues ->
            PolicyAcceptationContent(paddingValues, this)
        }
    }

}
