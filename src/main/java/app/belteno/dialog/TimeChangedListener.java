package app.belteno.dialog;

import android.widget.TimePicker;

import app.coroutine.l0_2;

/**
 * Any change to the picker, by the user or by code, clears isNow, so the result no longer counts
 * as the current time.
 */
public final class TimeChangedListener implements TimePicker.OnTimeChangedListener {
   public final DateTimePickerDialog fragment;

   public TimeChangedListener(DateTimePickerDialog fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onTimeChanged(TimePicker picker, int hourOfDay, int minute) {
      int defaultIndex = DateTimePickerDialog.DEFAULT_INDEX;
      l0_2.i(this.fragment, "this$0");
      this.fragment.isNow = false;
   }
}
