/*
 * Holds one action for the belte-no dialog, chosen by mode, to be run later; WebBridge posts these
 * to the dialog's handler. The modes close the dialog, post a TicketObserver event, show one of
 * several messages, or switch the home screen to the ticket store. Mode 6 does nothing, and
 * unknown modes show the system error.
 */
package app.belteno.dialog;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseFragment2;
import app.events.TicketObserver;
import app.home.HomeTopViewModel;
import app.interop.FragmentNavigation;

import org.greenrobot.eventbus.EventBus;

import jp.elvorio.emot.R;
import jp.elvorio.emot.ui.home.search.dialog.AssignBelteNoDialog;

import kotlin.jvm.internal.Intrinsics;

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
         Intrinsics.checkNotNullParameter(this.dialog, "this$0");
         // Popping the dialog off the navigation back stack closes it.
         FragmentNavigation.findNavController(this.dialog).popBackStack();
         return;
      case 1:
         Intrinsics.checkNotNullParameter(this.dialog, "this$0");
         // Modes 1 and 8 do the same thing; WebBridge uses 1 for ncReturnWeb with data and 8 for
         // the version without.
         EventBus.getDefault().post(new TicketObserver());
         return;
      case 2:
         Intrinsics.checkNotNullParameter(this.dialog, "this$0");
         // Same message as the default case; WebBridge uses this mode for E00000001.
         BaseFragment2.showMessage(this.dialog, this.dialog.getString(R.string.system_error_message));
         return;
      case 3:
         Intrinsics.checkNotNullParameter(this.dialog, "this$0");
         // Modes 3, 4 and 5 differ only in which string resource is shown.
         String ticketsMessage = this.dialog.getString(R.string.need_set_credit_to_buy_tickets);
         Intrinsics.checkNotNullExpressionValue(ticketsMessage, "getString(...)");
         BaseFragment2.showMessage(this.dialog, ticketsMessage);
         return;
      case 4:
         Intrinsics.checkNotNullParameter(this.dialog, "this$0");
         String unknownMessage = this.dialog.getString(R.string.need_set_credit_error_unknown);
         Intrinsics.checkNotNullExpressionValue(unknownMessage, "getString(...)");
         BaseFragment2.showMessage(this.dialog, unknownMessage);
         return;
      case 5:
         Intrinsics.checkNotNullParameter(this.dialog, "this$0");
         String suspendedMessage = this.dialog.getString(R.string.need_set_credit_error_suspended);
         Intrinsics.checkNotNullExpressionValue(suspendedMessage, "getString(...)");
         BaseFragment2.showMessage(this.dialog, suspendedMessage);
         return;
      case 6:
         Intrinsics.checkNotNullParameter(this.dialog, "this$0");
         // E00000004 ends a refresh; this dialog shows no refresh state, so nothing changes.
         return;
      case 7:
         Intrinsics.checkNotNullParameter(this.dialog, "this$0");
         BaseFragment2.showMessage(this.dialog, this.dialog.getString(R.string.token_expire));
         return;
      case 8:
         Intrinsics.checkNotNullParameter(this.dialog, "this$0");
         EventBus.getDefault().post(new TicketObserver());
         return;
      // The view model is scoped to the activity, so the home screen sees this value;
      // LiveData.setValue is allowed only on the main thread, so this mode must be run there.
      case 9:
         Intrinsics.checkNotNullParameter(this.dialog, "this$0");
         // The home screen switches to the ticket store.
         new ViewModelProvider(this.dialog.requireActivity()).get(HomeTopViewModel.class).ticketStoreEvent.setValue(Boolean.TRUE);
         return;
      default:
         Intrinsics.checkNotNullParameter(this.dialog, "this$0");
         BaseFragment2.showMessage(this.dialog, this.dialog.getString(R.string.system_error_message));
      }
   }
}
