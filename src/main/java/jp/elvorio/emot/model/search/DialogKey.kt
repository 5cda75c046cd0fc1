/*
 * Two dialog keys, each carrying its snake_case string in value.
 */
package jp.elvorio.emot.model.search

enum class DialogKey(val value: String) {
    IS_CANCELABLE("is_cancelable"),
    NOT_LOGIN_REQUEST("not_login_request"),
}
