/*
 * Turns an integer into a one-argument call on the map page and runs it in the owner fragment's
 * WebView. Action 0 calls window.jcSetDemandIndex, and every other action calls
 * window.jcSetBusMode. LiveDataObserver creates action 0 in its case 14 and action 1 in its case
 * 7, and posts the instance through the fragment's mainHandler.
 */
package app.map.bridge;

import android.webkit.WebView;

import app.logging.Logger;
import app.logging.LoggerHolder;

import kotlin.jvm.internal.Intrinsics;

public final class IndexScriptRunnable implements Runnable {
    public final int action;
    public final int value;
    public final MapWebViewFragment owner;

    public IndexScriptRunnable(int value, MapWebViewFragment owner, int action) {
        super();
        this.action = action;
        this.value = value;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        int value = this.value;
        MapWebViewFragment owner = this.owner;
        switch (action) {
            case 0: {
                int i = MapWebViewFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // The integer is appended as a bare number, so value 3 gives the script
                // window.jcSetDemandIndex(3);.
                StringBuilder sb = new StringBuilder("window.jcSetDemandIndex(");
                sb.append(value);
                sb.append(");");
                Logger logger = LoggerHolder.logger;
                Object[] args = new Object[0];
                logger.getClass();
                Logger.d(args);
                WebView webView = owner.webView;
                // A null webView means the fragment's late-initialized property is not set yet.
                // The Kotlin helper then throws, so the throw null after it is never reached.
                if (webView != null) {
                    webView.evaluateJavascript(sb.toString(), null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
                }
            }

            // Every action other than 0 ends up here.
            default: {
                int i = MapWebViewFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                StringBuilder sb = new StringBuilder("window.jcSetBusMode(");
                sb.append(value);
                sb.append(");");
                String script = sb.toString();

                Logger logger = LoggerHolder.logger;
                Object[] args = new Object[0];
                logger.getClass();
                Logger.d(args);
                WebView webView = owner.webView;
                if (webView != null) {
                    webView.evaluateJavascript(script, null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
                }
            }

        }
    }
}
