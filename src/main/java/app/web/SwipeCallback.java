package app.web;

import androidx.fragment.app.FragmentActivity;

import app.dialog.BaseFragment2;
import app.home.HomeTopViewModel;
import app.ui.touch.SwipeListener;

import jp.elvorio.emot.model.home.SwipeDirection;

/**
 * One swipe listener shared by five web fragments. The constructor used fixes kind, and kind alone
 * decides which fragment type both swipe methods cast the stored fragment to.
 */
public final class SwipeCallback extends SwipeListener {
    public final int kind;
    public final BaseFragment2 fragment;

    public SwipeCallback(DemandWebViewFragment demandWebViewFragment, FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        // Kind 2 pairs with DemandWebViewFragment. Case 2 casts on the strength of this pairing,
        // so a kind and its fragment type must change together.
        this.kind = 2;
        this.fragment = demandWebViewFragment;
    }

    public SwipeCallback(AroundWebFragment aroundWebFragment, FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.kind = 0;
        this.fragment = aroundWebFragment;
    }

    public SwipeCallback(CarShareWebFragment carShareWebFragment, FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.kind = 1;
        this.fragment = carShareWebFragment;
    }

    public SwipeCallback(RentalCarWebFragment rentalCarWebFragment, FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.kind = 3;
        this.fragment = rentalCarWebFragment;
    }

    public SwipeCallback(ShareCycleWebViewFragment shareCycleWebViewFragment, FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        // Kind 4 appears in neither switch and reaches the default branch, which casts to
        // ShareCycleWebViewFragment. Since only these constructors set kind, that cast always
        // matches.
        this.kind = 4;
        this.fragment = shareCycleWebViewFragment;
    }

    @Override // app.ui.touch.SwipeListener
    public final void onSwipeDown() {
        switch (this.kind) {
            case 0:
                AroundWebFragment aroundWebFragment = (AroundWebFragment) this.fragment;
                int aroundNone = AroundWebFragment.NONE;
                ((HomeTopViewModel) aroundWebFragment.appViewModel.getValue()).submitSwipe(SwipeDirection.DOWN);
                return;
            case 1:
                CarShareWebFragment carShareWebFragment = (CarShareWebFragment) this.fragment;
                int carShareNone = CarShareWebFragment.NONE;
                ((HomeTopViewModel) carShareWebFragment.appViewModel.getValue()).submitSwipe(SwipeDirection.DOWN);
                return;
            case 2:
                DemandWebViewFragment demandWebViewFragment = (DemandWebViewFragment) this.fragment;
                int demandDefaultIndex = DemandWebViewFragment.defaultIndex;
                ((HomeTopViewModel) demandWebViewFragment.searchViewModel.getValue()).submitSwipe(SwipeDirection.DOWN);
                return;
            case 3:
                RentalCarWebFragment rentalCarWebFragment = (RentalCarWebFragment) this.fragment;
                int rentalCarNone = RentalCarWebFragment.NONE;
                ((HomeTopViewModel) rentalCarWebFragment.appViewModel.getValue()).submitSwipe(SwipeDirection.DOWN);
                return;
            default:
                ShareCycleWebViewFragment shareCycleWebViewFragment = (ShareCycleWebViewFragment) this.fragment;
                int shareCycleDefaultIndex = ShareCycleWebViewFragment.DEFAULT_INDEX;
                ((HomeTopViewModel) shareCycleWebViewFragment.ticketStoreViewModel.getValue()).submitSwipe(SwipeDirection.DOWN);
                return;
        }
    }

    @Override // app.ui.touch.SwipeListener
    public final void onSwipeUp() {
        switch (this.kind) {
            case 0:
                AroundWebFragment aroundWebFragment = (AroundWebFragment) this.fragment;
                int aroundNone = AroundWebFragment.NONE;
                ((HomeTopViewModel) aroundWebFragment.appViewModel.getValue()).submitSwipe(SwipeDirection.UP);
                return;
            case 1:
                CarShareWebFragment carShareWebFragment = (CarShareWebFragment) this.fragment;
                int carShareNone = CarShareWebFragment.NONE;
                ((HomeTopViewModel) carShareWebFragment.appViewModel.getValue()).submitSwipe(SwipeDirection.UP);
                return;
            case 2:
                DemandWebViewFragment demandWebViewFragment = (DemandWebViewFragment) this.fragment;
                int demandDefaultIndex = DemandWebViewFragment.defaultIndex;
                ((HomeTopViewModel) demandWebViewFragment.searchViewModel.getValue()).submitSwipe(SwipeDirection.UP);
                return;
            case 3:
                RentalCarWebFragment rentalCarWebFragment = (RentalCarWebFragment) this.fragment;
                int rentalCarNone = RentalCarWebFragment.NONE;
                ((HomeTopViewModel) rentalCarWebFragment.appViewModel.getValue()).submitSwipe(SwipeDirection.UP);
                return;
            default:
                ShareCycleWebViewFragment shareCycleWebViewFragment = (ShareCycleWebViewFragment) this.fragment;
                int shareCycleDefaultIndex = ShareCycleWebViewFragment.DEFAULT_INDEX;
                ((HomeTopViewModel) shareCycleWebViewFragment.ticketStoreViewModel.getValue()).submitSwipe(SwipeDirection.UP);
                return;
        }
    }
}
