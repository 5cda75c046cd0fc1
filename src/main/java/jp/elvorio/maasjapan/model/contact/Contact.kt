/*
 * Gson-mapped contact response carrying an optional cache expiration, a key-value body, and a
 * reassignable error.
 */
package jp.elvorio.maasjapan.model.contact

import jp.elvorio.maasjapan.model.Error
import com.google.gson.annotations.SerializedName

data class Contact(
    @SerializedName("cache_expiration")
    val cacheExpiration: Int? = null,
    @SerializedName("key_value")
    val keyValue: ContactKeyValue? = null,
    var error: Error? = null
)
