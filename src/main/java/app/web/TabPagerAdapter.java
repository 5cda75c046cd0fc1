package app.web;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import jp.elvorio.emot.ui.pastMyTicket.PastMyTicketTopFragment;

/**
 * Supplies three tab pages to a ViewPager2, and the constructor chosen decides which set. A
 * MyTicketFragment owner gets ongoing, scheduled and past reserved-ticket lists. A
 * PastMyTicketTopFragment owner gets previous, refunded and coupon lists. getItemCount is 3 for
 * both, so createFragment is asked for positions 0 to 2.
 */
public final class TabPagerAdapter extends FragmentStateAdapter {

    /**
     * 0 for the reserved-ticket pages and 1 for the past-ticket pages, set by which constructor
     * ran.
     */
    public final int kind;
    public final Fragment fragment;

    public TabPagerAdapter(MyTicketFragment this$0, Fragment fa) {
        // fa is the host passed to FragmentStateAdapter, while the owner is only kept in the
        // fragment field.
        super(fa);
        this.kind = 0;
        this.fragment = this$0;
    }

    public TabPagerAdapter(PastMyTicketTopFragment this$0, Fragment fa) {
        super(fa);
        this.kind = 1;
        this.fragment = this$0;
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return 3;
            default:
                return 3;
        }
    }

    @Override
    public final Fragment createFragment(int position) {
        switch (this.kind) {
            case 0:
                switch (position) {
                    case 0: {
                        return ReservedTicketListFragment.Companion.newInstance(TabType.ONGOING_TICKET);
                    }
                    case 1: {
                        return ReservedTicketListFragment.Companion.newInstance(TabType.SCHEDULED_TICKET);
                    }
                    case 2: {
                        return ReservedTicketListFragment.Companion.newInstance(TabType.PAST_TICKET);
                    }
                }
                // Reached only for a position outside 0 to 2, which yields an empty Fragment
                // rather than an exception.
                return new Fragment();
            default:
                switch (position) {
                    case 0: {
                        return PreviousTicketsFragment.Companion.newInstance(TabType.PREVIOUS_TICKET);
                    }
                    case 1: {
                        return PreviousTicketsFragment.Companion.newInstance(TabType.REFUNDED_TICKET);
                    }
                    case 2: {
                        return PreviousTicketsFragment.Companion.newInstance(TabType.COUPON);
                    }
                }
                // The past-ticket set has the same fallback: any position above 2 gives a blank
                // page.
                return new Fragment();
        }
    }
}
