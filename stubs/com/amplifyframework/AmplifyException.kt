// Stands in for AWS Amplify (com.amplifyframework:core, not served): its base exception.
package com.amplifyframework

open class AmplifyException(message: String, cause: Throwable?, val recoverySuggestion: String) : Exception(message, cause) {
    constructor(message: String, recoverySuggestion: String) : this(message, null, recoverySuggestion)
}
