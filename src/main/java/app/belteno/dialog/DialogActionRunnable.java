package app.belteno.dialog;

import android.content.Context;

import app.dialog.BaseDialogFragment;
import app.events.TicketObserver;
import app.ticketstore.TicketStoreNavigator;

import jp.elvorio.emot.R;
import jp.elvorio.emot.ui.home.search.dialog.AssignBelteNoDialog;

import app.coroutine.l0_2;

/**
 * One runnable for every dialog action, picked by mode. WebBridge posts these to the dialog's
 * handler so the work runs on that handler's thread, not on the thread that calls
 * JavascriptInterface methods. Mode numbers must stay in step with WebBridge.
 */
public final class DialogActionRunnable implements Runnable {
   public final int mode;
   public final AssignBelteNoDialog dialog;

   public DialogActionRunnable(AssignBelteNoDialog dialog, int mode) {
       this.mode = mode;
      this.dialog = dialog;
   }

   @Override
   public final void run() {
      switch (this.mode) {
      case 0:
         l0_2.i(this.dialog, "this$0");
         a5.q_2.W(this.dialog).p();
         return;
      case 1:
         l0_2.i(this.dialog, "this$0");
         // Modes 1 and 8 post the same event.
         pk.d_2.b().e(new TicketObserver());
         return;
      case 2:
         l0_2.i(this.dialog, "this$0");
         BaseDialogFragment.showError(this.dialog);
         return;
      case 3:
         l0_2.i(this.dialog, "this$0");
         String ticketsMessage = this.dialog.getString(R.string.need_set_credit_to_buy_tickets);
         l0_2.h(ticketsMessage, "getString(...)");
         BaseDialogFragment.showMessage(this.dialog, ticketsMessage);
         return;
      case 4:
         l0_2.i(this.dialog, "this$0");
         String unknownMessage = this.dialog.getString(R.string.need_set_credit_error_unknown);
         l0_2.h(unknownMessage, "getString(...)");
         BaseDialogFragment.showMessage(this.dialog, unknownMessage);
         return;
      case 5:
         l0_2.i(this.dialog, "this$0");
         String suspendedMessage = this.dialog.getString(R.string.need_set_credit_error_suspended);
         l0_2.h(suspendedMessage, "getString(...)");
         BaseDialogFragment.showMessage(this.dialog, suspendedMessage);
         return;
      case 6:
         l0_2.i(this.dialog, "this$0");
         BaseDialogFragment.setRefreshing(this.dialog, false);
         return;
      case 7:
         l0_2.i(this.dialog, "this$0");
         this.dialog.handleWebError();
         return;
      case 8:
         l0_2.i(this.dialog, "this$0");
         pk.d_2.b().e(new TicketObserver());
         return;
      case 9:
         l0_2.i(this.dialog, "this$0");
         Context context = this.dialog.requireContext();
         l0_2.h(context, "requireContext(...)");
         (new TicketStoreNavigator(context)).open(this.dialog.getId());
         return;
      default:
         // Unknown modes fall back to the same error display as mode 2.
         l0_2.i(this.dialog, "this$0");
         BaseDialogFragment.showError(this.dialog);
      }
   }
}
