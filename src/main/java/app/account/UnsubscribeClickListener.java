/*
 * Click handler for the unsubscribe screen, where kind picks the action: kind 0 navigates up, and
 * any other kind shows a confirmation dialog carrying the unsubscribe description from the parent
 * fragment manager.
 */
package app.account;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.interop.FragmentNavigation;

import dialogs.ConfirmDialogFragment;

import jp.elvorio.emot.R;
import jp.elvorio.emot.ui.account.UnsubscribeFragment;

public final class UnsubscribeClickListener implements View.OnClickListener {
    public final int kind;
    public final UnsubscribeFragment fragment;

    public UnsubscribeClickListener(UnsubscribeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        UnsubscribeFragment self = this.fragment;
        switch (kind) {
            case 0: {
                kind = UnsubscribeFragment.DEFAULT_VALUE;
                FragmentNavigation.findNavController(self).navigateUp();
                break;
            }
            default: {
                kind = UnsubscribeFragment.DEFAULT_VALUE;
                // While isUnsubscribing returns true the click is ignored and no dialog is built.
                if (!self.isUnsubscribing()) {
                    ConfirmDialogFragment dialog = new ConfirmDialogFragment();
                    boolean added = dialog.isAdded();

                    String msgDialog = self.getString(R.string.unsubscribe_description);

                    dialog.setMessage(msgDialog);
                    // setTargetFragment records the fragment and this request code, which the
                    // dialog can read back through getTargetFragment and getTargetRequestCode when
                    // it reports the answer.
                    dialog.setTargetFragment(self, 5739);

                    FragmentManager parentedFragmentMgr = self.getParentFragmentManager();
                    if (!added) {
                        // Shown under the tag UNSUBSCRIBE_RESULT, by which the parent fragment
                        // manager can find it later.
                        dialog.show(parentedFragmentMgr, "UNSUBSCRIBE_RESULT");
                    }
                }
            }
        }
    }
}
