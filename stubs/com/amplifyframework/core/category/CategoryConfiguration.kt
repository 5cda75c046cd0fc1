// Stands in for AWS Amplify (com.amplifyframework:core, not served): one category's configuration.
package com.amplifyframework.core.category

abstract class CategoryConfiguration {
    abstract fun getCategoryType(): CategoryType
}
