package jp.elvorio.maasjapan.model.user

import androidx.annotation.Keep
import jp.elvorio.maasjapan.model.Error
import mc.b_2

/**
 * The answer of GET /v1/users/{id}. responseTime takes the answer's Date header; error is set
 * only by the callbacks.
 */
@Keep
data class User(
    @b_2("id") var id: String? = null,
    @b_2("email") var email: String? = null,
    @b_2("attribute") var attribute: Attribute? = null,
    @b_2("apps") var apps: List<Apps>? = null,
    var responseTime: String? = null,
    var error: Error? = null
)
