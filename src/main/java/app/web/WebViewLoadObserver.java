/*
 * Observes Boolean LiveData for a CarShareWebFragment, with kind choosing the branch. Kind 0 hands
 * each value to a VisibilityRunnable of variant 6, posted on the fragment's mainHandler. Any other
 * kind, when the value turns true while the fragment's loaded flag is false, sets up the
 * fragment's WebView and loads the car-share page. This setup stores the UserManager2 and
 * BookingRequest instances on the fragment and marks the binding as loading. It then installs the
 * clients, settings and JavaScript bridge, loads the page and requests focus. Setup throws if
 * binding or webView is unset, and the loaded flag records every value, so a false re-arms the
 * setup.
 */
package app.web;

import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import api.UserManager2;
import app.api.callback.BookingRequest;
import app.credit.MapWebViewClient;
import app.ui.binding.WebLayoutBinding;
import app.ui.binding.WebLayoutBindingImpl;

import jp.elvorio.emot.R;

import logging.Logger;
import logging.LoggerHolder;

import tasks.VisibilityRunnable;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewLoadObserver implements Observer<Object> {
    /**
     * 0 selects the visibility branch, and any other value selects the page-setup branch.
     */
    public final int kind;
    public final CarShareWebFragment fragment;

    public WebViewLoadObserver(CarShareWebFragment carShareWebFragment, int kind) {
        this.kind = kind;
        this.fragment = carShareWebFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                // A null value throws NullPointerException on unboxing, so writers must store a
                // Boolean.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                CarShareWebFragment carShareWebFragment = this.fragment;
                int carShareNone = CarShareWebFragment.NONE;
                Intrinsics.checkNotNullParameter(carShareWebFragment, "this$0");
                LoggerHolder.logger.getClass();
                Logger.log(new Object[0]);
                // The value is passed along unchanged; posting defers the visibility change to a
                // later message on the main handler.
                carShareWebFragment.mainHandler.post(new VisibilityRunnable(carShareWebFragment, booleanValue, 6));
                return;
            default:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                CarShareWebFragment carShareWebFragment2 = this.fragment;
                int carShareNoneValue = CarShareWebFragment.NONE;
                Intrinsics.checkNotNullParameter(carShareWebFragment2, "this$0");
                // Setup runs when the value turns true after false, or on the first true; repeated
                // trues do nothing.
                if (!carShareWebFragment2.loaded && booleanValue2) {
                    FragmentActivity requireActivity = carShareWebFragment2.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                    // Both instances are stored on the fragment before the page is loaded.
                    carShareWebFragment2.userManager = UserManager2.getInstance(requireActivity);
                    FragmentActivity requireActivity2 = carShareWebFragment2.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                    carShareWebFragment2.bookingRequest = BookingRequest.getInstance(requireActivity2);
                    WebLayoutBinding binding = carShareWebFragment2.binding;
                    if (binding != null) {
                        // The cast throws ClassCastException if the binding is some other
                        // implementation.
                        WebLayoutBindingImpl bindingImpl = (WebLayoutBindingImpl) binding;
                        // loading is set and the binding is flagged dirty under its lock before
                        // the rebind request, so the rebind picks up the new value.
                        bindingImpl.loading = true;
                        synchronized (bindingImpl) {
                            bindingImpl.dirtyFlags |= 2L;
                        }
                        // The notify and rebind come after the dirty flag is set, so the rebind
                        // sees loading as true.
                        bindingImpl.notifyLoadingChanged();
                        bindingImpl.requestRebind();
                        WebView webView = carShareWebFragment2.webView;
                        if (webView != null) {
                            // Installed before loadUrl, so this client receives the callbacks for
                            // the first page load.
                            webView.setWebViewClient(new MapWebViewClient(carShareWebFragment2, 8));
                            WebView webView2 = carShareWebFragment2.webView;
                            if (webView2 != null) {
                                webView2.setWebChromeClient(new WebChromeClient());
                                WebView webView3 = carShareWebFragment2.webView;
                                if (webView3 != null) {
                                    // DOM storage gives the page localStorage and sessionStorage.
                                    webView3.getSettings().setDomStorageEnabled(true);
                                    WebView webView4 = carShareWebFragment2.webView;
                                    if (webView4 != null) {
                                        webView4.getSettings().setJavaScriptEnabled(true);
                                        WebView webView5 = carShareWebFragment2.webView;
                                        if (webView5 != null) {
                                            // Fixes the page's text zoom at 100 percent.
                                            webView5.getSettings().setTextZoom(100);
                                            WebView webView6 = carShareWebFragment2.webView;
                                            if (webView6 != null) {
                                                // The bridge is exposed under the android string,
                                                // the same value sent as the platform in the query.
                                                // It is added before loadUrl because WebView injects
                                                // such objects only on the next page load.
                                                webView6.addJavascriptInterface(new WebNativeBridge(carShareWebFragment2), carShareWebFragment2.getString(R.string.android));
                                                // Same query form as the ticket pages: the language
                                                // key set to ja and the platform key set to the
                                                // android string, all read from resources.
                                                String builder = Uri.parse("https://app.sample-host.example/index.html#/car-share/index").buildUpon().toString() + "?" + carShareWebFragment2.getString(R.string.language) + "=ja&" + carShareWebFragment2.getString(R.string.platform) + "=" + carShareWebFragment2.getString(R.string.android);
                                                WebView webView7 = carShareWebFragment2.webView;
                                                if (webView7 != null) {
                                                    webView7.loadUrl(builder);
                                                    WebView webView8 = carShareWebFragment2.webView;
                                                    if (webView8 != null) {
                                                        // 130 is View.FOCUS_DOWN, the focus direction passed
                                                        // to requestFocus.
                                                        webView8.requestFocus(130);
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("webView");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("webView");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("webView");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("webView");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("webView");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("webView");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Recorded for every value, including false, and a false lets a later true run the
                // setup again.
                carShareWebFragment2.loaded = booleanValue2;
                return;
        }
    }
}
