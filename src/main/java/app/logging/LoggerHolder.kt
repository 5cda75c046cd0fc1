package app.logging

// Timber under another lost name: holds the facade
object LoggerHolder {
    @JvmField val logger: Logger = Logger
}
