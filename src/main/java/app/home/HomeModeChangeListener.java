/*
 * Keeps the home screen's binding in step with the pager page. When a page is selected, its index
 * is compared against each Mode's index in turn, and the matching speedOption control in the
 * fragment's binding is checked. While pages scroll, the binding's playing flag is recomputed.
 * Both callbacks read the fragment's binding field, so they must only fire after the fragment has
 * set it; otherwise they throw UninitializedPropertyAccessException.
 */
package app.home;

import jp.elvorio.emot.model.home.mode.Mode;
import jp.elvorio.emot.ui.home.HomeTopFragment;

import androidx.viewpager.widget.ViewPager;
import app.ui.binding.SpeedControlBaseBinding;

import kotlin.jvm.internal.Intrinsics;

public final class HomeModeChangeListener implements ViewPager.OnPageChangeListener {

    /**
     * The fragment whose binding both callbacks read and update; the listener holds it for its
     * whole life.
     */
    public final HomeTopFragment fragment;

    public HomeModeChangeListener(HomeTopFragment homeTopFragment) {
        this.fragment = homeTopFragment;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageSelected(int i) {
        // The static read has no effect on which branch runs.
        boolean z = HomeTopFragment.isQOrLater;
        HomeTopFragment homeTopFragment = this.fragment;
        homeTopFragment.getClass();
        // Each Mode index maps to exactly one speedOption control. For example, selecting the page
        // whose index equals Mode.MY_TICKET.getIndex() checks speedOption5, and the TICKET_STORE
        // page checks speedOption9. An index matching no Mode falls through every branch and
        // changes nothing.
        if (i == Mode.MY_TICKET.getIndex()) {
            SpeedControlBaseBinding speedControlBaseBinding = homeTopFragment.binding;
            if (speedControlBaseBinding != null) {
                speedControlBaseBinding.speedOption5.setChecked(true);
            } else {
                // A null binding throws UninitializedPropertyAccessException here. The following
                // throw is never reached and only satisfies the compiler's flow rules; the same
                // pattern repeats in every branch.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (i == Mode.TICKET_STORE.getIndex()) {
            SpeedControlBaseBinding speedControlBaseBinding2 = homeTopFragment.binding;
            if (speedControlBaseBinding2 != null) {
                speedControlBaseBinding2.speedOption9.setChecked(true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (i == Mode.MFITT.getIndex()) {
            SpeedControlBaseBinding speedControlBaseBinding3 = homeTopFragment.binding;
            if (speedControlBaseBinding3 != null) {
                speedControlBaseBinding3.speedOption4.setChecked(true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (i == Mode.ROUTE.getIndex()) {
            SpeedControlBaseBinding speedControlBaseBinding4 = homeTopFragment.binding;
            if (speedControlBaseBinding4 != null) {
                speedControlBaseBinding4.speedOption7.setChecked(true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (i == Mode.AROUND.getIndex()) {
            SpeedControlBaseBinding speedControlBaseBinding5 = homeTopFragment.binding;
            if (speedControlBaseBinding5 != null) {
                speedControlBaseBinding5.speedOption1.setChecked(true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (i == Mode.SHARE_CYCLE.getIndex()) {
            SpeedControlBaseBinding speedControlBaseBinding6 = homeTopFragment.binding;
            if (speedControlBaseBinding6 != null) {
                speedControlBaseBinding6.speedOption8.setChecked(true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (i == Mode.CAR_SHARE.getIndex()) {
            SpeedControlBaseBinding speedControlBaseBinding7 = homeTopFragment.binding;
            if (speedControlBaseBinding7 != null) {
                speedControlBaseBinding7.speedOption2.setChecked(true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (i == Mode.RENTAL_CAR.getIndex()) {
            SpeedControlBaseBinding speedControlBaseBinding8 = homeTopFragment.binding;
            if (speedControlBaseBinding8 != null) {
                speedControlBaseBinding8.speedOption6.setChecked(true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (i == Mode.DEMAND.getIndex()) {
            SpeedControlBaseBinding speedControlBaseBinding9 = homeTopFragment.binding;
            if (speedControlBaseBinding9 != null) {
                speedControlBaseBinding9.speedOption3.setChecked(true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    @Override
    public final void onPageScrolled(int i, float f, int offsetPixels) {
        // The binding is read before any comparison, so even a scroll on an unlisted page throws
        // if the binding is still unset.
        SpeedControlBaseBinding speedControlBaseBinding = this.fragment.binding;
        if (speedControlBaseBinding != null) {
            boolean z = false;
            // The result is true only when the pager rests exactly on one of four pages
            // (TICKET_STORE, MY_TICKET, DEMAND or MFITT), meaning the position matches and the
            // offset f is exactly 0.0. For example, dragging from TICKET_STORE with f = 0.4 gives
            // false, and settling back to f = 0.0 gives true again.
            if ((i == Mode.TICKET_STORE.getIndex() && f == 0.0f) || ((i == Mode.MY_TICKET.getIndex() && f == 0.0f) || ((i == Mode.DEMAND.getIndex() && f == 0.0f) || (i == Mode.MFITT.getIndex() && f == 0.0f)))) {
                z = true;
            }
            // This runs on every scroll callback, so the flag flips off as soon as a swipe starts
            // and is recomputed when the pager settles.
            speedControlBaseBinding.setPlaying(z);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
