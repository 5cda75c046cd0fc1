/*
 * Defers small pieces of home-screen work, with the kind given at construction choosing which. The
 * runnable only calls into the fragment, so it must run after the fragment is ready for that call.
 * It must also run on the thread that may touch its views.
 */
package app.home;

import jp.elvorio.emot.R;
import jp.elvorio.emot.ui.home.HomeTopFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HomeTopFragmentRunnable implements Runnable {
    public final int kind;
    public final HomeTopFragment fragment;

    public HomeTopFragmentRunnable(HomeTopFragment homeTopFragment, int i) {
        this.kind = i;
        this.fragment = homeTopFragment;
    }

    @Override
    public final void run() {
        int i = this.kind;
        HomeTopFragment homeTopFragment = this.fragment;
        switch (i) {
            case 0:
                boolean z = HomeTopFragment.isQOrLater;
                Intrinsics.checkNotNullParameter(homeTopFragment, "this$0");
                // Kind 0 shows the route error message taken from the fragment's resources.
                homeTopFragment.showMessage(homeTopFragment.getString(R.string.route_exception));
                return;
            case 1:
                boolean z2 = HomeTopFragment.isQOrLater;
                Intrinsics.checkNotNullParameter(homeTopFragment, "this$0");
                // Kinds 1 and 2 both resize the bottom sheet and differ only in the second
                // argument, false here and true in kind 2.
                homeTopFragment.updateBottomSheetHeight(false, false);
                return;
            case 2:
                boolean z3 = HomeTopFragment.isQOrLater;
                Intrinsics.checkNotNullParameter(homeTopFragment, "this$0");
                homeTopFragment.updateBottomSheetHeight(false, true);
                return;
            case 3:
                boolean z4 = HomeTopFragment.isQOrLater;
                Intrinsics.checkNotNullParameter(homeTopFragment, "this$0");
                // Kind 3 clears the view-created flag, so code that checks it treats the view as
                // gone.
                homeTopFragment.isViewCreated = false;
                return;
            // Any other kind, including negatives, does nothing beyond the null check.
            default:
                boolean z5 = HomeTopFragment.isQOrLater;
                Intrinsics.checkNotNullParameter(homeTopFragment, "this$0");
                return;
        }
    }
}
