package app.demand.util

import app.snackbar.SnackbarStyle

/** One message for SystemViewModel: style, text and snackbar duration. */
typealias MessageData = Triple<SnackbarStyle, String, Int>
