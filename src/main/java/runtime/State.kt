package runtime

/** Compose's State under the name its coroutine steps use. */
typealias State<T> = androidx.compose.runtime.State<T>
