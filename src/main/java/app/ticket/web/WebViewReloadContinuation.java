/*
 * Puts the ticket detail dialog into its loading state and reloads its WebView. It never suspends:
 * invoke builds a new instance with create and runs invokeSuspend at once, so the reload starts
 * during the call.
 */
package app.ticket.web;

import android.webkit.WebView;

import app.ui.binding.LoadingWebBaseBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import jp.elvorio.emot.ui.ticket.TicketWebViewDetailDialogFragment;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewReloadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TicketWebViewDetailDialogFragment fragment;

    public WebViewReloadContinuation(TicketWebViewDetailDialogFragment ticketWebViewDetailDialogFragment, Continuation continuation) {
        // The arity 2 counts invoke's two arguments.
        super(2, continuation);
        this.fragment = ticketWebViewDetailDialogFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the fragment is carried over; the first argument is ignored.
        return new WebViewReloadContinuation(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance and runs it at once. The return value is always
        // Unit.
        WebViewReloadContinuation continuation = (WebViewReloadContinuation) create((Unit) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure result, that exception is rethrown here
        // before any view is touched.
        ResultKt.throwOnFailure(obj);
        LoadingWebBaseBinding loadingWebBaseBinding = this.fragment.binding;
        // binding is checked before webView, so a dialog whose view was never bound fails on
        // binding even when webView is also unset. setLoading runs before reload, so the loading
        // state is set by the time the page starts loading again.
        if (loadingWebBaseBinding != null) {
            loadingWebBaseBinding.setLoading(true);
            WebView webView = this.fragment.webView;
            if (webView != null) {
                webView.reload();
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
