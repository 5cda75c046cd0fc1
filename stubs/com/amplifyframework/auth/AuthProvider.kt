// Stands in for AWS Amplify (com.amplifyframework:core, not served): the identity providers of the
// hosted sign-in page.
package com.amplifyframework.auth

class AuthProvider private constructor(val providerKey: String) {
    companion object {
        @JvmStatic fun facebook() = AuthProvider("Facebook")
        @JvmStatic fun google() = AuthProvider("Google")
        @JvmStatic fun apple() = AuthProvider("SignInWithApple")
        @JvmStatic fun amazon() = AuthProvider("LoginWithAmazon")
    }
}
