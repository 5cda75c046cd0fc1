/*
 * Base for notifications plugins. It fixes the category to NOTIFICATIONS and leaves the
 * subcategory to subclasses. initialize does nothing unless overridden.
 */
package com.amplifyframework.notifications

import android.content.Context

import com.amplifyframework.AmplifyException
import com.amplifyframework.core.category.CategoryType
import com.amplifyframework.core.category.SubCategoryType
import com.amplifyframework.core.plugin.Plugin

/**
 *  Base class for Notification Plugin implementation.
 */
abstract class NotificationsPlugin<E> : NotificationsCategoryBehavior, Plugin<E> {
    /**
     * Each concrete plugin names its own subcategory.
     */
    abstract fun getSubCategoryType(): SubCategoryType

    override fun getCategoryType(): CategoryType {
        return CategoryType.NOTIFICATIONS
    }

    @Throws(AmplifyException::class)
    override fun initialize(context: Context) {
        // no-op
    }
}
