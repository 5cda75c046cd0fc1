package com.amplifyframework.notifications

import com.amplifyframework.analytics.UserProfile
import com.amplifyframework.core.Action
import com.amplifyframework.core.Consumer
import com.amplifyframework.notifications.pushnotifications.PushNotificationsException

/**
 * The behaviors of the notifications category.
 */
interface NotificationsCategoryBehavior {
    /**
     * Identifies the user.
     *
     * @param userId : This attribute represents a unique ID for your user
     * @param userProfile : This is user profile object
     * @param onSuccess Called when the request was successful
     * @param onError Called when the request failed
     */
    fun identifyUser(
        userId: String,
        userProfile: UserProfile,
        onSuccess: Action,
        onError: Consumer<PushNotificationsException>
    )

    /**
     * Identifies the user by ID alone, with no user profile. onSuccess is called when the request
     * succeeds, and onError receives the failure.
     */
    fun identifyUser(userId: String, onSuccess: Action, onError: Consumer<PushNotificationsException>)
}
