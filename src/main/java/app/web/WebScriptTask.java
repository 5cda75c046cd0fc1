package app.web;

import android.webkit.WebView;

import app.ui.binding.WebLayoutBinding;

import org.json.JSONObject;

/**
 * Runs one of two script-side steps for the car-share web fragment. Kind 0 passes a token JSON
 * object to the page's window.jcReturnTokens. Any other kind copies Station.Name from the JSON
 * into the route view model's stationName, unless the binding is loading.
 */
public final class WebScriptTask implements Runnable {

    public final int kind;
    public final CarShareWebFragment fragment;
    public final JSONObject json;

    public WebScriptTask(CarShareWebFragment fragment, JSONObject json, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.json = json;
    }

    @Override
    public final void run() {
        try {
            switch (kind) {
                case 0: {
                    CarShareWebFragment this$0 = this.fragment;
                    JSONObject tokenObj = this.json;
                    WebView webView = this$0.webView;
                    // A JSONObject prints as a JSON literal, which is also a valid JavaScript
                    // object expression, so it can be spliced into the call; the null callback
                    // discards the script's result.
                    webView.evaluateJavascript("window.jcReturnTokens(" + tokenObj + ");", null);
                    return;
                }
                default:
                    CarShareWebFragment this$0_ = this.fragment;
                    JSONObject obj = this.json;
                    WebLayoutBinding binding = this$0_.binding;
                    // While the binding reports loading, the station name is left untouched.
                    if (!binding.loading) {
                        // getJSONObject and getString throw JSONException when Station or Name is
                        // missing, and rethrow passes that out of run.
                        JSONObject jsonData = obj.getJSONObject("Station");
                        this$0_.getRouteViewModel().stationName.setValue(jsonData.getString("Name"));
                    }
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // Rethrows checked exceptions such as JSONException without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
