// Stands in for AWS Amplify (com.amplifyframework:aws-auth-cognito, not served): sign-in errors, one
// kind for each answer the account store gives.
package com.amplifyframework.auth

import com.amplifyframework.AmplifyException

open class AuthException(message: String, recoverySuggestion: String) : AmplifyException(message, recoverySuggestion) {
    class UsernameExistsException : AuthException("Username already exists in the system.", "Sign in, or sign up with another address.")
    class UserNotFoundException : AuthException("User not found in the system.", "Check the address or sign up.")
    class NotAuthorizedException : AuthException("Incorrect username or password.", "Check the password.")
    class UserNotConfirmedException : AuthException("User not confirmed in the system.", "Confirm the sign-up with the code sent.")
    class CodeMismatchException : AuthException("Confirmation code entered is not correct.", "Enter the code sent by mail.")
    class SignedOutException : AuthException("There is no user signed in.", "Sign in first.")
}
