// Stands in for AWS Amplify (com.amplifyframework:core, not served): the notifications subcategories.
package com.amplifyframework.core.category

enum class SubCategoryType(val configurationKey: String) {
    PUSH_NOTIFICATIONS("pushNotification")
}
