/*
 * Saves a user's gender and optional birth year to the profile service, loading the current
 * profile first when needed. A non-zero-mode instance builds a mode-0 copy of itself and passes it
 * to ApiCallback for getProfile, so the loaded profile comes back into invoke in mode 0. That step
 * then picks POST or PATCH and reports the result to callback.
 */
package app.api.callback

import api.ProfileApi
import app.token.RegisterToken
import app.log.LoggerHolder
import app.network.ConnectionChecker
import jp.elvorio.emot.R
import jp.elvorio.maasjapan.model.Error
import jp.elvorio.maasjapan.model.user.Profile
import kotlin.jvm.internal.Lambda
import network.ServiceType

/**
 * In mode 0 registers or updates the profile attributes from the given profile;
 * otherwise loads the profile first and then does so.
 */
internal class ProfileLoader(
    private val request: BookingRequest,
    private val gender: String,
    private val birthYear: String?,
    private val profileService: ProfileApi,
    private val callback: (Any?) -> Any?,
    private val mode: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 needs a non-null Profile here, or the cast throws.
                val profile = value as Profile
                val body = RegisterToken().apply {
                    put("id", request.userId())
                    put("gender", gender)
                    // When birthYear is null, birth_year is left out of the body rather than sent
                    // as null.
                    if (birthYear != null) put("birth_year", birthYear)
                }
                // A profile without an attribute counts as unregistered, so it is created with
                // POST; otherwise it is changed with PATCH.
                if (profile.attribute == null)
                    profileService.postProfile(request.sessionId(), request.token(), request.userId(), body).enqueue(ApiCallback(
                        callback,
                        request,
                        17
                    ))
                else profileService.patchProfile(request.sessionId(), request.token(), request.userId(), body).enqueue(ApiCallback(
                        callback,
                        request,
                        18
                    ))
            }
            else -> {
                // It carries over the same request, fields and callback, so the mode-0 step
                // reports to the original callback.
                val profileLoader = ProfileLoader(
                    request,
                    gender,
                    birthYear,
                    profileService,
                    callback,
                    0
                )
                LoggerHolder.logger.info()
                val context = request.context
                // When offline, the loader gets a profile holding the not_connection error;
                // the fetch below is skipped.
                if (!ConnectionChecker(context, 8).isConnected()) {
                    profileLoader(Profile(error = Error("", context.getString(R.string.not_connection))))
                    return
                }
                // This builds a new ProfileApi for USER_PROFILE instead of using profileService,
                // and its reply goes to the mode-0 loader.
                BookingRequest.createRetrofit(ServiceType.USER_PROFILE).create(ProfileApi::class.java).getProfile(request.sessionId(), request.token(), request.userId()).enqueue(
                    ApiCallback(
                    profileLoader,
                    request,
                    14
                ))
            }
        }
    }
}
