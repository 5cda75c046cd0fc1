/*
 * Carries one UI step for a ticket web page fragment onto the thread it is posted to. Navigation
 * steps use the nav controller or popBack; message steps load a string resource and show it
 * through BaseFragment2.
 */
package app.ticket.web;

import app.dialog.BaseDialogFragment;
import app.dialog.BaseFragment2;
import app.interop.FragmentNavigation;

import jp.elvorio.emot.R;
import jp.elvorio.emot.ui.ticket.TicketWebPageFragment;

/**
 * UI actions posted to the main thread by the web page bridge. Kinds 0 to 5 cover leaving, popping
 * back, the expired-session alert and three credit alerts.
 */
public final class TicketWebActionRunnable implements Runnable {
    public final int kind;

    public final TicketWebPageFragment fragment;

    public TicketWebActionRunnable(TicketWebPageFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        TicketWebPageFragment self = this.fragment;
        // Unknown kinds leave the switch and reach the popBack below, acting like kind 1.
        switch (this.kind) {
            case 0:
                FragmentNavigation.findNavController(self).navigateUp();
                return;

            case 1:
                BaseDialogFragment.popBack(self);
                return;

            case 2:
                // getString needs the fragment attached; if the runnable runs after detach it
                // throws IllegalStateException.
                BaseFragment2.showMessage(self, self.getString(R.string.token_expire));
                return;

            case 3:
                // Kinds 3 to 5 differ only in the string resource shown.
                String msgStr = self.getString(R.string.need_set_credit_to_buy_tickets);
                BaseFragment2.showMessage(self, msgStr);
                return;

            case 4:
                String strMsg = self.getString(R.string.need_set_credit_error_unknown);
                BaseFragment2.showMessage(self, strMsg);
                return;

            case 5:
                String msgErr = self.getString(R.string.need_set_credit_error_suspended);
                BaseFragment2.showMessage(self, msgErr);
                return;
        }
        BaseDialogFragment.popBack(self);

    }
}
