package app.web;

import android.webkit.WebView;

import java.util.Objects;

import jp.elvorio.emot.R;
import app.logging.Logger;
import app.ui.binding.BottomSheetWebBaseBinding;

/**
 * Runs one of several small steps for the rental-car web fragment, chosen by kind. Kind 0 checks
 * that the sheet is not expanded and then posts kind 1 rather than running it inline. Kind 1
 * passes the web view model's loading value to window.jcSetRentalCarInfo. Kind 2 sets result to
 * TRUE and kind 4 refreshes the fragment. Kind 3 and any other value show the system error
 * message.
 */
public final class WebUpdateTask implements Runnable {

    public final int kind;
    public final RentalCarWebFragment fragment;

    public WebUpdateTask(RentalCarWebFragment this$0, int kind) {
        this.kind = kind;
        this.fragment = this$0;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                int i = RentalCarWebFragment.REQUEST_CODE;
                RentalCarWebFragment this$0 = this.fragment;
                BottomSheetWebBaseBinding binding = this$0.binding;
                // When the binding is expanded, nothing is sent to the page.
                if (!binding.expanded) {
                    Objects.toString(this$0.getWebViewModel().loading.getValue());
                    Logger.log(new Object[0]);
                    this$0.mainHandler.post(new WebUpdateTask(this$0, 1));
                }
                return;
            }
            case 1: {
                int i = RentalCarWebFragment.REQUEST_CODE;
                RentalCarWebFragment this$1 = this.fragment;
                WebView webView = this$1.webView;
                // The value is joined in as text, so a null loading value becomes the literal null
                // in the script call.
                webView.evaluateJavascript("window.jcSetRentalCarInfo(" + this$1.getWebViewModel().loading.getValue() + ");", null);
                return;
            }
            case 2: {
                RentalCarWebFragment this$2 = this.fragment;
                int i = RentalCarWebFragment.REQUEST_CODE;
                // result receives a Boolean here, while other code in this package also stores
                // JSON in a view model result field.
                this$2.getWebViewModel().result.setValue(Boolean.TRUE);
                return;
            }
            case 3: {
                RentalCarWebFragment this$3 = this.fragment;
                this$3.showMessage(this$3.getString(R.string.system_error_message));
                return;
            }
            case 4: {
                RentalCarWebFragment this$4 = this.fragment;
                this$4.refresh();
                return;
            }
            // Any kind above 4 falls back to the same error message as kind 3.
            default: {
                RentalCarWebFragment this$5 = this.fragment;
                this$5.showMessage(this$5.getString(R.string.system_error_message));
            }
        }
    }
}
