/*
 * Gathers the demand fragment's small UI actions into one Runnable, chosen by mode. The actions
 * are: telling the page the app version, resetting to the demand start page, showing an error or
 * credit message, closing the page, and raising the trip flag. Mode 8 only posts mode 0 to the
 * fragment's handler, so the version call runs in a later handler turn.
 */
package app.web;

import android.webkit.WebView;

import jp.elvorio.emot.R;

import app.dialog.BaseFragment2;
import logging.Logger;
import logging.LoggerHolder;

import kotlin.jvm.internal.Intrinsics;

public final class WebActions implements Runnable {
    public final DemandWebViewFragment owner;
    // Selects which action run() performs.
    public final int mode;

    public WebActions(DemandWebViewFragment fragment, int i) {
        this.mode = i;
        this.owner = fragment;
    }

    @Override
    public final void run() {
        DemandWebViewFragment fragment = this.owner;
        int i = this.mode;

        switch (i) {
            case 0:
                int index = DemandWebViewFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Logger logger = LoggerHolder.logger;
                Object[] args = new Object[0];
                logger.getClass();
                Logger.log(args);

                WebView webView = fragment.webView;
                if (webView != null) {
                    // The version is passed to jcAppVersion as a literal in the script. Evaluation
                    // is asynchronous and its result is ignored.
                    webView.evaluateJavascript("window.jcAppVersion('2.8.10');", null);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The reservation id is emptied and the demand result is set to 0 and posted
                // before the start page loads.
                fragment.reservationId = "";
                fragment.demandResult = 0;
                fragment.postDemandResult(0);
                WebView webView2 = fragment.webView;
                if (webView2 != null) {
                    // The start page loads without the language and platform query that
                    // DemandObserver adds on first activation; afterwards trip is set to true.
                    webView2.loadUrl("https://app.example/index.html#/demand/index");
                    fragment.getDemandViewModel().trip.setValue(Boolean.TRUE);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            case 2:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Mode 2 and every unlisted mode show the same generic system error message.
                BaseFragment2.showMessage(fragment, fragment.getString(R.string.system_error_message));
                return;
            case 3:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.closePage();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Modes 4, 5 and 6 each show one of the credit message resources:
                // need_set_credit_to_buy_tickets, need_set_credit_error_unknown and
                // need_set_credit_error_suspended.
                String tag = fragment.getString(R.string.need_set_credit_to_buy_tickets);
                Intrinsics.checkNotNullExpressionValue(tag, "getString(...)");
                BaseFragment2.showMessage(fragment, tag);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String tag2 = fragment.getString(R.string.need_set_credit_error_unknown);
                Intrinsics.checkNotNullExpressionValue(tag2, "getString(...)");
                BaseFragment2.showMessage(fragment, tag2);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String tag3 = fragment.getString(R.string.need_set_credit_error_suspended);
                Intrinsics.checkNotNullExpressionValue(tag3, "getString(...)");
                BaseFragment2.showMessage(fragment, tag3);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                int index3 = DemandWebViewFragment.defaultIndex;
                // Mode 7 sets trip to true without reloading the page, unlike mode 1.
                fragment.getDemandViewModel().trip.setValue(Boolean.TRUE);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.handler.post(new WebActions(fragment, 0));
                return;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BaseFragment2.showMessage(fragment, fragment.getString(R.string.system_error_message));
                return;
        }
    }
}
