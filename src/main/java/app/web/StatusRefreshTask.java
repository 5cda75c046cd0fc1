/*
 * Applies a reservation status number to the demand fragment's view models when run. The
 * constructor picks the mode. With (int, fragment), mode 0 sets the page-ready, loading and credit
 * flags from the status, then copies the status and the fragment's busMode into the view models.
 * With (fragment, int), mode 1 only stores the status as the ticketStore value.
 */
package app.web;

import logging.Logger;
import logging.LoggerHolder;

import kotlin.jvm.internal.Intrinsics;

public final class StatusRefreshTask implements Runnable {
    public final int status;
    public final DemandWebViewFragment owner;
    // 0 applies the status to the view models, 1 forwards it as the bus stop value.
    public final int mode;

    public StatusRefreshTask(int i, DemandWebViewFragment fragment) {
        this.mode = 0;
        this.status = i;
        this.owner = fragment;
    }

    public StatusRefreshTask(DemandWebViewFragment fragment, int i) {
        this.mode = 1;
        this.owner = fragment;
        this.status = i;
    }

    @Override
    public final void run() {
        int i = this.mode;
        int status = this.status;
        DemandWebViewFragment fragment = this.owner;
        if (i == 0) {
            int index = DemandWebViewFragment.defaultIndex;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Logger logger = LoggerHolder.logger;
            Object[] args = new Object[0];
            logger.getClass();
            Logger.log(args);

            // Status sets pageReady, loading and creditSet as follows. 0 gives true, true, true. 5
            // gives true, false, false. 1 and every other value give false, false, false. For
            // example, status 5 marks the page ready but not loading.
            if (status != 0) {
                if (status != 1) {
                    if (status != 5) {
                        fragment.getReservationViewModel().setPageReady(false);
                        fragment.getReservationViewModel().setLoading(false);
                        fragment.getReservationViewModel().setCreditSet(false);
                        // Each branch ends by checking binding, so mode 0 throws if binding is
                        // unset, but only after the three flags have already been changed.
                        if (fragment.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        fragment.getReservationViewModel().setPageReady(true);
                        fragment.getReservationViewModel().setLoading(false);
                        fragment.getReservationViewModel().setCreditSet(false);
                        if (fragment.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                } else {
                    fragment.getReservationViewModel().setPageReady(false);
                    fragment.getReservationViewModel().setLoading(false);
                    fragment.getReservationViewModel().setCreditSet(false);
                    if (fragment.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            } else {
                fragment.getReservationViewModel().setPageReady(true);
                fragment.getReservationViewModel().setLoading(true);
                fragment.getReservationViewModel().setCreditSet(true);
                if (fragment.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // Whichever branch ran, the status is also written to city and statusValue, and
            // displayModeValue takes the fragment's current busMode.
            fragment.getDemandViewModel().city.setValue(status);
            WebViewModel reservationViewModel = fragment.getReservationViewModel();
            int displayMode = fragment.busMode;
            reservationViewModel.displayModeValue.setValue(displayMode);
            fragment.getReservationViewModel().statusValue.setValue(status);
            return;
        }
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        int index = DemandWebViewFragment.defaultIndex;
        // Mode 1 skips the flags and the binding check entirely.
        fragment.getDemandViewModel().ticketStore.setValue(status);
    }
}
