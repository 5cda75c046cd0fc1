/*
 * Case 2 turns a Notification into an exact alarm for MyLocalNotifyService, set for a chosen hour
 * on the day before a ticket's date, and records the alarm type in PreferenceStore. Every other
 * case enqueues a getRide request whose result goes to an ApiCallback.
 */
package app.ticket

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import api.RideApi
import app.api.callback.ApiCallback
import app.api.callback.BookingRequest
import preference.PreferenceStore
import jp.elvorio.emot.service.MyLocalNotifyService
import jp.elvorio.emot.ui.ticket.TicketWebViewDetailDialogFragment
import jp.elvorio.maasjapan.model.notification.Notification
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Objects

/**
 * One class serves two behaviours chosen by caseIndex, and the meaning and type of each arg
 * depend on that case.
 */
class NotificationAlarmAction(
    private val receiver: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val arg4: Any?,
    private val caseIndex: Int,
) : Function1<Any?, Any?> {

    /**
     * Reorders into slots: receiver service, arg1 repository, arg2 query, arg3 id, arg4 callback,
     * case 3.
     */
    constructor(
        service: RideApi,
        id: String?,
        repository: BookingRequest,
        query: String?,
        callback: (Any?) -> Any?,
    ) : this(service, repository, query, id, callback, 3)

    /**
     * Reorders into slots: receiver fragment, arg1 typeSuffix, arg2 store, arg3 date, arg4
     * ticketId, case 2.
     */
    constructor(
        date: String?,
        fragment: TicketWebViewDetailDialogFragment,
        typeSuffix: String?,
        store: PreferenceStore,
        ticketId: String?,
    ) : this(fragment, typeSuffix, store, date, ticketId, 2)

    override fun invoke(p1: Any?): Any? {
        // Only 2 selects the alarm branch; any other value, such as 3, makes the ride request.
        when (caseIndex) {
            2 -> {
                // A null Notification, a null ticket list or no entry matching ticketId each
                // return Unit with nothing scheduled.
                val item = p1 as Notification?
                val notificationKeyValues = item?.ticket ?: return Unit
                val notificationKeyValue = notificationKeyValues.find {
                    it.id == arg4 as String?
                } ?: return Unit

                if (notificationKeyValue.previousDay == null) {
                    return Unit
                }
                // The pattern has no zone field, so the text is read in the device's default time
                // zone.
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                // Text not matching the pattern makes parse throw ParseException.
                val publishDate: Date? = sdf.parse(arg3 as String)
                val calendar = Calendar.getInstance().apply {
                    time = publishDate
                }

                val nowCalendar = Calendar.getInstance() // 현재 시각

                // Keeps the publish day, sets the clock to previousDay:00:00, then steps back one
                // day; for example, publish day D at 15:30 with previousDay 9 gives 09:00:00 on
                // day D − 1, across month or year ends.
                calendar.apply {
                    val year = get(Calendar.YEAR)
                    val month = get(Calendar.MONTH)
                    val day = get(Calendar.DAY_OF_MONTH)
                    set(
                        year,
                        month,
                        day,
                        notificationKeyValue.previousDay!!.toInt(),
                        0, 0
                    )
                    add(Calendar.DAY_OF_MONTH, -1)
                }
                Objects.toString(calendar.time)
                vk.a_2.b(calendar.time)
                // A reminder time already past schedules nothing.
                if (calendar < nowCalendar) {
                    return Unit
                }
                val fragment = receiver as TicketWebViewDetailDialogFragment
                val alarmManager = fragment.requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val intent = Intent(fragment.requireContext(), MyLocalNotifyService::class.java).apply {
                    putExtra("title_key", notificationKeyValue.beforeMessageTitle)
                    putExtra("msg_key", notificationKeyValue.beforeMessageBody)
                    putExtra("type_key", "popup")
                    putExtra("url_key", notificationKeyValue.previousDayUrl)
                    // The type keeps intents for different typeSuffix values distinct when
                    // PendingIntents are matched; a null typeSuffix gives prev_null, since as
                    // binds tighter than +.
                    type = "prev_" + arg1 as String?
                }
                // With request code 120 fixed, a repeat call with the same type reuses this
                // PendingIntent and FLAG_UPDATE_CURRENT replaces its extras.
                val pendingIntent = PendingIntent.getBroadcast(
                    fragment.requireContext(),
                    120,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                // RTC uses wall-clock time without waking the device; afterwards the same prev_
                // string is stored under registeredLocalNotificationType.
                alarmManager.setExact(
                    AlarmManager.RTC,
                    calendar.timeInMillis,
                    pendingIntent
                )
                (arg2 as PreferenceStore).putString("registeredLocalNotificationType", "prev_" + arg1 as String?)
            }
            else -> {
                p1 as jp.elvorio.maasjapan.model.Error?
                val call = receiver as RideApi
                // The response goes to an ApiCallback built from arg4, the repository and 12.
                val repository = arg1 as BookingRequest
                // getRide gets id, the repository's access token and query, in that order.
                call.getRide(
                    arg3 as String, repository.accessToken, arg2 as String
                ).enqueue(ApiCallback(arg4 as (Any?) -> Any?, repository, 12))
            }
        }
        return Unit
    }
}
