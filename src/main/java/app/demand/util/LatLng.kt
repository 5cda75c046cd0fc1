package app.demand.util

import java.io.Serializable

// A map position: latitude and longitude in degrees
data class LatLng(@JvmField val lat: Float, @JvmField val lng: Float) : Serializable
