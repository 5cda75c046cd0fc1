/*
 * Carries a string and an int to the demand fragment. In mode 0 it loads a demand URL with them;
 * in any other mode it stores them as the current reservation id and bus mode, then fetches that
 * reservation.
 */
package app.web;

import kotlin.jvm.internal.Intrinsics;

public final class StringUpdateTask implements Runnable {
    public final String text;
    public final int code;
    public final DemandWebViewFragment owner;
    // 0 loads the demand page, otherwise the reservation is fetched.
    public final int mode;

    public StringUpdateTask(DemandWebViewFragment fragment, String str, int i, int i2) {
        this.mode = i2;
        this.owner = fragment;
        this.text = str;
        this.code = i;
    }

    @Override
    public final void run() {
        DemandWebViewFragment fragment = this.owner;
        String str = this.text;
        int i = this.code;
        int i2 = this.mode;

        if (i2 == 0) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // A null text stops here with a NullPointerException, before any fragment method is
            // called.
            Intrinsics.checkNotNull(str);
            int index = DemandWebViewFragment.defaultIndex;
            fragment.loadDemandUrl(i, str);
        } else {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNull(str);
            // reservationId and busMode are assigned before fetchReservation is called, so they
            // already hold the new values while it runs.
            fragment.reservationId = str;
            fragment.busMode = i;
            fragment.fetchReservation(i, str);
        }
    }
}
