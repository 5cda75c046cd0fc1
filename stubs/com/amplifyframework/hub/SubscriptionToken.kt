// Stands in for AWS Amplify (com.amplifyframework:core, not served): names one Hub subscription.
package com.amplifyframework.hub

import java.util.UUID

class SubscriptionToken internal constructor() {
    val id: UUID = UUID.randomUUID()
}
