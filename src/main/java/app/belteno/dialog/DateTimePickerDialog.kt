/*
 * Shows a dialog for picking a date, a time and a departure or destination tab, and sends the
 * choice back to the target fragment. createDialog inflates the layout, seeds the time picker and
 * the date pager from selectedDate, and attaches listener objects that each receive this dialog
 * instance. selectedDate, selectedIndex and isNow are the state shared with those listeners, and
 * returnResult packs them into an Intent. createDialog must run before the lateinit views and
 * adapter are read.
 */
package app.belteno.dialog

import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import android.widget.TimePicker
import androidx.core.content.ContextCompat
import app.dialog.BaseDialogFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import jp.elvorio.emot.R
import jp.elvorio.emot.ui.home.search.dialog.ClickableViewPager
import jp.elvorio.maasjapan.model.condition.ConditionStr

class DateTimePickerDialog : BaseDialogFragment() {

    /**
     * This field and the next two stay zero until createDialog resolves them.
     */
    @JvmField var primaryDarkColor: Int = 0

    @JvmField var activeBorderRes: Int = 0

    @JvmField var inactiveBorderRes: Int = 0

    // Tab selected when the dialog opens: 2 selects destination, anything else departure
    @JvmField var selectedIndex = 1

    /**
     * Defaults to the moment the dialog object is created, and seeds both the time picker and the
     * pager's dates.
     */
    @JvmField var selectedDate = Date()

    /**
     * These three are assigned in createDialog, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewPager: ClickableViewPager
    lateinit var timePicker: TimePicker
    lateinit var adapter: DatePagerAdapter

    @JvmField var inactiveColor = 0

    @JvmField var isNow = true

    val pageChangeListener = PageChangeListener(this)

    val dialogCallback = DateDialogCallback(this)

    /**
     * Sends the three values under ConditionStr keys with RESULT_OK. If no target fragment is set,
     * the result is dropped, but the dialog is still dismissed.
     */
    fun returnResult() {
        val intent = Intent()
        intent.putExtra(ConditionStr.SELECTED_DATE.str, selectedDate)
        intent.putExtra(ConditionStr.SELECTED_INDEX.str, selectedIndex)
        intent.putExtra(ConditionStr.IS_DATE_NOW.str, isNow)

        targetFragment?.onActivityResult(targetRequestCode, RESULT_OK, intent)

        dismiss()
    }

    override fun createDialog(): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_select_date, null)

        inactiveColor = ContextCompat.getColor(requireContext(), R.color.inactiveColor)

        ContextCompat.getColor(requireContext(), R.color.activeColor)

        primaryDarkColor = ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark)

        inactiveBorderRes = R.drawable.border_bottom_inactive
        activeBorderRes = R.drawable.border_bottom

        // requireViewById throws when the layout lacks the id, so a layout mismatch fails here
        // rather than later with a null.
        timePicker = view.requireViewById(R.id.timePicker)

        timePicker.setIs24HourView(true)

        timePicker.setOnTimeChangedListener(TimeChangedListener(this))

        // A calendar in the default time zone splits selectedDate into fields, so 14:05 on
        // selectedDate sets the picker to hour 14 and minute 5.
        val calendar = GregorianCalendar()
        calendar.time = selectedDate

        timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY))
        timePicker.setMinute(calendar.get(Calendar.MINUTE))

        val departureView = view.requireViewById<TextView>(R.id.text_View_departure)
        val destinationView = view.requireViewById<TextView>(R.id.text_view_destination)

        // The result reports a specific time from here on unless a later handler sets the flag
        // again.
        isNow = false

        // The tab listeners get both views so one tap can restyle the pair. Their indices 0 and 1
        // differ from the 1 and 2 used by selectedIndex.
        departureView.setOnClickListener(TabClickListener(this, departureView, destinationView, 0))
        destinationView.setOnClickListener(TabClickListener(this, departureView, destinationView, 1))
        // One listener class serves all five buttons, told apart by kind 0 to 4: cancel, ok, back,
        // next and now.
        view.requireViewById<Button>(R.id.button_cancel).setOnClickListener(DateDialogClickListener(this, 0))
        view.requireViewById<Button>(R.id.button_ok).setOnClickListener(DateDialogClickListener(this, 1))
        view.requireViewById<Button>(R.id.button_back).setOnClickListener(DateDialogClickListener(this, 2))
        view.requireViewById<Button>(R.id.button_next).setOnClickListener(DateDialogClickListener(this, 3))

        adapter = DatePagerAdapter(requireActivity())
        adapter.loadDates(selectedDate)

        viewPager = view.requireViewById(R.id.viewPager)

        viewPager.setAdapter(adapter)
        viewPager.addOnPageChangeListener(pageChangeListener)
        // Opens on page 1 with no animation. The page-change listener is registered first, so it
        // can be notified of this move.
        viewPager.setCurrentItem(1, false)

        // The pattern comes from a string resource and the default locale, and the pager click
        // listener keeps this formatter.
        val sdf = SimpleDateFormat(getString(R.string.sdf_day_of_week), Locale.getDefault())

        viewPager.setOnViewPagerClickListener(DatePagerClickListener(sdf, this))

        view.requireViewById<Button>(R.id.button_now).setOnClickListener(DateDialogClickListener(this, 4))

        // callOnClick runs the tab listener as if the user had tapped, so the starting tab gets
        // the same styling and state as a real tap.
        when (selectedIndex) {
            1 -> departureView.callOnClick()
            2 -> destinationView.callOnClick()
            else -> {
                departureView.callOnClick()
            }
        }

        // The builder adds no buttons of its own, because all actions come from the inflated view.
        return AlertDialog.Builder(requireActivity())
            .setView(view)
            .create()
    }

    override fun onCancel(dialog: DialogInterface) {
        dismiss()
    }

    /**
     * The dialog closes whenever the host pauses, for example on rotation or when leaving the app,
     * and sends no result.
     */
    override fun onPause() {
        super.onPause()
        dismiss()
    }

    companion object {
        /**
         * Passed as selectedIndex, 0 falls into the else branch and opens on departure.
         */
        const val DEFAULT_INDEX = 0
    }
}
