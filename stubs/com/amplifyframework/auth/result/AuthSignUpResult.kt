// Stands in for AWS Amplify (com.amplifyframework:core, not served): the result of a sign-up step.
package com.amplifyframework.auth.result

class AuthSignUpResult(val isSignUpComplete: Boolean, val userId: String?)
