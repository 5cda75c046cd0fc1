/*
 * Clears the dialog's isNow flag whenever the time picker's time changes, so a result set with the
 * current-time button stops counting as now once the user edits it.
 */
package app.belteno.dialog;

import android.widget.TimePicker;

import kotlin.jvm.internal.Intrinsics;

public final class TimeChangedListener implements TimePicker.OnTimeChangedListener {
   public final DateTimePickerDialog fragment;

   public TimeChangedListener(DateTimePickerDialog fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onTimeChanged(TimePicker picker, int hourOfDay, int minute) {
      int defaultIndex = DateTimePickerDialog.DEFAULT_INDEX;
      Intrinsics.checkNotNullParameter(this.fragment, "this$0");
      this.fragment.isNow = false;
   }
}
