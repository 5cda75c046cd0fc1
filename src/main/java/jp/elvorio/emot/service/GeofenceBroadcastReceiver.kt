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
import jp.elvorio.emot.R

/**
 * Gets the geofence events of the area notifications (registered by HomeTopFragment) and, on
 * entering an area, posts that area's message.
 */
class GeofenceBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != ACTION_GEOFENCE_EVENT) return
        val event = GeofencingEvent.fromIntent(intent) ?: return
        if (event.hasError() || event.geofenceTransition != Geofence.GEOFENCE_TRANSITION_ENTER) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT))
        for (geofence in event.triggeringGeofences.orEmpty()) {
            val area = GeofenceAreas.find(geofence.requestId) ?: continue
            val notification = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.i_gray_pin)
                .setContentTitle(area.notHaveMessageTitle)
                .setContentText(area.notHaveMessageBody)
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
