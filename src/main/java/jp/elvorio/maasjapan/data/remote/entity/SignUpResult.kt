/*
 * Holds an Amplify sign-up outcome as a result or an AuthException; hasError checks only whether
 * an error is set.
 */
package jp.elvorio.maasjapan.data.remote.entity

import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.result.AuthSignUpResult

class SignUpResult(var result: AuthSignUpResult? = null, var error: AuthException? = null) {
    fun hasError(): Boolean {
        return error != null
    }

}
