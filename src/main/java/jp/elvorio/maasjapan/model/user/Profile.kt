package jp.elvorio.maasjapan.model.user

import androidx.annotation.Keep
import jp.elvorio.maasjapan.model.Error
import mc.b_2

/**
 * error has no serialized name, unlike attribute; both default to null.
 */
@Keep
data class Profile(
    @b_2("attribute") val attribute: Attribute? = null,
    var error: Error? = null
)
