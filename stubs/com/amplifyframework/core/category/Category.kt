// Stands in for AWS Amplify (com.amplifyframework:core, not served): a category and the plugins added to
// it; initializing the category initializes each plugin once.
package com.amplifyframework.core.category

import android.content.Context
import com.amplifyframework.core.plugin.Plugin

abstract class Category<P : Plugin<*>> {
    val plugins: MutableList<P> = mutableListOf()

    var isInitialized = false
        private set

    abstract fun getCategoryType(): CategoryType

    fun addPlugin(plugin: P) {
        plugins.add(plugin)
    }

    @Synchronized
    fun initialize(context: Context) {
        if (isInitialized) return
        plugins.forEach { it.initialize(context) }
        isInitialized = true
    }
}
