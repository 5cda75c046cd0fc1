// Stands in for AWS Amplify (com.amplifyframework:aws-auth-cognito, not served): a session with the
// user's id (sub) and user-pool tokens; both are null while signed out.
package com.amplifyframework.auth.cognito

import com.amplifyframework.auth.AuthSession

class AWSCognitoAuthSession(
    isSignedIn: Boolean,
    val userSub: String?,
    val userPoolTokens: AWSCognitoUserPoolTokens?
) : AuthSession(isSignedIn)

data class AWSCognitoUserPoolTokens(val accessToken: String, val idToken: String, val refreshToken: String)
