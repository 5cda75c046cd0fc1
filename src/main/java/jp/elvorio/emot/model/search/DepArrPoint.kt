/*
 * Immutable point with name and type; coordinates and code default to null.
 */
package jp.elvorio.emot.model.search

import app.demand.util.LatLng

data class DepArrPoint(
    val name: String?,
    val type: String?,
    val latLng: LatLng? = null,
    val code: String? = null
)
