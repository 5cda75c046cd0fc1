// Stands in for AWS Amplify (com.amplifyframework:core, not served): the Auth category (an in-memory
// account store in place of Cognito) and the Hub that announces sign-in events.
package com.amplifyframework.core

import com.amplifyframework.auth.AuthCategory
import com.amplifyframework.hub.HubCategory

object Amplify {
    @JvmField
    val Hub = HubCategory()

    @JvmField
    val Auth = AuthCategory(Hub)
}
