// Stands in for AWS Amplify (com.amplifyframework:core, not served): the Auth category (an in-memory
// account store in place of Cognito) and the Hub that announces sign-in events.
package com.amplifyframework.core

import android.content.Context
import com.amplifyframework.auth.AuthCategory
import com.amplifyframework.core.category.Category
import com.amplifyframework.hub.HubCategory

object Amplify {
    @JvmField
    val Hub = HubCategory()

    @JvmField
    val Auth = AuthCategory(Hub)

    /** Initializes category and its plugins with context (the SDK's category start-up step, under its lost name). */
    @JvmStatic
    fun a(category: Category<*>, context: Context) = category.initialize(context)
}
