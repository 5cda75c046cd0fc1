// Stands in for AWS Amplify (com.amplifyframework:core, not served): what is known of a user for analytics
// and notifications.
package com.amplifyframework.analytics

open class UserProfile(val name: String? = null, val email: String? = null, val plan: String? = null)
