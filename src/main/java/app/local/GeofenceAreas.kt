package app.local

import com.google.android.gms.location.Geofence

/** The areas registered last, which the geofence receiver looks the triggering fences up in. */
object GeofenceAreas {
    @JvmStatic
    var areas: List<GeofenceArea> = emptyList()

    const val expirationDuration: Long = Geofence.NEVER_EXPIRE

    /** The area a fence was registered for: its request id is "masterBookId_distance". */
    @JvmStatic
    fun find(requestId: String): GeofenceArea? = areas.firstOrNull { it.masterBookId + "_" + it.distance == requestId }
}
