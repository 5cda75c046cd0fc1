/*
 * Supplies the home pager with one fragment per transport mode. On each getItem call it creates a
 * fresh instance by looking up the Mode constant at that position's ordinal.
 * FragmentStatePagerAdapter may destroy off-screen fragments and keep only their saved state,
 * calling getItem again when the page comes back.
 */
package app.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.web.AroundWebFragment;
import app.web.CarShareWebFragment;
import app.web.DemandWebViewFragment;
import app.web.MfittWebFragment;
import app.web.MyTicketFragment;
import app.web.DemandWebViewFragment;
import app.web.RentalCarWebFragment;
import app.web.RouteFragment;
import app.web.TicketStoreFragment;
import app.web.RouteFragment;
import app.web.ShareCycleWebViewFragment;
import jp.elvorio.emot.model.home.mode.Mode;

/** The nine mode pages of the home sheet, at their Mode index. */
public final class HomePagerAdapter extends FragmentStatePagerAdapter {
    @Override
    public final int getCount() {
        // The fixed count of 9 must not exceed Mode.values().length, or getItem will index past
        // the array and throw ArrayIndexOutOfBoundsException.
        return 9;
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        // Titles are 1-based: position 0 gives "Page 1" and position 8 gives "Page 9".
        return "Page " + (i + 1);
    }

    @Override
    public final Fragment getItem(int position) {
        // The position is used as an ordinal, so page order follows the declaration order of the
        // Mode constants.
        Mode mode = Mode.values()[position];
        switch (mode) {
            case MY_TICKET:
                return new MyTicketFragment();
            case TICKET_STORE:
                return new TicketStoreFragment();
            case MFITT:
                return new MfittWebFragment();
            case DEMAND:
                return new DemandWebViewFragment();
            case ROUTE:
                return new RouteFragment();
            case AROUND:
                return new AroundWebFragment();
            case RENTAL_CAR:
                return new RentalCarWebFragment();
            case CAR_SHARE:
                return new CarShareWebFragment();
            case SHARE_CYCLE:
                return new ShareCycleWebViewFragment();
            // Any Mode constant not listed above gets an empty plain Fragment instead of failing.
            default:
                return new Fragment();
        }
    }

    public HomePagerAdapter(FragmentManager fragmentManager) {
        // With this behaviour, only the page on screen is moved to RESUMED; the other live pages
        // stop at STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }
}
