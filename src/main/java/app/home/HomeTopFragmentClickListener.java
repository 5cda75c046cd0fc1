/*
 * One click-listener class serves several home-screen buttons, and the kind given at construction
 * chooses what a click does. Every branch works through the fragment: clearing the mode selection,
 * logging an event, opening the side drawer, raising request flags on view models, or navigating
 * from the homeTopFragment destination. The default branch seeds the search view model with
 * departure and arrival points before opening the search list, so the list finds them already set.
 */
package app.home;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.ActionOnlyNavDirections;

import app.demand.util.LatLng;
import app.interop.FragmentNavigation;
import app.ui.binding.SpeedControlBaseBinding;

import jp.elvorio.emot.R;
import jp.elvorio.emot.model.firebase.Event;
import jp.elvorio.emot.model.search.DepArrPoint;
import jp.elvorio.emot.ui.home.HomeTopFragment;
import jp.elvorio.maasjapan.model.search.point.PointType;

import kotlin.jvm.internal.Intrinsics;

public final class HomeTopFragmentClickListener implements View.OnClickListener {
    /**
     * Kinds 0 to 5 have their own branches; any other value, including negatives, runs the default
     * search-list branch.
     */
    public final int kind;
    public final HomeTopFragment fragment;

    public HomeTopFragmentClickListener(HomeTopFragment homeTopFragment, int i) {
        this.kind = i;
        this.fragment = homeTopFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        HomeTopFragment homeTopFragment = this.fragment;
        switch (i) {
            case 0:
                boolean z = HomeTopFragment.isQOrLater;
                Intrinsics.checkNotNullParameter(homeTopFragment, "this$0");
                // Kinds 0 and 1 do the same thing, so two different views can share this
                // behaviour.
                homeTopFragment.clearModeSelection();
                return;
            case 1:
                boolean z2 = HomeTopFragment.isQOrLater;
                Intrinsics.checkNotNullParameter(homeTopFragment, "this$0");
                homeTopFragment.clearModeSelection();
                return;
            case 2:
                boolean z3 = HomeTopFragment.isQOrLater;
                Intrinsics.checkNotNullParameter(homeTopFragment, "this$0");
                homeTopFragment.logEvent(new Bundle(), Event.MENU.getValue());
                // A null binding throws UninitializedPropertyAccessException, so this kind must
                // only be clicked after the fragment has set its binding.
                SpeedControlBaseBinding speedControlBaseBinding = homeTopFragment.binding;
                if (speedControlBaseBinding != null) {
                    // The drawer opens from the start edge, which is left in left-to-right layouts
                    // and right in right-to-left ones.
                    speedControlBaseBinding.drawerLayout.openDrawer(GravityCompat.START);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 3:
                boolean z4 = HomeTopFragment.isQOrLater;
                Intrinsics.checkNotNullParameter(homeTopFragment, "this$0");
                // The flag is raised before navigation, so anything observing it sees the request
                // by the time the dialog opens.
                homeTopFragment.getFilterViewModel().searchPointRequested.setValue(Boolean.TRUE);
                homeTopFragment.navigate(FragmentNavigation.findNavController(homeTopFragment), R.id.homeTopFragment,
                        new ActionOnlyNavDirections(R.id.action_homeTopFragment_to_searchPointDialogFragment));
                return;
            case 4:
                boolean z5 = HomeTopFragment.isQOrLater;
                Intrinsics.checkNotNullParameter(homeTopFragment, "this$0");
                homeTopFragment.logEvent(new Bundle(), Event.QR.getValue());
                // A new directive is built on each click; it always asks for the scanner without
                // the coupon button and with an empty message.
                homeTopFragment.navigate(FragmentNavigation.findNavController(homeTopFragment), R.id.homeTopFragment, new HomeToQrCodeScannerAction());
                return;
            case 5:
                boolean z6 = HomeTopFragment.isQOrLater;
                Intrinsics.checkNotNullParameter(homeTopFragment, "this$0");
                // This only raises the request flag; the actual location fix arrives later through
                // the map view model's currentLocation.
                homeTopFragment.getMapViewModel().currentLocationRequested.setValue(Boolean.TRUE);
                return;
            default:
                boolean z7 = HomeTopFragment.isQOrLater;
                Intrinsics.checkNotNullParameter(homeTopFragment, "this$0");
                // The value is null until a location has been stored, and the code below handles
                // that case.
                LatLng latLng = (LatLng) homeTopFragment.getMapViewModel().currentLocation.getValue();
                // The selected location is set even when it is null, which clears any earlier
                // selection.
                homeTopFragment.getMapViewModel().setSelectedLocation(latLng);
                // Departure starts at the current location when known; arrival starts empty
                MutableLiveData<DepArrPoint> h0Var = new MutableLiveData<>();
                if (latLng != null) {
                    h0Var.setValue(new DepArrPoint(homeTopFragment.getString(R.string.select_location), homeTopFragment.getString(PointType.PLACE.getType()), latLng, null));
                } else {
                    h0Var.setValue(new DepArrPoint(null, null, null, null));
                }
                // A fresh LiveData replaces the view model's point results, rather than updating
                // the old one.
                homeTopFragment.getSearchViewModel().setPointResults(h0Var);
                MutableLiveData<DepArrPoint> h0Var2 = new MutableLiveData<>();
                h0Var2.setValue(new DepArrPoint(null, null, null, null));
                // The ticket results are always reset to an all-null point, whether or not a
                // location was known.
                homeTopFragment.getSearchViewModel().setTicketResults(h0Var2);
                // The false argument marks this as a non-planning search when the list opens.
                homeTopFragment.navigate(FragmentNavigation.findNavController(homeTopFragment), R.id.homeTopFragment, new HomeToSearchListAction(false));
                return;
        }
    }
}
