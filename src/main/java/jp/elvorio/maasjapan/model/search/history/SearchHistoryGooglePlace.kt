/*
 * Holds one saved place as Gson reads it: its id, name, description, coordinates and last update
 * time.
 */
package jp.elvorio.maasjapan.model.search.history

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a key missing from the JSON stays null.
 */
data class SearchHistoryGooglePlace(
    @field:SerializedName("place_id") val place_id: String? = null,
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("description") val description: String? = null,
    @field:SerializedName("lat") val lat: Float? = null,
    @field:SerializedName("lng") val lng: Float? = null,
    @field:SerializedName("updated_at") val updated_at: String? = null
)
