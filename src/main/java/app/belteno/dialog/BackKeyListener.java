/*
 * Handles key presses for the dialog's web page in one of two modes chosen at construction, and
 * both modes read the dialog's webView. Mode 0 calls navigateBack() once the page has no history
 * left. Every other mode steps the page back one entry. Each mode returns true only when it acted,
 * so only those back presses are consumed; all other keys, including back key-up, pass on to
 * normal handling.
 */
package app.belteno.dialog;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import jp.elvorio.emot.ui.home.search.dialog.AssignBelteNoDialog;

import kotlin.jvm.internal.Intrinsics;

public final class BackKeyListener implements View.OnKeyListener {
   /**
    * Set once by the creator; only 0 is tested, so any other value takes the default branch.
    */
   public final int mode;
   public final AssignBelteNoDialog dialog;

   public BackKeyListener(AssignBelteNoDialog dialog, int mode) {
       this.mode = mode;
      this.dialog = dialog;
   }

   @Override
   public final boolean onKey(View view, int keyCode, KeyEvent event) {
      boolean consumed = true;
      boolean handled = false;
      // Mode 0 returns true only for a back key-down when the page has no history left.
      // navigateBack() runs only in that case.
      switch (this.mode) {
      case 0: {
         Intrinsics.checkNotNullParameter(this.dialog, "this$0");
         if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            WebView webView = this.dialog.webView;
            if (webView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("webView");
               throw null;
            }

            if (!webView.canGoBack()) {
               handled = true;
            }
         } else {
            handled = false;
         }

         if (handled) {
            this.dialog.navigateBack();
         }
         return handled;
      }

      // Any other mode returns true only for a back key-down while the page can go back, and calls
      // goBack() only in that case.
      default: {
         Intrinsics.checkNotNullParameter(this.dialog, "this$0");
         if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            WebView webView = this.dialog.webView;
            if (webView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("webView");
               throw null;
            }

            if (webView.canGoBack()) {
               handled = consumed;
            } else {
               handled = false;
            }
         } else {
            handled = false;
         }

         // Read again here for every key event in this mode, so even a non-back key throws if
         // webView was never set.
         WebView webView = this.dialog.webView;
         if (webView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
         }

         if (handled) {
            webView.goBack();
         }
         return handled;
      }
      }
   }
}
