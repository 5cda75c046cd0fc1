// Stands in for AWS Amplify (com.amplifyframework:core, not served): the signed-in user.
package com.amplifyframework.auth

data class AuthUser(val userId: String, val username: String)
