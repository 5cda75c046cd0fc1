/*
 * Supplies the notifications category configuration, reporting CategoryType.NOTIFICATIONS, the
 * same value NotificationsPlugin returns.
 */
package com.amplifyframework.notifications

import com.amplifyframework.core.category.CategoryConfiguration
import com.amplifyframework.core.category.CategoryType

/**
 * Config for Notifications Category.
 */
class NotificationsCategoryConfiguration: CategoryConfiguration() {
    override fun getCategoryType(): CategoryType {
        return CategoryType.NOTIFICATIONS
    }
}
