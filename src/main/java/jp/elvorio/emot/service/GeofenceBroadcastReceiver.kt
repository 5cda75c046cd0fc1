package jp.elvorio.emot.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.local.GeofenceAreas
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import com.google.gson.Gson
import jp.elvorio.emot.R
import jp.elvorio.emot.model.notification.Ticket
import jp.elvorio.emot.model.preference.EMotPrefKey
import preference.PreferenceStore

/**
 * Gets the geofence events of the area notifications (registered by HomeTopFragment) and, on
 * entering an area, posts that area's message: the "have" one when a ticket bought in the app
 * (kept for its notifications) is for the area's master book, else the "not have" one.
 */
class GeofenceBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != ACTION_GEOFENCE_EVENT) return
        val event = GeofencingEvent.fromIntent(intent) ?: return
        if (event.hasError() || event.geofenceTransition != Geofence.GEOFENCE_TRANSITION_ENTER) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT))
        val heldBookIds = PreferenceStore(context).getStringList(EMotPrefKey.Launch.NOTIFICATION_BOOK_GROUP_IDS)
            .map { Gson().fromJson(it, Ticket::class.java).masterBookId }
        for (geofence in event.triggeringGeofences.orEmpty()) {
            val area = GeofenceAreas.find(geofence.requestId) ?: continue
            val has = area.masterBookId in heldBookIds
            val notification = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.i_gray_pin)
                .setContentTitle(if (has) area.havMessageTitle else area.notHaveMessageTitle)
                .setContentText(if (has) area.havMessageBody else area.notHaveMessageBody)
                .setAutoCancel(true)
                .build()
            manager.notify(geofence.requestId.hashCode(), notification)
        }
    }

    companion object {
        const val ACTION_GEOFENCE_EVENT = "geofence.action.ACTION_GEOFENCE_EVENT"
        private const val CHANNEL_ID = "area_notification"
    }
}
