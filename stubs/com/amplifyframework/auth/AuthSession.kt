// Stands in for AWS Amplify (com.amplifyframework:core, not served): whether a user is signed in.
package com.amplifyframework.auth

open class AuthSession(val isSignedIn: Boolean)
