/*
 * Opens a system date picker when the date pager gets a confirmed single tap, starting at the day
 * on the current page. It reaches the owning dialog through the pager's click listener, reads the
 * dialog's adapter dates, and parses them with that listener's dateFormat. The date the user
 * chooses goes to the dialog's getDialogCallback().
 */
package app.belteno.dialog;

import android.app.DatePickerDialog;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.DatePicker;

import java.text.ParseException;
import java.util.Calendar;
import java.util.GregorianCalendar;

import jp.elvorio.emot.R;
import jp.elvorio.emot.ui.home.search.dialog.ClickableViewPager;

import kotlin.jvm.internal.Intrinsics;

public final class DateTapGestureListener extends GestureDetector.SimpleOnGestureListener {
   public final ClickableViewPager pager;

   public DateTapGestureListener(ClickableViewPager pager) {
      this.pager = pager;
   }

   @Override
   public boolean onSingleTapConfirmed(MotionEvent event) {
      try {
         Intrinsics.checkNotNullParameter(event, "e");
         // Only a DatePagerClickListener works here; any other listener fails the cast.
         OnDateTapListener tapListener = this.pager.getClickListener();
         if (tapListener != null) {
            DatePagerClickListener callback = (DatePagerClickListener)tapListener;
            Calendar selected = new GregorianCalendar();
            DateTimePickerDialog dialog = callback.dialog;
            DatePagerAdapter adapter = dialog.adapter;
            if (adapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("adapter");
               throw null;
            }

            String date = (String)adapter.dates.get(this.pager.getCurrentItem());
            selected.setTime(callback.dateFormat.parse(date));
            // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DATE; the month is zero-based, as
            // DatePickerDialog expects.
            int year = selected.get(1);
            int month = selected.get(2);
            int day = selected.get(5);
            Calendar maxDate = new GregorianCalendar();
            // Keeps the current time of day, moves to the page's day, then adds 20 days; a page
            // dated the 10th allows picks up to the 30th, and the minimum is the page date itself.
            maxDate.set(year, month, day);
            maxDate.add(5, 20);
            (new GregorianCalendar()).set(year, month, day);
            DatePickerDialog pickerDialog = new DatePickerDialog(dialog.requireActivity(), R.style.datepicker, dialog.getDialogCallback(), year, month, day);
            DatePicker datePicker = pickerDialog.getDatePicker();
            Intrinsics.checkNotNullExpressionValue(datePicker, "getDatePicker(...)");
            datePicker.setMaxDate(maxDate.getTimeInMillis());
            datePicker.setMinDate(selected.getTimeInMillis());
            pickerDialog.show();
         }

         // Returns true even when no listener is set, so the tap is always consumed.
         return true;
      } catch (ParseException e) {
         throw sneakyThrow(e);
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
      throw (T) throwable;
   }
}
