// Stands in for AWS Amplify (com.amplifyframework:core, not served): the names of the Hub's auth events.
package com.amplifyframework.auth

enum class AuthChannelEventName {
    SIGNED_IN,
    SIGNED_OUT,
    SESSION_EXPIRED,
    USER_DELETED
}
