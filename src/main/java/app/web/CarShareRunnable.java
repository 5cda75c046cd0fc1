/*
 * Runs one action on a CarShareWebFragment, chosen by kind. Kind 0 calls the page's
 * window.jcSetCarShareInfo with the view model's carShareInfo value. Kinds 1 and 4 dismiss the
 * fragment's message, kind 2 reloads the fragment, and kind 3 sets loadedState to true. Any other
 * kind checks the binding and, once loading is false, posts a fresh kind 0 task on the fragment's
 * mainHandler. Kind 0 throws if webView is unset, and the default branch throws if binding is
 * unset.
 */
package app.web;

import android.webkit.WebView;

import app.dialog.BaseFragment2;
import app.ui.binding.WebLayoutBinding;

import java.util.Objects;

import logging.Logger;
import logging.LoggerHolder;

import kotlin.jvm.internal.Intrinsics;

public final class CarShareRunnable implements Runnable {
    /**
     * Picks the branch in run(): 0 to 4 each have their own case, and any other value takes the
     * default branch.
     */
    public final int kind;
    /**
     * The fragment every branch acts on; it is checked for null only when run() executes, not when
     * the task is built.
     */
    public final CarShareWebFragment fragment;

    public CarShareRunnable(CarShareWebFragment carShareWebFragment, int kind) {
        this.kind = kind;
        this.fragment = carShareWebFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CarShareWebFragment carShareWebFragment = this.fragment;
                int none = CarShareWebFragment.NONE;
                Intrinsics.checkNotNullParameter(carShareWebFragment, "this$0");
                WebView webView = carShareWebFragment.webView;
                if (webView != null) {
                    // The value is joined in by string conversion, so a null value becomes the
                    // text null, and any other value is inserted as-is and must already be a
                    // JavaScript literal. A JSON value {"id":1} gives
                    // window.jcSetCarShareInfo({"id":1}); and the null callback discards the
                    // script's result.
                    webView.evaluateJavascript("window.jcSetCarShareInfo(" + carShareWebFragment.getWebViewModel().carShareInfo.getValue() + ");", null);
                    return;
                }
                // An unset webView throws here instead of skipping the push.
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            case 1:
                CarShareWebFragment carShareWebFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(carShareWebFragment2, "this$0");
                BaseFragment2.dismissMessage(carShareWebFragment2);
                return;
            case 2:
                CarShareWebFragment carShareWebFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(carShareWebFragment3, "this$0");
                carShareWebFragment3.reload();
                return;
            case 3:
                CarShareWebFragment carShareWebFragment4 = this.fragment;
                int noneIndex = CarShareWebFragment.NONE;
                Intrinsics.checkNotNullParameter(carShareWebFragment4, "this$0");
                // LiveData.setValue must run on the main thread, so this kind must be run there.
                carShareWebFragment4.getWebViewModel().loadedState.setValue(Boolean.TRUE);
                return;
            case 4:
                CarShareWebFragment carShareWebFragment5 = this.fragment;
                Intrinsics.checkNotNullParameter(carShareWebFragment5, "this$0");
                BaseFragment2.dismissMessage(carShareWebFragment5);
                return;
            default:
                CarShareWebFragment carShareWebFragment6 = this.fragment;
                Intrinsics.checkNotNullParameter(carShareWebFragment6, "this$0");
                WebLayoutBinding binding = carShareWebFragment6.binding;
                if (binding != null) {
                    // Info is pushed only once the page has loaded (loading is false); while it
                    // loads, this kind does nothing. The push itself runs later as a separately
                    // posted kind 0 task.
                    if (!binding.loading) {
                        Objects.toString(carShareWebFragment6.getWebViewModel().carShareInfo.getValue());
                        LoggerHolder.logger.getClass();
                        Logger.log(new Object[0]);
                        // Posting instead of calling directly queues the push as its own message
                        // on the fragment's handler.
                        carShareWebFragment6.mainHandler.post(new CarShareRunnable(carShareWebFragment6, 0));
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
