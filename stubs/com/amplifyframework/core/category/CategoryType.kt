// Stands in for AWS Amplify (com.amplifyframework:core, not served): the categories, by their configuration key.
package com.amplifyframework.core.category

enum class CategoryType(val configurationKey: String) {
    ANALYTICS("analytics"),
    AUTH("auth"),
    HUB("hub"),
    LOGGING("logging"),
    NOTIFICATIONS("notifications")
}
