/*
 * Receives calls from the web page in the dialog's WebView and turns them into dialog actions.
 * Methods marked @JavascriptInterface run on a thread other than the main one, so UI work is
 * wrapped in a DialogActionRunnable and posted to the dialog's handler. Token requests instead go
 * straight to the user manager with an ErrorHandler. Error codes from the page map to fixed
 * actions, and a purchase logs an event before the ticket store is opened.
 */
package app.belteno.dialog;

import android.os.Bundle;
import android.webkit.JavascriptInterface;

import api.UserManager2;

import app.dialog.BaseFragment2;
import app.ticket.ui.ErrorHandler;

import jp.elvorio.emot.R;
import jp.elvorio.emot.model.firebase.Event;
import jp.elvorio.emot.ui.home.search.dialog.AssignBelteNoDialog;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class WebBridge {
   public final AssignBelteNoDialog dialog;

   public WebBridge(AssignBelteNoDialog dialog) {
      this.dialog = dialog;
   }

   @JavascriptInterface
   public final void ncReturnWeb(String json) {
      Intrinsics.checkNotNullParameter(json, "json");
      vk.a_2 logger = vk.b_2.a;
      "ncReturnWeb ".concat(json);
      Object[] args = new Object[]{};
      logger.getClass();
      vk.a_2.b(args);
      AssignBelteNoDialog target = this.dialog;
      // The json text is checked for null but not otherwise read; both ncReturnWeb overloads end
      // in the same event, through modes 1 and 8.
      target.handler.post(new DialogActionRunnable(target, 1));
   }

   @JavascriptInterface
   public final void ncReturnWeb() {
      vk.a_2 logger = vk.b_2.a;
      Object[] args = new Object[]{};
      logger.getClass();
      vk.a_2.b(args);
      AssignBelteNoDialog target = this.dialog;
      target.handler.post(new DialogActionRunnable(target, 8));
   }

   @JavascriptInterface
   public final void ncErrorWeb(String errorMessage) {
      Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
      vk.a_2 logger = vk.b_2.a;
      "ncErrorWeb : ".concat(errorMessage);
      Object[] args = new Object[]{};
      logger.getClass();
      vk.a_2.b(args);
      AssignBelteNoDialog target = this.dialog;
      // Each error code reported by the page maps to one dialog action.
      switch(errorMessage.hashCode()) {
      case -1334246586:
         if (!errorMessage.equals("E00000001")) {
            return;
         }

         target.handler.post(new DialogActionRunnable(target, 2));
         return;
      case -1334246585:
         if (!errorMessage.equals("E00000002")) {
            return;
         }

         // Calls requestTokens with the same ErrorHandler arguments as ncRequestTokens, instead of
         // posting a runnable.
         target.getUserManager().requestTokens(new ErrorHandler(true, target, 9));
         return;
      case -1334246584:
         if (!errorMessage.equals("E00000003")) {
            return;
         }

         target.handler.post(new DialogActionRunnable(target, 3));
         return;
      case -1334246583:
         if (!errorMessage.equals("E00000004")) {
            return;
         }

         target.handler.post(new DialogActionRunnable(target, 6));
         return;
      case -1334246582:
         if (!errorMessage.equals("E00000005")) {
            return;
         }

         target.handler.post(new DialogActionRunnable(target, 7));
         return;
      case -1334246553:
         if (!errorMessage.equals("E00000013")) {
            return;
         }

         target.handler.post(new DialogActionRunnable(target, 4));
         return;
      case -1334246522:
         if (!errorMessage.equals("E00000023")) {
            return;
         }

         target.handler.post(new DialogActionRunnable(target, 5));
         return;
      case -1333969531:
         // E00009999 shows the system error on the main thread; any code not listed is ignored.
         if (errorMessage.equals("E00009999")) {
            target.handler.post(() -> BaseFragment2.showMessage(target, target.getString(R.string.system_error_message)));
         }
      default:
      }
   }

   @JavascriptInterface
   public final void ncCloseWeb() {
      vk.a_2 logger = vk.b_2.a;
      Object[] args = new Object[]{};
      logger.getClass();
      vk.a_2.b(args);
      AssignBelteNoDialog target = this.dialog;
      // Closing pops the dialog from the back stack, on the handler rather than on this calling
      // thread.
      target.handler.post(new DialogActionRunnable(target, 0));
   }

   @JavascriptInterface
   public final void ncRequestTokens() {
      vk.a_2 logger = vk.b_2.a;
      Object[] args = new Object[]{};
      logger.getClass();
      vk.a_2.b(args);
      this.dialog.getUserManager().requestTokens(new ErrorHandler(true, this.dialog, 9));
   }

   @JavascriptInterface
   public final void ncBuyTicket(String json) throws JSONException {
      Intrinsics.checkNotNullParameter(json, "json");
      vk.a_2 logger = vk.b_2.a;
      "ncBuyTicket : ".concat(json);
      Object[] args = new Object[]{};
      logger.getClass();
      vk.a_2.b(args);
      // Throws JSONException if master_book_id is missing or not an integer, before any event is
      // logged or anything is posted; for {"master_book_id": 42}, the event bundle carries "42".
      int masterBookId = (new JSONObject(json)).getInt("master_book_id");
      Bundle bundle = new Bundle();
      bundle.putString(Event.MASTER_BOOK_ID.getValue(), String.valueOf(masterBookId));
      String eventName = Event.TICKETSTORE_PURCHASE.getValue();
      AssignBelteNoDialog target = this.dialog;
      target.logEvent(bundle, eventName);
      // Runs mode 9 on the handler only after logEvent has been called with the id bundle.
      target.handler.post(new DialogActionRunnable(target, 9));
   }
}
