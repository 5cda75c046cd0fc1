// Stands in for AWS Amplify (com.amplifyframework:core, not served): its base exception.
package com.amplifyframework

open class AmplifyException(message: String, val recoverySuggestion: String) : Exception(message)
