// Stands in for AWS Amplify (com.amplifyframework:core, not served): a callback taking one value.
package com.amplifyframework.core

fun interface Consumer<T> {
    fun accept(value: T)
}
