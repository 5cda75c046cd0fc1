package jp.elvorio.maasjapan.model.user

import androidx.annotation.Keep
import mc.b_2

/**
 * Every field is nullable with a null default; createdAt stays as unparsed text.
 */
@Keep
data class Apps(
    @b_2("app") var app: String? = null,

    @b_2("service_account_id") var serviceAccountId: String? = null,

    @b_2("display_user_id") var displayUserId: String? = null,

    @b_2("alias_user_id") var aliasUserId: String? = null,

    @b_2("created_at") var createdAt: String? = null

)
