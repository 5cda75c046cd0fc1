/*
 * Runs one of two actions on the rental car fragment with a JSON object. Mode 0 passes the whole
 * object to the page's jcReturnTokens function. Any other mode reads Office.name and sets it as
 * the route view model's error message, but only while the bottom sheet is not expanded. WebBridge
 * posts mode 0 after a token refresh.
 */
package app.web;

import android.webkit.WebView;

import org.json.JSONObject;

import app.ui.binding.BottomSheetWebBaseBinding;

import kotlin.jvm.internal.Intrinsics;

public final class TokenReturnTask implements Runnable {
    public final RentalCarWebFragment host;
    public final JSONObject tokens;
    // Selects which action run() performs.
    public final int mode;

    public TokenReturnTask(RentalCarWebFragment fragment, JSONObject jsonObject, int i) {
        this.mode = i;
        this.host = fragment;
        this.tokens = jsonObject;
    }

    @Override
    public final void run() {
        try {
            RentalCarWebFragment fragment = this.host;
            JSONObject officeJson = this.tokens;
            int i = this.mode;
            if (i == 0) {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(officeJson, "$tokenObj");
                WebView webView = fragment.webView;
                if (webView != null) {
                    // The JSONObject is concatenated through toString, so the script receives
                    // compact JSON text as an object literal. The null callback means the script's
                    // return value is ignored.
                    webView.evaluateJavascript("window.jcReturnTokens(" + officeJson + ");", null);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            } else {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BottomSheetWebBaseBinding webFragmentBinding = fragment.binding;
                if (webFragmentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (!webFragmentBinding.expanded) {
                    // getJSONObject and getString throw JSONException if Office or its name is
                    // missing; the catch below passes that exception on.
                    JSONObject officeObj = officeJson.getJSONObject("Office");
                    SearchViewModel routeViewModel = fragment.getRouteViewModel();
                    String string = officeObj.getString("name");
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    routeViewModel.errorMessage.setValue(string);
                }
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves run() as the same object without being
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
