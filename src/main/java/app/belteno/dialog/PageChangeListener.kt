package app.belteno.dialog

import androidx.viewpager.widget.ViewPager
import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.Locale
import jp.elvorio.emot.R

/**
 * Keeps the dialog's selected day on the page shown: the day of the selected page replaces the day
 * of selectedDate, whose time of day stays.
 */
class PageChangeListener(private val dialog: DateTimePickerDialog) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        val format = SimpleDateFormat(dialog.getString(R.string.sdf_day_of_week), Locale.getDefault())
        val page = GregorianCalendar().apply { time = format.parse(dialog.adapter.dates[position])!! }
        val selected = GregorianCalendar().apply { time = dialog.selectedDate }
        selected.set(page.get(java.util.Calendar.YEAR), page.get(java.util.Calendar.MONTH), page.get(java.util.Calendar.DAY_OF_MONTH))
        dialog.selectedDate = selected.time
    }
}
