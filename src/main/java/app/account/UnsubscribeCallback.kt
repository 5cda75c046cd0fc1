/*
 * Drives the account unsubscribe flow through one class whose index picks the role. Index 2 runs
 * the first step: a non-null error shows a failure snackbar, otherwise the user store's
 * unsubscribe is called. That call passes new instances with index 0 and index 1. Index 0 cancels
 * local notifications, removes stored profile and notification keys, and removes geofences. It
 * then hides progress and, when there is no error, posts a success snackbar. Index 1 hides
 * progress and publishes the Exception on EventBus. Index 3 acts as the geofence-removal success
 * callback.
 */
package app.account

import android.os.Handler
import android.os.Looper
import android.view.View
import app.snackbar.SnackbarStyle
import jp.elvorio.emot.R
import jp.elvorio.emot.service.MyLocalNotifyService
import jp.elvorio.emot.ui.account.UnsubscribeFragment
import jp.elvorio.maasjapan.model.Error
import preference.PreferenceStore
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.TaskExecutors
import org.greenrobot.eventbus.EventBus

class UnsubscribeCallback(private val fragment: UnsubscribeFragment, private val index: Int) : (Any?) -> Unit {

    fun onUnsubscribeResult(error: Error?) {
        when (index) {
            0 -> {
                vk.a_2.b()
                val notifyService = MyLocalNotifyService()
                val context = this.fragment.requireContext()
                notifyService.cancelAllNotifications(context)
                // Clear locally stored profile and notification settings
                val prefContext = this.fragment.requireContext()
                val pref = PreferenceStore(prefContext)
                pref.remove("birthYear")
                pref.remove("gender")
                pref.remove("accept_law")
                pref.remove("notificationBookGroupIds")
                pref.remove("notificationAreaIds")
                pref.remove("notificationAreaDates")
                pref.remove("registeredLocalNotificationType")
                // Geofence removal is asynchronous; on the main thread executor, success reaches a
                // new index 3 instance via ObserverCallback, and failure passes the exception to
                // vk.a_2.b.
                val task = this.fragment.geofenceClient.removeGeofences(this.fragment.geofencePendingIntent)
                val onRemoved = UnsubscribeCallback(this.fragment, 3)
                val successListener = ObserverCallback(0, onRemoved)
                val executor = TaskExecutors.MAIN_THREAD
                task.addOnSuccessListener(executor, successListener)
                task.addOnFailureListener(executor, OnFailureListener { vk.a_2.b(it) })
                val mainLooper = Looper.getMainLooper()
                // Hiding progress and the success message are queued right away, without waiting
                // for geofence removal to finish.
                Handler(mainLooper).post(UnsubscribeHideRunnable(this.fragment, 0))
                // Only a null error gets the success snackbar; a non-null error still clears all
                // local data above but shows no message.
                if (error == null) {
                    val message = this.fragment.getString(R.string.unsubscribed)
                    val systemViewModel = this.fragment.systemViewModel
                    Handler(mainLooper).post { systemViewModel.setMessageLiveData(Triple(SnackbarStyle.Notice, message, 0)) }
                }
            }
            else -> {
                // A non-null error ends the flow here: the progress bar is hidden, a failure
                // snackbar is set, and unsubscribe is not called.
                if (error != null) {
                    val progressBar = this.fragment.binding.progressBar
                    progressBar.visibility = View.GONE
                    val systemViewModel = this.fragment.systemViewModel
                    val message = this.fragment.getString(R.string.failed_to_unsubscribe)
                    systemViewModel.setMessageLiveData(Triple(SnackbarStyle.Error, message, 0))
                    return
                }
                val userStore = this.fragment.getUserStore()
                // Index 0 receives the result as an Error or null, and index 1 receives an
                // Exception.
                userStore.unsubscribe(UnsubscribeCallback(this.fragment, 0), UnsubscribeCallback(this.fragment, 1))
            }
        }
    }

    override fun invoke(obj: Any?) {
        when (index) {
            0 -> {
                // The cast throws ClassCastException if anything other than an Error or null
                // arrives.
                onUnsubscribeResult(obj as Error?)
            }
            1 -> {
                val e = obj as Exception
                val mainLooper = Looper.getMainLooper()
                Handler(mainLooper).post(UnsubscribeHideRunnable(this.fragment, 1))
                vk.a_2.b()
                EventBus.getDefault().post(ErrorEvent(e))
            }
            2 -> {
                // Index 2 lands in the else branch of onUnsubscribeResult, the step that starts
                // the unsubscribe.
                onUnsubscribeResult(obj as Error?)
            }
            else -> {
                // Index 3 and any other unlisted index act only while the fragment is added, as
                // getString needs an attached context.
                if (this.fragment.isAdded) {
                    vk.b_2.a.e("LoginNowAccountFragment")
                    this.fragment.getString(R.string.geofences_not_added)
                    vk.a_2.b()
                }
            }
        }
    }
}
