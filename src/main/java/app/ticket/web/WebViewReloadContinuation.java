package app.ticket.web;

import android.webkit.WebView;

import app.ui.binding.LoadingWebBaseBinding;
import app.demand.util.a0_2;
import jp.elvorio.emot.ui.ticket.TicketWebViewDetailDialogFragment;
import kg.d_2;
import lg.a_2;
import mg.h_2;
import sg.n_2;
import app.coroutine.l0_2;
import app.cognito.e_2;

/**
 * Coroutine body that shows the loading state and then reloads the fragment's WebView.
 */
public final class WebViewReloadContinuation extends h_2 implements n_2 {
    public final TicketWebViewDetailDialogFragment fragment;

    public WebViewReloadContinuation(TicketWebViewDetailDialogFragment ticketWebViewDetailDialogFragment, d_2 continuation) {
        super(2, continuation);
        this.fragment = ticketWebViewDetailDialogFragment;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new WebViewReloadContinuation(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance and runs it at once. The return value is always
        // a0_2.a.
        WebViewReloadContinuation continuation = (WebViewReloadContinuation) create((a0_2) obj, (d_2) obj2);
        a0_2 unit = a0_2.a;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = a_2.COROUTINE_SUSPENDED;
        e_2.G(obj);
        LoadingWebBaseBinding loadingWebBaseBinding = this.fragment.binding;
        // The loading flag is set before the reload. If binding is null, neither step happens. If
        // webView is null, loading is already set but no reload follows.
        if (loadingWebBaseBinding != null) {
            loadingWebBaseBinding.setLoading(true);
            WebView webView = this.fragment.webView;
            if (webView != null) {
                webView.reload();
                return a0_2.a;
            }
            l0_2.N("webView");
            throw null;
        }
        l0_2.N("binding");
        throw null;
    }
}
