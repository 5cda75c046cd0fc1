// Stands in for AWS Amplify (com.amplifyframework:core, not served): a category's implementation.
package com.amplifyframework.core.plugin

import android.content.Context
import com.amplifyframework.core.category.CategoryType

interface Plugin<E> {
    fun getCategoryType(): CategoryType

    fun initialize(context: Context)
}
