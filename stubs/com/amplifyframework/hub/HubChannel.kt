// Stands in for AWS Amplify (com.amplifyframework:core, not served): the Hub's channels.
package com.amplifyframework.hub

enum class HubChannel {
    AUTH
}
