package credit;

import app.dialog.BaseFragment2;
import app.web.DemandWebViewFragment;

import jp.elvorio.emot.R;

/**
 * The reservation's credit state: without a card set, the demand page cannot buy tickets and says so.
 */
public final class CreditSetTask implements Runnable {
    public final DemandWebViewFragment fragment;
    public final boolean creditSet;

    public CreditSetTask(DemandWebViewFragment fragment, boolean creditSet) {
        this.fragment = fragment;
        this.creditSet = creditSet;
    }

    @Override
    public final void run() {
        if (!creditSet) {
            BaseFragment2.showMessage(fragment, fragment.getString(R.string.need_set_credit_to_buy_tickets));
        }
    }
}
