/*
 * Gson model for one linked app account of a user, holding the app name, service account and user
 * identifiers, and creation time as raw strings.
 */
package jp.elvorio.maasjapan.model.user

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Apps(
    @SerializedName("app") var app: String? = null,

    @SerializedName("service_account_id") var serviceAccountId: String? = null,

    @SerializedName("display_user_id") var displayUserId: String? = null,

    @SerializedName("alias_user_id") var aliasUserId: String? = null,

    @SerializedName("created_at") var createdAt: String? = null

)
