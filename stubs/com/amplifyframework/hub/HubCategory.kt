// Stands in for AWS Amplify (com.amplifyframework:core, not served): the Hub, which hands each event
// published on a channel to that channel's subscribers, on the publishing thread.
package com.amplifyframework.hub

import java.util.concurrent.ConcurrentHashMap

class HubCategory {
    private val subscribers = ConcurrentHashMap<SubscriptionToken, Pair<HubChannel, HubSubscriber>>()

    fun subscribe(channel: HubChannel, subscriber: HubSubscriber): SubscriptionToken =
        SubscriptionToken().also { subscribers[it] = channel to subscriber }

    fun unsubscribe(token: SubscriptionToken) {
        subscribers.remove(token)
    }

    fun publish(channel: HubChannel, event: HubEvent<*>) {
        subscribers.values.filter { it.first == channel }.forEach { it.second.onEvent(event) }
    }
}
