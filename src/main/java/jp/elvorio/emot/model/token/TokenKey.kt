package jp.elvorio.emot.model.token

/**
 * The keys under which the sign-in tokens are handed to the web pages.
 */
enum class TokenKey(val value: String) {
    ID_TOKEN("idToken"),
    ACCESS_TOKEN("accessToken")
}
