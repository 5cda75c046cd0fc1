/*
 * Pushes one string from the demand fragment either into the page, by calling a window function,
 * or into one of the demand view model's values, depending on mode. Modes 0 to 2 build a script
 * and evaluate it in the web view. Mode 0 inserts the text unchanged, while modes 1 and 2 first
 * parse it as a JSON object, so invalid text throws JSONException when run. Mode 3 sets myTicket,
 * 4 route, 5 favorites, and any other value mapTicket. DemandObserver posts modes 1 and 2 for bus
 * stop updates.
 */
package app.web;

import android.webkit.WebView;

import org.json.JSONObject;

import logging.Logger;
import logging.LoggerHolder;

import kotlin.jvm.internal.Intrinsics;

public final class WebScriptRunnable implements Runnable {
    public final String argument;
    public final DemandWebViewFragment owner;
    // Selects which script or view model update run() performs.
    public final int mode;

    public WebScriptRunnable(DemandWebViewFragment fragment, String str, int i) {
        this.mode = i;
        this.owner = fragment;
        this.argument = str;
    }

    /**
     * Both constructors set the same three fields; they differ only in argument order.
     */
    public WebScriptRunnable(String str, DemandWebViewFragment fragment, int i) {
        this.mode = i;
        this.argument = str;
        this.owner = fragment;
    }

    @Override
    public final void run() {
        try {
            DemandWebViewFragment fragment = this.owner;
            String str = this.argument;
            int i = this.mode;
            if (i == 0) {
                int index = DemandWebViewFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(str, "$data");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The data goes into the script unparsed, so it must already be a valid JavaScript
                // expression, for example a JSON object literal.
                String tagText = "window.jcSetDemandReservationInfo(" + str + ");";
                Logger logger = LoggerHolder.logger;
                Object[] args = new Object[0];
                logger.getClass();
                Logger.log(args);

                WebView webView = fragment.webView;
                if (webView != null) {
                    webView.evaluateJavascript(tagText, null);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            } else if (i == 1) {
                int index = DemandWebViewFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(str, "$latLng");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Parsing and then concatenating reserializes the text: input { "a" : 1 } reaches
                // the page as {"a":1}. Parsing also rejects anything that is not a single JSON
                // object.
                String tagText = "window.jcSetShotlBusStop(" + new JSONObject(str) + ");";
                Logger logger = LoggerHolder.logger;
                Object[] args = new Object[0];
                logger.getClass();
                Logger.log(args);

                WebView webView = fragment.webView;
                if (webView != null) {
                    webView.evaluateJavascript(tagText, null);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            } else if (i == 2) {
                int index = DemandWebViewFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(str, "$name");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Works like mode 1, but calls jcSetBusStop.
                String tagText = "window.jcSetBusStop(" + new JSONObject(str) + ");";
                Logger logger = LoggerHolder.logger;
                Object[] args = new Object[0];
                logger.getClass();
                Logger.log(args);

                WebView webView = fragment.webView;
                if (webView != null) {
                    webView.evaluateJavascript(tagText, null);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            } else if (i == 3) {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(str, "$name");
                int index = DemandWebViewFragment.defaultIndex;
                fragment.getDemandViewModel().myTicket.setValue(str);
            } else if (i == 4) {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(str, "$type");
                int index = DemandWebViewFragment.defaultIndex;
                fragment.getDemandViewModel().route.setValue(str);
            } else if (i != 5) {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(str, "$location");
                int index = DemandWebViewFragment.defaultIndex;
                fragment.getDemandViewModel().mapTicket.setValue(str);
            } else {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(str, "$post");
                int index = DemandWebViewFragment.defaultIndex;
                fragment.getDemandViewModel().favorites.setValue(str);
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as JSONException from modes 1 and 2 leave run() unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
