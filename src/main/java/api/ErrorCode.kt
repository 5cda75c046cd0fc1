package api

/**
 * The codes of the Errors UserManager2's sign-in, sign-up and confirmation answer with; value is
 * Error.code.
 */
enum class ErrorCode(val value: String) {
    ACCOUNT_NOT_EXISTED("account_not_existed"),
    ACCOUNT_EXISTED("account_existed"),
    NOT_AUTHORIZED("not_authorized"),
    USER_NOT_CONFIRMED("user_not_confirmed"),
    CODE_MISMATCH("code_mismatch"),
    NOT_LOGIN("not_login")
}
