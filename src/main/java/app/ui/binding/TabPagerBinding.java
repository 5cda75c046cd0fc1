/*
 * Abstract base that exposes a ViewPager2 and a TabLayout as public final fields; the constructor
 * takes the pager before the tab layout, the reverse of the field order.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {

    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public TabPagerBinding(
            final View _root,
            final ViewPager2 _viewPager,
            final TabLayout _tabLayout) {
        super(0, _root, null);
        viewPager = _viewPager;
        tabLayout = _tabLayout;
    }

}
