/*
 * Posts an Error message through MainActivity's systemViewModel, then finds the snackbar's text
 * view by the Material library's id and walks up to its SnackbarLayout. The text, its colour and
 * the background colour for that style are then checked.
 */
package jp.elvorio.emot.shell

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.snackbar.SnackbarStyle
import com.google.android.material.snackbar.Snackbar
import jp.elvorio.emot.MainActivity
import jp.elvorio.emot.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A message any screen posts to the system view model shows as a snackbar in its style. */
@RunWith(RobolectricTestRunner::class)
class SystemMessagesTest {

    @Test
    fun aPostedMessageShowsAsASnackbarInItsStyle() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.systemViewModel.setMessageLiveData(Triple(SnackbarStyle.Error, "Card refused", 0))
        shadowOf(Looper.getMainLooper()).idle()

        val text = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!
        // generateSequence climbs parents until null; first fails if no SnackbarLayout encloses
        // the text.
        val bar = generateSequence(text.parent) { it.parent }.filterIsInstance<Snackbar.SnackbarLayout>().first()
        assertEquals("Card refused", text.text.toString())
        assertEquals(ContextCompat.getColor(activity, R.color.snackbar_label_color_white), text.currentTextColor)
        // The cast requires the style to set a plain colour background.
        assertEquals(ContextCompat.getColor(activity, R.color.snackbar_background_error), (bar.background as ColorDrawable).color)
    }
}
