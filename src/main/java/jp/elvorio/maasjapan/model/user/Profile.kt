/*
 * Gson model for a user profile: its attributes plus an error field that has no serialized name.
 */
package jp.elvorio.maasjapan.model.user

import androidx.annotation.Keep
import jp.elvorio.maasjapan.model.Error
import com.google.gson.annotations.SerializedName

@Keep
data class Profile(
    @SerializedName("attribute") val attribute: Attribute? = null,
    var error: Error? = null
)
