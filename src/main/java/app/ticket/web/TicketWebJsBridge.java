/*
 * Bridge object whose @JavascriptInterface methods are called by the page in the ticket WebView.
 * WebView invokes them off the main thread, so each UI step is posted to the fragment's
 * mainHandler, mostly as a TicketWebActionRunnable whose kind picks the action. Token requests go
 * straight to the user manager from the fragment's lazy value, paired with an ErrorHandler bound
 * to the fragment. Error codes outside the handled set are dropped.
 */
package app.ticket.web;

import android.webkit.JavascriptInterface;

import api.UserManager2;

import app.dialog.BaseFragment2;
import app.ticket.ui.ErrorHandler;

import jp.elvorio.emot.R;
import jp.elvorio.emot.ui.ticket.TicketWebPageFragment;


public final class TicketWebJsBridge {
    public final TicketWebPageFragment fragment;

    public TicketWebJsBridge(TicketWebPageFragment fragment) {
        this.fragment = fragment;
    }

    @JavascriptInterface
    public final void ncCloseWeb() {
        vk.a_2 logger = vk.b_2.a;
        Object[] args = new Object[0];
        logger.getClass();
        vk.a_2.b(args);
        TicketWebPageFragment self = this.fragment;
        self.mainHandler.post(new TicketWebActionRunnable(self, 0));
    }

    @JavascriptInterface
    public final void ncErrorWeb(String errorMessage) {
        vk.a_2 logger = vk.b_2.a;
        "ncErrorWeb : ".concat(errorMessage);
        Object[] args = new Object[0];
        logger.getClass();
        vk.a_2.b(args);
        // Compiled form of a string switch: distinct strings can share a hash, so each case
        // rechecks the literal with equals. A null code has already thrown NullPointerException
        // above.
        int hash = errorMessage.hashCode();
        TicketWebPageFragment webFragment = this.fragment;

        switch (hash) {
            case -1334246586:
                if (errorMessage.equals("E00000001")) {
                    webFragment.mainHandler.post(new TicketWebActionRunnable(webFragment, 1));
                }
                break;

            case -1334246585:
                if (errorMessage.equals("E00000002")) {
                    // Runs on the bridge thread rather than through mainHandler; only the true
                    // flag differs from ncRequestTokens.
                    UserManager2 usr = (UserManager2) webFragment.dialogLazy.getValue();
                    usr.requestTokens(new ErrorHandler(true, webFragment, 10));
                }
                break;

            case -1334246584:
                if (errorMessage.equals("E00000003")) {
                    webFragment.mainHandler.post(new TicketWebActionRunnable(webFragment, 3));
                }
                break;

            case -1334246582:
                if (errorMessage.equals("E00000005")) {
                    // E00000005 maps to kind 2, so kind numbers do not follow code order.
                    webFragment.mainHandler.post(new TicketWebActionRunnable(webFragment, 2));
                }
                break;

            case -1334246553:
                if (errorMessage.equals("E00000013")) {
                    webFragment.mainHandler.post(new TicketWebActionRunnable(webFragment, 4));
                }
                break;

            case -1334246522:
                if (errorMessage.equals("E00000023")) {
                    webFragment.mainHandler.post(new TicketWebActionRunnable(webFragment, 5));
                }
                break;

            case -1333969531:
                if (errorMessage.equals("E00009999")) {
                    // getString runs on the bridge thread before posting, so the fragment must be
                    // attached when the page reports this code.
                    String stringMsg = webFragment.getString(R.string.system_error_message);
                    webFragment.mainHandler.post(() -> BaseFragment2.showMessage(webFragment, stringMsg));
                }
                break;

            default:
                break;
        }
    }

    @JavascriptInterface
    public final void ncOpenURL(String url) {
        TicketWebPageFragment self = this.fragment;
        // Posted because WebView methods must run on the thread that owns the view; the URL
        // replaces the page in this same WebView.
        self.mainHandler.post(() -> self.webView.loadUrl(url));
    }

    @JavascriptInterface
    public final void ncRequestTokens() {
        vk.a_2 logger = vk.b_2.a;
        Object[] args = new Object[0];
        logger.getClass();
        vk.a_2.b(args);

        TicketWebPageFragment fragWeb = this.fragment;
        UserManager2 userManager = (UserManager2) fragWeb.dialogLazy.getValue();
        userManager.requestTokens(new ErrorHandler(false, fragWeb, 10));
    }

}
