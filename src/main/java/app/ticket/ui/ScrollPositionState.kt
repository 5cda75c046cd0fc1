package app.ticket.ui

/** The scroll modifier's state under the name its lambdas use: foundation's ScrollState. */
typealias ScrollPositionState = androidx.compose.foundation.ScrollState
