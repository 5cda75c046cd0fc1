/*
 * Serves as a no-argument callback for the account top screen. For indices 0 to 4, invoke calls
 * callbackAuthResult and returns Unit; that method schedules an AccountTopRunnable on the main
 * thread. Indices 0 to 3 post a runnable with the same index through a main-looper Handler. Any
 * other index inside callbackAuthResult uses runnable index 4, sent through the activity's
 * runOnUiThread. Any index beyond 0 to 4 makes invoke return the UserManager2 instance for the
 * fragment's activity.
 */
package app.account

import android.os.Handler
import android.os.Looper
import api.UserManager2
import jp.elvorio.emot.ui.account.AccountTopFragment

class AccountTopCallback(private val fragment: AccountTopFragment, private val index: Int) : () -> Any? {

    fun callbackAuthResult() {
        when (index) {
            0 -> {
                Handler(Looper.getMainLooper()).post(AccountTopRunnable(this.fragment, 0))
            }
            1 -> {
                Handler(Looper.getMainLooper()).post(AccountTopRunnable(this.fragment, 1))
            }
            2 -> {
                Handler(Looper.getMainLooper()).post(AccountTopRunnable(this.fragment, 2))
            }
            3 -> {
                Handler(Looper.getMainLooper()).post(AccountTopRunnable(this.fragment, 3))
            }
            else -> {
                // With no attached activity the index 4 runnable is silently dropped;
                // runOnUiThread runs it at once when already on the UI thread rather than queueing
                // it.
                val activity = this.fragment.activity
                if (activity != null) {
                    val runnable = AccountTopRunnable(this.fragment, 4)
                    activity.runOnUiThread(runnable)
                }
            }
        }
    }

    override fun invoke(): Any? {
        when (index) {
            0 -> {
                callbackAuthResult()
                return Unit
            }
            1 -> {
                callbackAuthResult()
                return Unit
            }
            2 -> {
                callbackAuthResult()
                return Unit
            }
            3 -> {
                callbackAuthResult()
                return Unit
            }
            4 -> {
                callbackAuthResult()
                return Unit
            }
            else -> {
                // requireActivity throws if the fragment is not attached at this point.
                val activity = this.fragment.requireActivity()
                return UserManager2.getInstance(activity)
            }
        }
    }
}
