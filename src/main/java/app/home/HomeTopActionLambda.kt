/*
 * Handles two kinds of results for the home screen fragment, chosen by the kind fixed at
 * construction. Kind 0 turns a NotificationPlace into GeofenceArea records and stores them on
 * GeofenceAreas.areas. It then builds one enter-transition geofence per area and re-registers them
 * all through the fragment's geofencing client and pending intent. Every other kind treats the
 * argument as a Profile, copies its attributes into PreferenceStore, and reports gender and birth
 * year to Firebase Analytics once each, guarded by stored flags.
 */
package app.home

import app.local.GeofenceArea
import app.local.GeofenceAreas
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import preference.PreferenceStore
import jp.elvorio.emot.R
import jp.elvorio.emot.model.firebase.Event
import jp.elvorio.emot.ui.home.HomeTopFragment
import jp.elvorio.maasjapan.model.notification.NotificationPlace
import jp.elvorio.maasjapan.model.user.Profile
import kotlin.jvm.internal.Lambda

class HomeTopActionLambda(private val fragment: HomeTopFragment, private val kind: Int) : Lambda<Unit>(
    1
), Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                // A null argument or null store list makes this branch do nothing, so geofences
                // registered earlier stay in place.
                val notificationPlace = obj as NotificationPlace?
                if (notificationPlace != null) {
                    val places = notificationPlace.store
                    if (places != null) {
                        // Each !! throws NullPointerException if that field is missing, which
                        // stops the whole batch before any geofence is touched; initTime comes
                        // from the parent, so every area gets the same value.
                        val geoAreas = ArrayList<GeofenceArea>()
                        for (place in places) {
                            geoAreas.add(
                                GeofenceArea(
                                    place.masterBookId!!,
                                    place.havMessageTitle!!,
                                    place.havMessageBody!!,
                                    place.notHaveMessageTitle!!,
                                    place.notHaveMessageBody!!,
                                    place.lat!!.toDouble(),
                                    place.lng!!.toDouble(),
                                    notificationPlace.initTime!!.toInt(),
                                    place.distance!!.toFloat()
                                )
                            )
                        }
                        // The shared list is replaced as a whole before registration, so it holds
                        // the new areas even if adding the fences fails later.
                        GeofenceAreas.areas = geoAreas
                        val geofenceList = ArrayList<Geofence>()
                        for (geoArea in geoAreas) {
                            // The request id joins book id and radius: masterBookId "b7" with
                            // distance 150f gives "b7_150.0", so the same book at two radii gets
                            // two distinct fences.
                            geofenceList.add(
                                Geofence.Builder()
                                    .setRequestId(geoArea.masterBookId + "_" + geoArea.distance)
                                    .setCircularRegion(geoArea.lat, geoArea.lng, geoArea.distance)
                                    .setExpirationDuration(GeofenceAreas.expirationDuration)
                                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER)
                                    .build()
                            )
                        }
                        val builder = GeofencingRequest.Builder()
                        builder.setInitialTrigger(1)
                        builder.addGeofences(geofenceList)
                        val request = builder.build()
                        // Every fence tied to the pending intent is removed first;
                        // addOnCompleteListener fires on success or failure, so the new set is
                        // added either way.
                        fragment.geofencingClient.removeGeofences(fragment.geofencePendingIntent)
                            .addOnCompleteListener {
                                fragment.geofencingClient.addGeofences(request, fragment.geofencePendingIntent)
                            }
                    }
                }
            }

            else -> {
                // This is a non-null cast, so a null or non-Profile argument throws here.
                val profile = obj as Profile
                if (profile.error == null && profile.attribute != null) {
                    val preference = PreferenceStore(fragment.requireContext())
                    val birthYear = profile.attribute?.birthYear
                    if (birthYear != null) {
                        // birthYear is written only when present, so a stored value survives a
                        // profile without one, while gender below is overwritten even with null.
                        preference.putString("birthYear", birthYear)
                    }
                    preference.putString("gender", profile.attribute?.gender)
                    preference.putBoolean("accept_law", profile.attribute?.acceptedLaw ?: false)
                    val sharedPreferences = preference.preferences
                    if (!sharedPreferences.getBoolean("isSendGender", false)) {
                        val gender = profile.attribute?.gender
                        // Any gender that matches none of the four string resources, null
                        // included, is sent as an empty string.
                        val str: String = when {
                            gender == fragment.getString(R.string.param_profile_m) -> "man"
                            gender == fragment.getString(R.string.param_profile_f) -> "women"
                            gender == fragment.getString(R.string.param_profile_x) -> "other"
                            gender == fragment.getString(R.string.param_profile_d) -> "no_answer"
                            else -> ""
                        }
                        FirebaseAnalytics.getInstance(fragment.requireContext()).setUserProperty(Event.GENDER.value, str)
                        preference.putBoolean("isSendGender", true)
                    }
                    // Birth year is sent as it is, possibly null, and the flag is set regardless,
                    // so it is sent at most once.
                    if (!sharedPreferences.getBoolean("isSendAge", false)) {
                        val str2 = profile.attribute?.birthYear
                        FirebaseAnalytics.getInstance(fragment.requireContext()).setUserProperty(Event.BIRTH_YEAR.value, str2)
                        preference.putBoolean("isSendAge", true)
                    }
                }
            }
        }
    }
}
