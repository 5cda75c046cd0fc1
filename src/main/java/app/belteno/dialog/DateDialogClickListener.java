/*
 * Turns button taps in the date-time picker dialog into changes to its date pager, adapter, time
 * picker, selectedDate and isNow. Confirming combines the day on the current page with the
 * picker's hour and minute. Picking the current time writes now into both the picker and the
 * result. Both of these then call returnResult(), while the paging buttons only move the pager.
 * The adapter's date strings and the format built here come from the same sdf_day_of_week
 * resource, and they must agree or parsing fails.
 */
package app.belteno.dialog;

import android.view.View;
import android.widget.TimePicker;

import jp.elvorio.emot.ui.home.search.dialog.ClickableViewPager;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import jp.elvorio.emot.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the picker dialog's buttons by mode: 0 cancels, 1 confirms, 2 and 3 page back
 * and forward, and any other value picks the current time.
 */
public final class DateDialogClickListener implements View.OnClickListener {
   public final int mode;
   public final DateTimePickerDialog fragment;

   public DateDialogClickListener(DateTimePickerDialog fragment, int mode) {
       this.mode = mode;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      try {
         switch (this.mode) {
         case 0: {
            int defaultIndex = DateTimePickerDialog.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(this.fragment, "this$0");
            this.fragment.dismiss();
            return;
         }
         case 1: {
            int defaultIndex = DateTimePickerDialog.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(this.fragment, "this$0");
            // Built from the same pattern DatePagerAdapter uses to write its dates, so parse()
            // reads back exactly the string the page holds.
            DateFormat format = new SimpleDateFormat(this.fragment.getString(R.string.sdf_day_of_week), Locale.getDefault());
            Calendar calendar = new GregorianCalendar();
            DatePagerAdapter adapter = this.fragment.adapter;
            if (adapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("adapter");
               throw null;
            }

            ClickableViewPager viewPager = this.fragment.viewPager;
            if (viewPager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("viewPager");
               throw null;
            }

            // The pager position is used directly as the list index; loadDates fills five entries,
            // so positions run from 0 to 4.
            String date = (String)adapter.dates.get(viewPager.getCurrentItem());
            calendar.setTime(format.parse(date));
            TimePicker timePicker = this.fragment.timePicker;
            if (timePicker == null) {
               Intrinsics.throwUninitializedPropertyAccessException("timePicker");
               throw null;
            }

            // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE, so a page dated the
            // 10th with the picker at 14:30 gives 14:30 on the 10th, with seconds taken from the
            // parsed date.
            calendar.set(11, timePicker.getHour());
            calendar.set(12, timePicker.getMinute());
            Date time = calendar.getTime();
            Intrinsics.checkNotNullExpressionValue(time, "getTime(...)");
            this.fragment.selectedDate = time;
            this.fragment.returnResult();
            return;
         }
         case 2: {
            int defaultIndex = DateTimePickerDialog.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(this.fragment, "this$0");
            ClickableViewPager viewPager = this.fragment.viewPager;
            if (viewPager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("viewPager");
               throw null;
            }

            // Each press moves one page with animation, earlier here and later in mode 3, and
            // leaves the time picker untouched.
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
            return;
         }
         case 3: {
            int defaultIndex = DateTimePickerDialog.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(this.fragment, "this$0");
            ClickableViewPager viewPager = this.fragment.viewPager;
            if (viewPager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("viewPager");
               throw null;
            }

            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            return;
         }
         default: {
            int defaultIndex = DateTimePickerDialog.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(this.fragment, "this$0");
            Calendar now = new GregorianCalendar();
            TimePicker timePicker = this.fragment.timePicker;
            if (timePicker == null) {
               Intrinsics.throwUninitializedPropertyAccessException("timePicker");
               throw null;
            }

            // Writing the picker can fire its time-change listener, which clears isNow, so isNow
            // is set only after both writes.
            timePicker.setHour(now.get(11));
            timePicker.setMinute(now.get(12));
            Date time = now.getTime();
            Intrinsics.checkNotNullExpressionValue(time, "getTime(...)");
            this.fragment.selectedDate = time;
            this.fragment.isNow = true;
            this.fragment.returnResult();
         }
         }
      } catch (ParseException e) {
         // A date string that does not match the pattern surfaces here as an undeclared
         // ParseException thrown out of the click.
         throw sneakyThrow(e);
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
      throw (T) throwable;
   }
}
