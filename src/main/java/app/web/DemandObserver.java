/*
 * Routes observed values to the demand web view fragment, with one observer instance for each
 * observed value, chosen by mode. Modes 0 to 3 either load a demand page directly or post a script
 * or credit task to the fragment's handler. The default mode handles an activation flag. On the
 * first true value it builds and configures the web view and loads the demand page. On every true
 * value it reloads, requests demand data on the booking executor and makes sure the fragment's
 * worker thread is running. The last flag value is kept in pageLoaded, and that field decides
 * whether setup runs again.
 */
package app.web;

import android.net.Uri;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import jp.elvorio.emot.R;
import jp.elvorio.emot.model.demand.BusMode;

import api.MaasApi;
import api.UserManager2;
import app.ui.binding.BottomSheetBaseBinding;
import app.ui.binding.BottomSheetBinding3;
import network.ServiceType;
import app.api.callback.BookingRequest;
import credit.CreditSetTask;
import logging.Logger;
import logging.LoggerHolder;
import request.DemandRequest;
import app.credit.MapWebViewClient;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class DemandObserver implements Observer {
    public final DemandWebViewFragment owner;
    // Selects which observed value this observer handles.
    public final int mode;

    /**
     * Several instances share one fragment. Each must get the mode that matches the value it
     * observes, because onChanged casts obj by mode and a mismatch fails with ClassCastException.
     */
    public DemandObserver(DemandWebViewFragment fragment, int i) {
        this.mode = i;
        this.owner = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.mode;
        DemandWebViewFragment fragment = this.owner;
        // The cast of obj depends on mode: mode 0 expects a Pair of a String and a Number, modes 1
        // and 3 a String, and mode 2 and default a Boolean.
        switch (i) {
            case 0: {
                Pair pair = (Pair) obj;
                int index = DemandWebViewFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(pair, "pair");
                String name = (String) pair.getFirst();
                // loadDemandUrl takes the number first and the name second, the reverse of the
                // pair's order, and the Number is narrowed to int.
                fragment.loadDemandUrl(((Number) pair.getSecond()).intValue(), name);
                return;
            }
            case 1: {
                String name = (String) obj;
                int index = DemandWebViewFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(name, "name");
                // Mode 2 of WebScriptRunnable parses name as a JSON object for jcSetBusStop, so
                // text that is not JSON fails when the posted task runs, not here.
                fragment.handler.post(new WebScriptRunnable(name, fragment, 2));
                return;
            }
            case 2: {
                boolean booleanValue = (Boolean) obj;
                int index = DemandWebViewFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The credit flag is not applied in this callback but handed to the fragment's
                // handler as a CreditSetTask.
                fragment.handler.post(new CreditSetTask(fragment, booleanValue));
                return;
            }
            case 3: {
                String latLng = (String) obj;
                int index = DemandWebViewFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(latLng, "latLng");
                // Mode 1 of WebScriptRunnable parses latLng as a JSON object and sends it to
                // jcSetShotlBusStop, so invalid text fails inside the posted task.
                fragment.handler.post(new WebScriptRunnable(latLng, fragment, 1));
                return;
            }
            default: {
                boolean booleanValue = (Boolean) obj;
                int index = DemandWebViewFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // pageLoaded holds the previous flag value, so setup runs only on a change from
                // false to true. Two true values in a row set up once; true, false, true sets up
                // twice.
                boolean loaded = fragment.pageLoaded;
                BookingRequest.Companion bookingFactory = BookingRequest.Companion;
                // First activation: set up the web view and load the demand page.
                if (!loaded && booleanValue) {
                    UserManager2.Companion userFactory = UserManager2.Companion;
                    FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                    // Both singletons come from requireActivity, so this branch needs the fragment
                    // to be attached to an activity; otherwise requireActivity throws.
                    fragment.userManager = userFactory.getInstance(activity);
                    FragmentActivity activity1 = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity1, "requireActivity(...)");
                    fragment.bookingRequest = bookingFactory.getInstance(activity1);
                    BottomSheetBaseBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    BottomSheetBinding3 bindingImpl = (BottomSheetBinding3) binding;
                    // expanded is written directly, then bit 2 (2L) of dirtyFlags is set inside a
                    // block synchronized on the binding, before notifyChange and F run.
                    bindingImpl.expanded = true;
                    synchronized (bindingImpl) {
                        bindingImpl.dirtyFlags |= 2L;
                    }
                    bindingImpl.notifyChange();
                    bindingImpl.F();
                    WebView view = fragment.webView;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("webView");
                        throw null;
                    }
                    // Every read of webView repeats the uninitialized check, so any step below
                    // throws if the fragment has not assigned its web view yet.
                    view.setWebViewClient(new MapWebViewClient(fragment, 9));
                    WebView view1 = fragment.webView;
                    if (view1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("webView");
                        throw null;
                    }
                    view1.setWebChromeClient(new GeoChromeClient());
                    WebView view2 = fragment.webView;
                    if (view2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("webView");
                        throw null;
                    }
                    // DOM storage, JavaScript and geolocation are switched on here, and text zoom
                    // is set to 100 percent.
                    view2.getSettings().setDomStorageEnabled(true);
                    WebView view3 = fragment.webView;
                    if (view3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("webView");
                        throw null;
                    }
                    view3.getSettings().setJavaScriptEnabled(true);
                    WebView view4 = fragment.webView;
                    if (view4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("webView");
                        throw null;
                    }
                    view4.getSettings().setGeolocationEnabled(true);
                    WebView view5 = fragment.webView;
                    if (view5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("webView");
                        throw null;
                    }
                    view5.getSettings().setTextZoom(100);
                    WebView view6 = fragment.webView;
                    if (view6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("webView");
                        throw null;
                    }
                    // Every load goes to the network.
                    view6.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                    WebView view7 = fragment.webView;
                    if (view7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("webView");
                        throw null;
                    }
                    // A JsBridge over the fragment is registered under the name held in the
                    // android string resource. addJavascriptInterface takes effect on the next
                    // page load, so it comes before loadUrl.
                    view7.addJavascriptInterface(new JsBridge(fragment), fragment.getString(R.string.android));
                    Logger logger = LoggerHolder.logger;
                    Object[] args = new Object[0];
                    logger.getClass();
                    Logger.log(args);
                    Uri.Builder builder = Uri.parse("https://app.example/index.html#/demand/index")
                            .buildUpon();
                    WebView view8 = fragment.webView;
                    if (view8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("webView");
                        throw null;
                    }
                    // The URL is the base, then "?", then language=ja and platform set to the
                    // android string, with both keys read from resources. The base already holds a
                    // "#" fragment, so this text comes after it.
                    view8.loadUrl(builder + "?" + fragment.getString(R.string.language) + "=ja&"
                            + fragment.getString(R.string.platform) + "=" + fragment.getString(R.string.android));
                    View view9 = fragment.webView;
                    if (view9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("webView");
                        throw null;
                    }
                    view9.requestFocus(View.FOCUS_DOWN);
                }
                // Runs on every true value, including the first, right after the setup above, so
                // on first activation the page just requested is reloaded at once.
                if (booleanValue) {
                    WebView view = fragment.webView;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("webView");
                        throw null;
                    }
                    view.reload();
                    Logger logger = LoggerHolder.logger;
                    Object[] args = new Object[0];
                    logger.getClass();
                    Logger.log(args);
                    FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                    BookingRequest request = bookingFactory.getInstance(activity);
                    int value = BusMode.EBUS.getValue();
                    DemandResponseHandler handler = new DemandResponseHandler(fragment, 0);
                    Logger.log();
                    // The demand request gets a MaasApi built from the DEMAND Retrofit service,
                    // the booking request, the EBUS mode value and a DemandResponseHandler in mode
                    // 0. It runs on the booking request's executor, not in this callback.
                    MaasApi api = BookingRequest.createRetrofit(ServiceType.DEMAND).create(MaasApi.class);
                    DemandRequest demandRequest = new DemandRequest(api, request, value, handler, 2);
                    request.getExecutor().execute(demandRequest);
                    // The stored demandResult is posted at once, before the new request has
                    // answered.
                    fragment.postDemandResult(fragment.demandResult);
                    Thread.State state = fragment.worker.getState();
                    // A finished thread cannot be started again, so a new one is created.
                    if (state == Thread.State.TERMINATED) {
                        fragment.worker = new Thread(fragment);
                    }
                    // running is set to true whether or not a new thread is started, so a worker
                    // that is still alive also sees it as true.
                    fragment.running = true;
                    // A worker that is still alive keeps running and is not started again.
                    if (fragment.worker.getState() == Thread.State.NEW) {
                        fragment.worker.start();
                    }
                }
                // Storing false makes the next true value repeat the full setup; storing true
                // skips it.
                fragment.pageLoaded = booleanValue;
                return;
            }
        }
    }
}
