package app.navigation

import android.app.Activity
import androidx.fragment.app.Fragment
import api.UserManager2

/**
 * Function object whose behaviour is selected by [caseIndex] and which works on [payload].
 */
class DispatchLambda(
    val caseIndex: Int,
    val payload: Any?,
) : Function0<Any?> {
    /**
     * Every case casts the payload to the activity or fragment it expects (named beside the cast),
     * so a mismatched payload throws ClassCastException.
     */
    override operator fun invoke(): Any? {
        // The library lambdas merged into this class under other case numbers (NavHostFragment's
        // controller, the AWS SDK's credential and endpoint messages) are served by the real
        // navigation and SDK libraries; what stays are the app's user-manager lazies.
        return resolveUserManager()
    }

    fun resolveUserManager(): UserManager2 {
        return when (caseIndex) {
            15 -> UserManager2.attach(payload as Activity /* DebugTokenViewActivity */)
            16 -> UserManager2.attach(payload as Activity /* MainActivity */)
            17 -> UserManager2.attach((payload as Fragment /* UnsubscribeFragment */).requireActivity())
            18 -> UserManager2.attach((payload as Fragment /* RegisterProfileFragment */).requireActivity())
            20 -> UserManager2.attach((payload as Fragment /* DrawerFragment */).requireActivity())
            21 -> UserManager2.attach((payload as Fragment /* LoginEmailFragment */).requireActivity())
            22 -> UserManager2.attach((payload as Fragment /* RegisterFragment */).requireActivity())
            23 -> UserManager2.attach(payload as Activity /* SocialLoginActivity */)
            else -> UserManager2.attach((payload as Fragment /* PastMyTicketTopFragment */).requireActivity())
        }
    }
}
