/*
 * Click handler for the ticket web page's navigation controls, picked by kind. Kind 0 steps back
 * in the WebView history and kind 1 forward, each only when canGoBack or canGoForward allows it,
 * so a tap at either end of the history does nothing. Any other kind leaves the page by navigating
 * up.
 */
package app.ticket.web;

import android.view.View;
import android.webkit.WebView;

import app.interop.FragmentNavigation;

import jp.elvorio.emot.ui.ticket.TicketWebPageFragment;

public final class TicketWebNavigationClickListener implements View.OnClickListener {
    public final int kind;

    public final TicketWebPageFragment fragment;

    public TicketWebNavigationClickListener(TicketWebPageFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        TicketWebPageFragment self = this.fragment;
        switch (kind) {
            case 0:
                WebView webView = self.webView;

                if (webView.canGoBack()) {
                    vk.a_2 logger = vk.b_2.a;
                    Object[] args = new Object[0];
                    logger.getClass();
                    vk.a_2.b(args);
                    webView.goBack();
                }
                break;

            case 1:
                WebView webViewNav = self.webView;

                if (webViewNav.canGoForward()) {
                    vk.a_2 logger = vk.b_2.a;
                    Object[] args = new Object[0];
                    logger.getClass();
                    vk.a_2.b(args);

                    webViewNav.goForward();
                }
                break;

            default:
                // Reached by every kind other than 0 and 1.
                FragmentNavigation.findNavController(self).navigateUp();
        }
    }
}
