// Stands in for AWS Amplify (com.amplifyframework:core, not served): one event on a Hub channel.
package com.amplifyframework.hub

class HubEvent<T>(val name: String, val data: T?)
