package app.belteno.dialog

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.util.GregorianCalendar

/**
 * The date picked in the picker opened from the pager: it becomes the selected day (the time of day
 * is kept) and the pager shows the five days around it, with that day current.
 */
class DateDialogCallback(private val dialog: DateTimePickerDialog) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = GregorianCalendar()
        calendar.time = dialog.selectedDate
        calendar.set(year, month, dayOfMonth)
        dialog.selectedDate = calendar.time
        dialog.adapter.loadDates(calendar.time)
        dialog.adapter.notifyDataSetChanged()
        dialog.viewPager.setCurrentItem(1, false)
    }
}
