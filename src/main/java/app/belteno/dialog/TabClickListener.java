/*
 * Switches between the two tabs of the date-time picker dialog. Mode 0 selects the first tab and
 * sets selectedIndex to 1; any other mode selects the second and sets it to 2. Each press swaps
 * text colours and borders so exactly one tab shows as active, enables the time picker, and clears
 * the adapter's operationDay flag.
 */
package app.belteno.dialog;

import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import kotlin.jvm.internal.Intrinsics;

public final class TabClickListener implements View.OnClickListener {
   public final int mode;
   public final DateTimePickerDialog fragment;
   public final TextView firstTab;
   public final TextView secondTab;

   public TabClickListener(DateTimePickerDialog fragment, TextView firstTab, TextView secondTab, int mode) {
       this.mode = mode;
      this.fragment = fragment;
      this.firstTab = firstTab;
      this.secondTab = secondTab;
   }

   @Override
   public final void onClick(View view) {
      switch (this.mode) {
      case 0: {
         int defaultIndex = DateTimePickerDialog.DEFAULT_INDEX;
         Intrinsics.checkNotNullParameter(this.fragment, "this$0");
         this.fragment.selectedIndex = 1;
         // Throws NullPointerException if the tab view is null, before any styling is applied.
         Intrinsics.checkNotNull(this.firstTab);
         this.firstTab.setTextColor(this.fragment.primaryDarkColor);
         this.firstTab.setBackgroundResource(this.fragment.activeBorderRes);
         Intrinsics.checkNotNull(this.secondTab);
         this.secondTab.setTextColor(this.fragment.inactiveColor);
         this.secondTab.setBackgroundResource(this.fragment.inactiveBorderRes);
         TimePicker timePicker = this.fragment.timePicker;
         if (timePicker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timePicker");
            throw null;
         }

         timePicker.setEnabled(true);
         DatePagerAdapter adapter = this.fragment.adapter;
         if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
         }

         // Clearing the flag alone changes nothing on screen. notifyDataSetChanged makes the pager
         // rebuild every page, because getItemPosition treats all pages as changed, and the new
         // pages hide the operation-day label.
         adapter.operationDay = false;
         adapter.notifyDataSetChanged();
         return;
      }
      default: {
         int defaultIndex = DateTimePickerDialog.DEFAULT_INDEX;
         Intrinsics.checkNotNullParameter(this.fragment, "this$0");
         // Only this value and which tab is highlighted differ from mode 0; the picker and adapter
         // steps are the same.
         this.fragment.selectedIndex = 2;
         Intrinsics.checkNotNull(this.firstTab);
         this.firstTab.setTextColor(this.fragment.inactiveColor);
         this.firstTab.setBackgroundResource(this.fragment.inactiveBorderRes);
         Intrinsics.checkNotNull(this.secondTab);
         this.secondTab.setTextColor(this.fragment.primaryDarkColor);
         this.secondTab.setBackgroundResource(this.fragment.activeBorderRes);
         TimePicker timePicker = this.fragment.timePicker;
         if (timePicker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timePicker");
            throw null;
         }

         timePicker.setEnabled(true);
         DatePagerAdapter adapter = this.fragment.adapter;
         if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
         }

         adapter.operationDay = false;
         adapter.notifyDataSetChanged();
      }
      }
   }
}
