/*
 * Runs one fixed or view-model-built script on the owner fragment's WebView, chosen by the action
 * number. Actions 0 and 2 read the map view model's busMode and portName when the handler runs,
 * not when the runnable was created. Actions 1, 3, 4 and 5 send constant scripts, and
 * LiveDataObserver posts action 4 for a ready map-center request and action 5 for a demand close.
 * Any other action leaves the WebView alone and posts a new action-3 instance instead.
 */
package app.map.bridge;

import android.webkit.WebView;

import app.logging.Logger;
import app.logging.LoggerHolder;

import kotlin.jvm.internal.Intrinsics;

public final class MapScriptRunnable implements Runnable {
    public final int action;
    public final MapWebViewFragment owner;

    public MapScriptRunnable(int action, MapWebViewFragment owner) {
        super();
        this.action = action;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {

        int action = this.action;
        MapWebViewFragment owner = this.owner;
        // The action is fixed at construction, so one instance always sends the same kind of
        // script.
        switch (action) {
            case 0: {
                int i = MapWebViewFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                StringBuilder sb = new StringBuilder("window.jcSetPlaceInfo(");
                // The JSON value is inlined through its toString. An unset value appends the text
                // null, which gives window.jcSetPlaceInfo(null);.
                sb.append(owner.getMapViewModel().busMode.getValue());
                sb.append(");");
                WebView webView = owner.webView;
                // Each case throws if the late-initialized webView is still unset, so the throw
                // null after the helper never runs.
                if (webView != null) {
                    webView.evaluateJavascript(sb.toString(), null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
                }
            }
            case 1: {
                int i = MapWebViewFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                WebView webView = owner.webView;
                if (webView != null) {
                    webView.evaluateJavascript("window.jcSetDbsModeCycRoute();", null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
                }
            }
            case 2: {
                int i = MapWebViewFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                StringBuilder sb = new StringBuilder("window.jcSetMode(\"");
                // portName is wrapped in double quotes, so a mode of bus yields
                // window.jcSetMode("bus"); and an unset value yields the string "null".
                sb.append((String) owner.getMapViewModel().portName.getValue());
                sb.append("\");");
                WebView webView = owner.webView;
                if (webView != null) {
                    webView.evaluateJavascript(sb.toString(), null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
                }
            }
            case 3: {
                int i = MapWebViewFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Logger logger = LoggerHolder.logger;
                Object[] args = new Object[0];
                logger.getClass();
                Logger.d(args);
                WebView webView = owner.webView;
                if (webView != null) {
                    // The version string sent to the page is this literal; nothing in this method
                    // reads it from anywhere else.
                    webView.evaluateJavascript("window.jcAppVersion('2.8.10');", null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
                }
            }
            case 4: {
                int i = MapWebViewFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                WebView webView = owner.webView;
                if (webView != null) {
                    webView.evaluateJavascript("window.jcRequestMapCenter();", null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
                }
            }
            case 5: {
                int i = MapWebViewFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Logger logger = LoggerHolder.logger;
                Object[] args = new Object[0];
                logger.getClass();
                Logger.d(args);
                WebView webView = owner.webView;
                if (webView != null) {
                    webView.evaluateJavascript("window.jcDemandClose();", null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
                }
            }
            // The action-3 call is put off by one more pass through mainHandler instead of running
            // now.
            default: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.mainHandler.post(new MapScriptRunnable(3, owner));
                return;
            }
        }
    }
}
