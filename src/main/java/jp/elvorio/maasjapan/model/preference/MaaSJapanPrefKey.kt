/*
 * Names a preference store and, under User, the string keys for sign-in state, user ID, tokens and
 * user model, with an IS_..._ENCRYPT key beside four of them.
 */
package jp.elvorio.maasjapan.model.preference

class MaaSJapanPrefKey {
    companion object {
        const val PREF_NAME = "maasjapan"
    }
    class User {
        companion object {
            const val IS_SIGNED_IN = "isSignedIn"
            const val AWS_INITIALIZED = "awsInitialized"
            const val USER_ID = "userId"
            const val IS_USER_ID_ENCRYPT = "isUserIDEncrypt"
            const val USER_MODEL = "userModel"
            const val IS_USER_MODEL_ENCRYPT = "isUserModelEncrypt"
            const val ID_TOKEN = "idToken"
            const val IS_ID_TOKEN_ENCRYPT = "isIDTokenEncrypt"
            const val ACCESS_TOKEN = "accessToken"
            const val IS_ACCESS_TOKEN_ENCRYPT = "isAccessTokenEncrypt"
            /**
             * Plain val, not const, so it cannot be used where a compile-time constant is
             * required.
             */
            val ACCEPT_LAW = "accept_law"
        }
    }
}
