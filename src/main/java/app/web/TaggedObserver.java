/*
 * Single LiveData observer for ShareCycleWebViewFragment whose behaviour is chosen by kind, so one
 * class serves several streams with differently typed values. Kind 0 forwards a station JSON to
 * UiTaskRunnable on the main handler. Kind 1 toggles the bottom-sheet drawer state and resizes the
 * WebView. Kind 2 performs WebView setup and the first page load. Kind 3 picks the favourite port
 * mode from the current ticketResult, and any other kind reloads the page after an error flag.
 * Branches that touch the binding or webView throw UninitializedPropertyAccessException when those
 * fields are unset, so the fragment must create its views before these observers fire.
 */
package app.web;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import jp.elvorio.emot.R;
import jp.elvorio.emot.model.home.mode.PortMode;
import jp.elvorio.emot.model.home.mode.ShareCyclePortMode;

import org.json.JSONObject;

import api.UserManager2;
import app.api.callback.BookingRequest;
import app.credit.MapWebViewClient;
import app.ui.binding.BottomSheetBinding4;
import app.ui.binding.LinearWebViewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class TaggedObserver implements androidx.lifecycle.Observer<Object> {
    /**
     * Selects the branch in onChanged. Each branch casts the value to its own type, so an observer
     * must be registered on a stream of the matching type or the cast throws ClassCastException.
     */
    public final int kind;
    public final ShareCycleWebViewFragment owner;

    public TaggedObserver(ShareCycleWebViewFragment shareCycleWebViewFragment, int kind) {
        this.kind = kind;
        this.owner = shareCycleWebViewFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                ShareCycleWebViewFragment fragment = this.owner;
                // The task is posted rather than run inline, so it executes in a later turn of the
                // handler's looper, after this LiveData dispatch returns.
                JSONObject json = (JSONObject) obj;
                vk.a_2.b();
                fragment.mainHandler.post(new UiTaskRunnable(fragment, json, 0));
                return;
            }
            case 1: {
                ShareCycleWebViewFragment fragment = this.owner;
                // Unboxing means a null value throws NullPointerException here; the same holds in
                // kind 2, kind 3 and the default branch.
                boolean drawer = (Boolean) obj;
                vk.a_2.b();
                LinearWebViewBinding linearWebViewBinding = fragment.binding;
                if (linearWebViewBinding != null) {
                    BottomSheetBinding4 bsBinding = (BottomSheetBinding4) linearWebViewBinding;
                    // Flag bit 1 marks the active property dirty. It is set while holding the
                    // binding's monitor, so concurrent updates to dirtyFlags that also lock the
                    // binding are not lost.
                    bsBinding.active = drawer;
                    synchronized (bsBinding) {
                        bsBinding.dirtyFlags |= 1;
                    }
                    bsBinding.notifyChange();
                    bsBinding.F();
                    // Closing the drawer steps the page back one history entry, restores the fully
                    // rounded background and shrinks the WebView to the collapsed share-cycle
                    // height. Opening switches to the bottom-only rounded background and lets the
                    // WebView fill its parent.
                    if (!drawer) {
                        WebView webView = fragment.webView;
                        if (webView != null) {
                            webView.goBack();
                            View view = fragment.webView;
                            if (view != null) {
                                view.setBackgroundResource(R.drawable.bottom_sheet_web_view_rounded_corners);
                                View sizedView = fragment.webView;
                                if (sizedView != null) {
                                    // The existing LayoutParams are edited in place and then set
                                    // again, because changing height alone does not request a new
                                    // layout pass.
                                    ViewGroup.LayoutParams layoutParams = sizedView.getLayoutParams();
                                    layoutParams.height = fragment.getResources().getDimensionPixelSize(R.dimen.bottom_sheet_height_collapse_share_cycle);
                                    WebView resizedView = fragment.webView;
                                    if (resizedView != null) {
                                        resizedView.setLayoutParams(layoutParams);
                                        return;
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
                        View view = fragment.webView;
                        if (view != null) {
                            view.setBackgroundResource(R.drawable.bottom_sheet_webview_rounded_bottom_corners);
                            View sizedView = fragment.webView;
                            if (sizedView != null) {
                                ViewGroup.LayoutParams layoutParams = sizedView.getLayoutParams();
                                // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the expanded sheet
                                // takes the parent's full height.
                                layoutParams.height = -1;
                                WebView resizedView = fragment.webView;
                                if (resizedView != null) {
                                    resizedView.setLayoutParams(layoutParams);
                                    return;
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
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 2: {
                ShareCycleWebViewFragment fragment = this.owner;
                boolean isFirst = (Boolean) obj;
                // Setup runs only for a true value while isLoaded is false. A second true in a row
                // skips it.
                if (!fragment.isLoaded && isFirst) {
                    FragmentActivity activity = fragment.requireActivity();
                    // Both singletons are looked up from the hosting activity on each setup pass,
                    // replacing any earlier instances held by the fragment.
                    fragment.shareRepository = UserManager2.getInstance(activity);

                    // 予約APIリポジトリ
                    FragmentActivity bookingActivity = fragment.requireActivity();
                    fragment.bookingRequest = BookingRequest.getInstance(bookingActivity);

                    LinearWebViewBinding linearWebViewBinding = fragment.binding;
                    if (linearWebViewBinding != null) {
                        BottomSheetBinding4 bsBinding = (BottomSheetBinding4) linearWebViewBinding;
                        // Bit 2 marks the visible property dirty. Once visible is true,
                        // UiTaskRunnable kind 0 and its default kind see it and skip their station
                        // handling.
                        bsBinding.visible = true;
                        synchronized (bsBinding) {
                            bsBinding.dirtyFlags |= 2;
                        }
                        bsBinding.notifyChange();
                        bsBinding.F();
                        WebView webView = fragment.webView;
                        if (webView != null) {
                            // The client, settings and bridge are all applied before loadUrl. This
                            // way the first page load already has JavaScript, DOM storage and the
                            // injected interface, which only becomes visible to pages loaded after
                            // it is added.
                            webView.setWebViewClient(new MapWebViewClient(fragment, 11));
                            WebView chromeView = fragment.webView;
                            if (chromeView != null) {
                                chromeView.setWebChromeClient(new WebChromeClient());
                                WebView storageView = fragment.webView;
                                if (storageView != null) {
                                    storageView.getSettings().setDomStorageEnabled(true);
                                    WebView scriptView = fragment.webView;
                                    if (scriptView != null) {
                                        scriptView.getSettings().setJavaScriptEnabled(true);
                                        WebView zoomView = fragment.webView;
                                        if (zoomView != null) {
                                            // Fixing text zoom at 100 percent keeps the page
                                            // layout independent of the system font-size setting.
                                            zoomView.getSettings().setTextZoom(100);
                                            WebView bridgeView = fragment.webView;
                                            if (bridgeView != null) {
                                                // The bridge object is exposed to page scripts under
                                                // the name held in R.string.android, the same string
                                                // later sent as the platform value.
                                                bridgeView.addJavascriptInterface(new ActivityJsBridge(fragment), fragment.getString(R.string.android));
                                                StringBuilder sb = new StringBuilder("https://webview.example/index.html#/dbs/index");
                                                Uri.Builder uriBuilder = Uri.parse(sb.toString()).buildUpon();
                                                WebView loadView = fragment.webView;
                                                if (loadView != null) {
                                                    // The query is appended after the '#' part of the
                                                    // base, so the language and platform pairs travel
                                                    // inside the URL fragment and are not sent in the
                                                    // server request. The result reads base +
                                                    // "?<language key>=ja&<platform key>=<android
                                                    // value>".
                                                    StringBuilder urlBuilder = new StringBuilder(uriBuilder.toString());
                                                    urlBuilder.append("?");
                                                    urlBuilder.append(fragment.getString(R.string.language));
                                                    urlBuilder.append("=");
                                                    urlBuilder.append("ja");
                                                    urlBuilder.append("&");
                                                    urlBuilder.append(fragment.getString(R.string.platform));
                                                    urlBuilder.append("=");
                                                    urlBuilder.append(fragment.getString(R.string.android));
                                                    loadView.loadUrl(urlBuilder.toString());
                                                    View focusView = fragment.webView;
                                                    if (focusView != null) {
                                                        // 130 is View.FOCUS_DOWN, giving the WebView focus
                                                        // as if moved into from above.
                                                        focusView.requestFocus(130);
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
                // isLoaded mirrors the last value even when setup was skipped. A sequence of true,
                // true, false, true therefore runs setup twice, and the second pass registers
                // another bridge and loads the page again.
                fragment.isLoaded = isFirst;
                return;
            }
            case 3: {
                ShareCycleWebViewFragment fragment = this.owner;
                boolean isFirst2 = (Boolean) obj;
                vk.a_2.b();
                String ticketResult = (String) fragment.getEventViewModel().ticketResult.getValue();
                vk.a_2.b();
                // The port mode is set only for a true value. If ticketResult equals
                // ShareCyclePortMode.DOCOMO's value, the favourite view model gets
                // PortMode.DOCOMO's id. Any other value, including null, gets PortMode.HELLO's id.
                if (isFirst2) {
                    Object portValue = fragment.getEventViewModel().ticketResult.getValue();
                    ShareCyclePortMode shareCyclePortMode = ShareCyclePortMode.DOCOMO;
                    if (Intrinsics.areEqual(portValue, shareCyclePortMode.getValue())) {
                        fragment.getFavoriteViewModel().setPortMode(PortMode.DOCOMO.getId());
                        return;
                    } else {
                        fragment.getFavoriteViewModel().setPortMode(PortMode.HELLO.getId());
                        return;
                    }
                }
                return;
            }
            default: {
                ShareCycleWebViewFragment fragment = this.owner;
                boolean error = (Boolean) obj;
                // On a true error flag the page is reloaded and errorResult is set back to FALSE,
                // so the flag does not stay raised after the retry. A false value does nothing.
                if (error) {
                    WebView webView = fragment.webView;
                    if (webView != null) {
                        webView.reload();
                        fragment.getEventViewModel().errorResult.setValue(Boolean.FALSE);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
                }
                return;
            }
        }
    }
}
