// Stands in for AWS Amplify (com.amplifyframework:core, not served): receives a channel's events.
package com.amplifyframework.hub

fun interface HubSubscriber {
    fun onEvent(event: HubEvent<*>)
}
