/*
 * Handles the back key for a dialog owned by one of several fragments, with type choosing which
 * fragment class the owner is cast to and how it goes back. Web-page owners first step back
 * through their WebView history. After that, as for the search list, the navigation back stack is
 * popped, and when nothing is left to pop the hosting activity finishes. The detail dialog only
 * pops the back stack.
 */
package app.search;

import android.app.Dialog;
import android.content.Context;
import android.webkit.WebView;
import androidx.fragment.app.Fragment;
import app.dialog.BaseDialogFragment;
import jp.elvorio.emot.ui.home.search.SearchListFragment;
import jp.elvorio.emot.ui.ticket.TicketWebPageFragment;
import jp.elvorio.emot.ui.ticket.TicketWebViewDetailDialogFragment;
import jp.elvorio.emot.ui.ticket.planning.PlanningWebViewFragment;
import logging.Logger;
import app.interop.FragmentNavigation;

public final class BackPressDialog extends Dialog {
    public final BaseDialogFragment fragment;
    /**
     * Must match the fragment's class: 0 is the search list, 1 the ticket web page, 2 the ticket
     * detail dialog, and any other value the planning web view. A mismatch makes the cast throw
     * ClassCastException.
     */
    public final int type;
    public BackPressDialog(BaseDialogFragment fragment, Context context, int defStyleAttr, int type) {
        super(context, defStyleAttr);
        this.type=type;
        this.fragment = fragment;
    }

    @Override
    public void onBackPressed() {
        switch (type){
            case 0:{
                Fragment searchFragment = (SearchListFragment) fragment;
                // popBackStack returns false when there is no entry to pop, so the activity is
                // finished instead of leaving the back key with no effect.
                if (!FragmentNavigation.findNavController(searchFragment).popBackStack()) {
                    Logger.d();
                    searchFragment.requireActivity().finish();
                }
                break;
            }
            case 1:{
                Logger.d();
                TicketWebPageFragment ticketFragment = (TicketWebPageFragment) fragment;
                WebView webView = ticketFragment.webView;
                if (webView.canGoBack()) {
                    Logger.d();
                    WebView webView2 = ticketFragment.webView;
                    webView2.goBack();
                } else {
                    Logger.d();
                    if (!FragmentNavigation.findNavController(ticketFragment).popBackStack()) {
                        Logger.d();
                        ticketFragment.requireActivity().finish();
                    }
                }
                break;
            }
            case 2:{
                Logger.d();
                // The pop result is ignored here, so this type never finishes the activity.
                FragmentNavigation.findNavController((TicketWebViewDetailDialogFragment) fragment).popBackStack();
                break;
            }
            default:{
                Logger.d();
                PlanningWebViewFragment planningFragment = (PlanningWebViewFragment) fragment;
                WebView webView = planningFragment.webView;
                if (webView.canGoBack()) {
                    Logger.d();
                    WebView webView2 = planningFragment.webView;
                    webView2.goBack();
                } else {
                    Logger.d();
                    if (!FragmentNavigation.findNavController(planningFragment).popBackStack()) {
                        Logger.d();
                        planningFragment.requireActivity().finish();
                    }
                }
                break;
            }
        }
    }
}
