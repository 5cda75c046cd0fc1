package app.belteno.dialog

import java.text.SimpleDateFormat

/**
 * Set on the date pager: a tap on the current page opens a date picker (DateTapGestureListener),
 * which reads the page's date with [dateFormat] and answers to [dialog]'s dialogCallback.
 */
class DatePagerClickListener(
    @JvmField val dateFormat: SimpleDateFormat,
    @JvmField val dialog: DateTimePickerDialog
) : OnDateTapListener
