/*
 * Gson model for user attributes such as gender, birth year and consents, plus a response time
 * string that responseTime() parses into a Date.
 */
package jp.elvorio.maasjapan.model.user

import androidx.annotation.Keep
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import com.google.gson.annotations.SerializedName

@Keep
data class Attribute(
    @SerializedName("gender") val gender: String? = null,
    @SerializedName("accepted_law") val acceptedLaw: Boolean? = null,
    @SerializedName("birth_year") val birthYear: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("consent_list") val consentList: String? = null,
    var responseTime: String? = null
) {
    fun responseTime() : Date? {
        return try {
            // The text must be in RFC 1123 form. Shifting to the Tokyo zone keeps the same
            // instant, so the resulting Date does not depend on that zone.
            Date.from(ZonedDateTime.parse(responseTime,DateTimeFormatter.RFC_1123_DATE_TIME)
                .withZoneSameInstant(ZoneId.of("Asia/Tokyo")).toInstant())
        } catch (e: Exception) {
            // A null or unparsable response time ends here as null rather than throwing.
            null
        }
    }
}
