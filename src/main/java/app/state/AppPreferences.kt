package app.state

/**
 * Process-wide UI state: whether an alert dialog is on screen, so a second one is not stacked on it.
 */
object AppPreferences {
    @JvmStatic
    var isAlertShowing: Boolean = false
}
