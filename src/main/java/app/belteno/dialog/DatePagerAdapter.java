/*
 * Supplies the date pages for a pager. loadDates fills a list of five formatted day strings, and
 * each page shows one of them with its first five characters removed, plus an operation-day label
 * whose visibility follows operationDay. Because getItemPosition reports every page as changed,
 * calling notifyDataSetChanged after changing dates or operationDay rebuilds every page on screen.
 */
package app.belteno.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import jp.elvorio.emot.R;

import androidx.viewpager.widget.PagerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class DatePagerAdapter extends PagerAdapter {
   public final ArrayList<String> dates = new ArrayList();
   public final LayoutInflater inflater;
   public final SimpleDateFormat dayFormat;
   /**
    * Read only in instantiateItem, so a change shows up only after the pages are rebuilt.
    */
   public boolean operationDay;

   public DatePagerAdapter(FragmentActivity activity) {
      LayoutInflater layoutInflater = LayoutInflater.from(activity);
      Intrinsics.checkNotNullExpressionValue(layoutInflater, "from(...)");
      this.inflater = layoutInflater;
      this.dayFormat = new SimpleDateFormat(activity.getString(R.string.sdf_day_of_week), Locale.getDefault());
   }

   @Override
   public int getCount() {
      return this.dates.size();
   }

   @Override
   public boolean isViewFromObject(View view, Object object) {
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(object, "object");
      // A page's key object is its own view, as returned by instantiateItem.
      return Intrinsics.areEqual(view, object);
   }

   @Override
   public Object instantiateItem(ViewGroup container, int position) {
      Intrinsics.checkNotNullParameter(container, "container");
      View view = this.inflater.inflate(R.layout.item_dialog_date, container, false);
      TextView dateView = (TextView)view.findViewById(R.id.text_view_date);
      // Drops the first five characters of the formatted string, and throws if the string is
      // shorter than that.
      String text = ((String)this.dates.get(position)).substring(5);

      Intrinsics.checkNotNullExpressionValue(text, "this as java.lang.String).substring(startIndex)");
      dateView.setText(text);
      // 0 is View.VISIBLE and 8 is View.GONE, so the hidden label takes up no space.
      if (this.operationDay) {
         ((TextView)view.findViewById(R.id.text_view_operation_day)).setVisibility(0);
      } else {
         ((TextView)view.findViewById(R.id.text_view_operation_day)).setVisibility(8);
      }

      container.addView(view);
      return view;
   }

   // Every page counts as changed, so the pager rebuilds all of them.
   @Override
   public int getItemPosition(Object object) {
      Intrinsics.checkNotNullParameter(object, "object");
      return -2;
   }

   @Override
   public void destroyItem(ViewGroup container, int position, Object object) {
      Intrinsics.checkNotNullParameter(container, "container");
      Intrinsics.checkNotNullParameter(object, "object");
      container.removeView((View)object);
   }

   /**
    * Rebuilds the list from one day before basisDay through three days after it; for a basisDay on
    * the 10th, the pages hold the 9th to the 13th. Field 5 is Calendar.DATE, so month ends roll
    * over. This method does not notify the pager itself.
    */
   public final void loadDates(Date basisDay) {
      Intrinsics.checkNotNullParameter(basisDay, "basisDay");
      // Clearing first keeps the list at exactly five entries across repeated calls.
      this.dates.clear();
      GregorianCalendar calendar = new GregorianCalendar();
      calendar.setTime(basisDay);
      calendar.add(5, -1);

      for(int index = 0; index < 5; ++index) {
         String formatted = this.dayFormat.format(calendar.getTime());
         Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
         this.dates.add(formatted);
         calendar.add(5, 1);
      }

      vk.b_2.a.e("DatePagerAdapter changeData");
      this.dates.toString();
      vk.a_2.f();
   }
}
