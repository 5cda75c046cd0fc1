// Stands in for AWS Amplify (com.amplifyframework:core, not served): a callback without a value.
package com.amplifyframework.core

fun interface Action {
    fun call()
}
