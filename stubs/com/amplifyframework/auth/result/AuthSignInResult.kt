// Stands in for AWS Amplify (com.amplifyframework:core, not served): the result of a sign-in.
package com.amplifyframework.auth.result

class AuthSignInResult(val isSignedIn: Boolean)
