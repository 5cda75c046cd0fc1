package app.local

/** One notification area: a circle of [distance] metres around a store, with its two messages. */
data class GeofenceArea(
    val masterBookId: String,
    val havMessageTitle: String,
    val havMessageBody: String,
    val notHaveMessageTitle: String,
    val notHaveMessageBody: String,
    val lat: Double,
    val lng: Double,
    val initTime: Int,
    val distance: Float
)
