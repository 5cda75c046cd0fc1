package jp.elvorio.emot.service

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import jp.elvorio.emot.R
import preference.PreferenceStore

/**
 * The ticket reminders: an alarm set for a ticket (NotificationAlarmAction) is delivered here and
 * shown as a notification with its title_key and msg_key. Each alarm is told apart by its intent
 * type ("prev_<book group id>", ...), which is also what cancels it.
 */
class MyLocalNotifyService : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT))
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_back)
            .setContentTitle(intent.getStringExtra("title_key"))
            .setContentText(intent.getStringExtra("msg_key"))
            .setAutoCancel(true)
            .build()
        manager.notify(intent.type.hashCode(), notification)
    }

    /** Cancels the last reminder registered and every notification shown. */
    fun cancelAllNotifications(context: Context) {
        PreferenceStore(context).getString("registeredLocalNotificationType")?.let { cancelNotification(context, it) }
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
    }

    companion object {
        private const val CHANNEL_ID = "ticket"

        /** Cancels the alarm registered under [type], as NotificationAlarmAction set it (request code 120). */
        @JvmStatic
        fun cancelNotification(context: Context, type: String) {
            val intent = Intent(context, MyLocalNotifyService::class.java).setType(type)
            val pendingIntent = PendingIntent.getBroadcast(context, 120, intent, PendingIntent.FLAG_IMMUTABLE)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(pendingIntent)
        }
    }
}
