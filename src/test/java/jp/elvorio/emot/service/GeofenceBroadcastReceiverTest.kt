package jp.elvorio.emot.service

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import app.local.GeofenceArea
import app.local.GeofenceAreas
import com.google.android.gms.location.Geofence
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GeofenceBroadcastReceiverTest {

    /** The broadcast Location Services sends for [transition] of the fence [requestId]. */
    private fun event(requestId: String, transition: Int): Intent {
        val fence = Geofence.Builder().setRequestId(requestId).setCircularRegion(35.2326, 139.107, 300f)
            .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(transition).build()
        val parcel = Parcel.obtain()
        (fence as Parcelable).writeToParcel(parcel, 0)
        val bytes = parcel.marshall()
        parcel.recycle()
        return Intent(GeofenceBroadcastReceiver.ACTION_GEOFENCE_EVENT)
            .putExtra("com.google.android.location.intent.extra.transition", transition)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(bytes))
    }

    @Test
    fun enteringAnAreaPostsItsMessageAndLeavingPostsNone() {
        val context = RuntimeEnvironment.getApplication()
        GeofenceAreas.areas = listOf(
            GeofenceArea("101", "have", "have body", "箱根湯本に着きました", "フリーパスはアプリで買えます", 35.2326, 139.107, 9, 300f)
        )
        val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        GeofenceBroadcastReceiver().onReceive(context, event("101_300.0", Geofence.GEOFENCE_TRANSITION_EXIT))
        assertEquals(0, notifications.allNotifications.size)

        GeofenceBroadcastReceiver().onReceive(context, event("101_300.0", Geofence.GEOFENCE_TRANSITION_ENTER))
        val posted = shadowOf(notifications.allNotifications.single())
        assertEquals("箱根湯本に着きました", posted.contentTitle)
        assertEquals("フリーパスはアプリで買えます", posted.contentText)
    }
}
