package shared

/** Posted on the EventBus when the ticket detail dialog closes; [result] is true after a payment went through. */
data class WebViewDismissedEvent(val result: Boolean)
