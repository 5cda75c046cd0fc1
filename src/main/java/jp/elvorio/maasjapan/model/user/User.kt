package jp.elvorio.maasjapan.model.user

import androidx.annotation.Keep
import jp.elvorio.maasjapan.model.Error
import com.google.gson.annotations.SerializedName

/**
 * The answer of GET /v1/users/{id}. responseTime takes the answer's Date header; error is set
 * only by the callbacks.
 */
@Keep
data class User(
    @SerializedName("id") var id: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("attribute") var attribute: Attribute? = null,
    @SerializedName("apps") var apps: List<Apps>? = null,
    var responseTime: String? = null,
    var error: Error? = null
)
