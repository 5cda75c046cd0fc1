package app.events

import android.net.Uri

/** Posted by MainActivity after it shows the home section for a link it was opened with. */
data class OpenUriEvent(val uri: Uri)
