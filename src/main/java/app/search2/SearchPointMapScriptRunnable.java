/*
 * Pushes map view model state into the map page, or refreshes the header, depending on the action
 * number. Actions 0 to 2 each build a script call from a LiveData value and evaluate it in the
 * WebView. Any other value calls updateHeader; ncNearbySearch posts action 3 for that case.
 */
package app.search2;

import android.webkit.WebView;

import jp.elvorio.emot.ui.home.search.point.SearchPointMapDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SearchPointMapScriptRunnable implements Runnable {
    public final int action;
    public final SearchPointMapDialogFragment fragment;

    public SearchPointMapScriptRunnable(SearchPointMapDialogFragment searchPointMapDialogFragment, int action) {
        this.action = action;
        this.fragment = searchPointMapDialogFragment;
    }

    @Override
    public final void run() {
        int action = this.action;
        SearchPointMapDialogFragment searchPointMapDialogFragment = this.fragment;
        switch (action) {
            case 0: {
                int defaultValue = SearchPointMapDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(searchPointMapDialogFragment, "this$0");
                WebView webView = searchPointMapDialogFragment.webView;
                if (webView != null) {
                    // The busMode value is inserted as its string form without quotes, so it must
                    // print as valid JavaScript. A null value becomes the literal null.
                    webView.evaluateJavascript("window.jcSetPlaceInfo(" + searchPointMapDialogFragment.getMapViewModel().busMode.getValue() + ");", null);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            }
            case 1: {
                int defaultValue = SearchPointMapDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(searchPointMapDialogFragment, "this$0");
                WebView webView = searchPointMapDialogFragment.webView;
                if (webView != null) {
                    // Unlike the other calls, the portName value is wrapped in double quotes and
                    // so reaches the page as a JavaScript string. A value "x" gives
                    // window.jcSetMode("x");.
                    webView.evaluateJavascript("window.jcSetMode(\"" + ((String) searchPointMapDialogFragment.getMapViewModel().portName.getValue()) + "\");", null);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            }
            case 2: {
                int defaultValue = SearchPointMapDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(searchPointMapDialogFragment, "this$0");
                WebView webView = searchPointMapDialogFragment.webView;
                if (webView != null) {
                    // port holds the searchParams published by click action 0, so the page
                    // receives them as the nearby-search argument.
                    webView.evaluateJavascript("window.jcNearbySearch(" + searchPointMapDialogFragment.getMapViewModel().port.getValue() + ");", null);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            }
            default: {
                Intrinsics.checkNotNullParameter(searchPointMapDialogFragment, "this$0");
                int defaultValue = SearchPointMapDialogFragment.DEFAULT_VALUE;
                // Reached with action 3, after ncNearbySearch has filled in titleText and
                // subtitleText.
                searchPointMapDialogFragment.updateHeader();
                return;
            }
        }
    }
}
