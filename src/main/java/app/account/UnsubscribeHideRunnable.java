/*
 * Runnable that ends a pending operation on the unsubscribe screen by hiding its toolbar progress
 * bar. Kind 0 also navigates up afterward; any other kind only hides the bar and leaves the user
 * on the screen.
 */
package app.account;

import android.view.View;

import app.interop.FragmentNavigation;
import app.ui.binding.ToolbarBaseBinding;

import jp.elvorio.emot.ui.account.UnsubscribeFragment;

public final class UnsubscribeHideRunnable implements Runnable {
    public final int kind;
    public final UnsubscribeFragment fragment;

    public UnsubscribeHideRunnable(UnsubscribeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                UnsubscribeFragment self = this.fragment;

                // Reads the fragment's binding directly, so it must still be set when this runs; a
                // null binding throws NullPointerException.
                ToolbarBaseBinding binding = self.binding;

                binding.progressBar.setVisibility(View.GONE);
                FragmentNavigation.findNavController(self).navigateUp();
                break;

            default:
                UnsubscribeFragment itemAccess = this.fragment;

                ToolbarBaseBinding varBindRef = itemAccess.binding;

                varBindRef.progressBar.setVisibility(View.GONE);
        }
    }
}
