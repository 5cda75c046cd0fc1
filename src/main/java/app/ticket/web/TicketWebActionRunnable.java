package app.ticket.web;

import app.dialog.BaseDialogFragment;
import app.interop.FragmentNavigation;

import jp.elvorio.emot.R;
import jp.elvorio.emot.ui.ticket.TicketWebPageFragment;

/**
 * UI actions posted to the main thread by the web page bridge. Kinds 0 to 5 cover leaving, popping
 * back, finishing the purchase and three credit alerts.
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
        switch (this.kind) {
            case 0:
                FragmentNavigation.navController(self).navigateUp();
                return;

            case 1:
                BaseDialogFragment.popBack(self);
                return;

            case 2:
                self.finishPurchase();
                return;

            case 3:
                String msgStr = self.getString(R.string.need_set_credit_to_buy_tickets);
                BaseDialogFragment.showAlert(self, msgStr);
                return;

            case 4:
                String strMsg = self.getString(R.string.need_set_credit_error_unknown);
                BaseDialogFragment.showAlert(self, strMsg);
                return;

            case 5:
                String msgErr = self.getString(R.string.need_set_credit_error_suspended);
                BaseDialogFragment.showAlert(self, msgErr);
                return;
        }
        // Kinds above 5 pop back, the same as kind 1.
        BaseDialogFragment.popBack(self);

    }
}
