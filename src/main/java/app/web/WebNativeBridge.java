package app.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import org.json.JSONObject;

import api.UserManager2;
import app.logging.Logger;

import jp.elvorio.emot.R;
import jp.elvorio.emot.model.firebase.Event;

/**
 * Receives calls from the car-share page's JavaScript and turns them into work on its
 * CarShareWebFragment. Page actions that touch view models or views are queued on the fragment's
 * mainHandler rather than run in the bridge call. This is because WebView invokes
 * JavascriptInterface methods off its UI thread. Token requests go through the user manager and
 * end with WebScriptTask passing the tokens back to the page. Error codes sent by the page either
 * pick a fragment reaction or are ignored.
 */
public final class WebNativeBridge {

    public final CarShareWebFragment owner;

    public WebNativeBridge(CarShareWebFragment owner) {
        this.owner = owner;
    }

    @JavascriptInterface
    public final void ncSetPlaceInfo(String obj) {
        "ncSetPlaceInfo : ".concat(obj);
        Logger.log(new Object[0]);
        final CarShareWebFragment carshareWebFragment = this.owner;
        // The (fragment, obj) argument order makes this the kind 1 PlaceSelectTask, the detail
        // path.
        carshareWebFragment.mainHandler.post(new PlaceSelectTask(carshareWebFragment, obj));
    }

    @JavascriptInterface
    public final void ncPageReady() {
        Logger.log(new Object[0]);
        final CarShareWebFragment carshareWebFragment = this.owner;
        carshareWebFragment.mainHandler.post(new CarShareRunnable(carshareWebFragment, 3));
    }

    @JavascriptInterface
    public final void ncGotoPlace(String obj) {
        "ncGotoPlace : ".concat(obj);
        Logger.log(new Object[0]);
        final CarShareWebFragment carshareWebFragment = this.owner;
        // The (obj, fragment) argument order makes this the kind 0 PlaceSelectTask, which
        // navigates to the search list.
        carshareWebFragment.mainHandler.post(new PlaceSelectTask(obj, carshareWebFragment));
    }

    @JavascriptInterface
    public final void ncOpenWebsite(String url) {
        "ncOpenWebsite : ".concat(url);
        Logger.log(new Object[0]);
        final Uri webPage = Uri.parse(url);
        final Intent intent = new Intent("android.intent.action.VIEW", webPage);
        // With the BROWSABLE category, only activities that declare it can receive this VIEW
        // intent.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        this.owner.startActivity(intent);
    }

    @JavascriptInterface
    public final void ncRequestTokens() {
        Logger.log(new Object[0]);
        final CarShareWebFragment owner = this.owner;
        final UserManager2 userManager = owner.userManager;
        returnTokens(userManager, false);
    }

    @JavascriptInterface
    public final void ncOpenURL(String url) {
        "ncOpenURL : ".concat(url);
        Logger.log(new Object[0]);
        final Uri uri = Uri.parse(url);
        final Intent intent = new Intent("android.intent.action.VIEW", uri);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        this.owner.startActivity(intent);
        // The reserve event is logged after the intent is started, and only on this route, not
        // from ncOpenWebsite.
        this.owner.logEvent(new Bundle(), Event.CARSHARE_RESERVE.getValue());
    }

    @JavascriptInterface
    public final void ncErrorWeb(String errorMessage) {
        "ncErrorWeb : ".concat(errorMessage);
        Logger.log(new Object[0]);
        // The switch is on hashCode, so each case confirms the match with equals; any string that
        // is not one of the four codes ends the method with no effect.
        switch (errorMessage.hashCode()) {
            case -1333969531: {
                if (!(errorMessage.equals("E00009999"))) return;
                this.owner.mainHandler.post(() -> this.owner.showMessage(this.owner.getString(R.string.system_error_message)));
                return;
            }
            case -1334246586: {
                if (!(errorMessage.equals("E00000001"))) return;
                this.owner.mainHandler.post(new CarShareRunnable(this.owner, 1));
                return;
            }
            case -1334246585: {
                if (!(errorMessage.equals("E00000002"))) return;
                final CarShareWebFragment owner = this.owner;
                final UserManager2 userManager = owner.userManager;
                // Unlike ncRequestTokens, this passes true, so a failed refresh posts
                // CarShareRunnable 4 and no tokens are sent.
                returnTokens(userManager, true);
                return;
            }
            case -1334246582: {
                if (!(errorMessage.equals("E00000005"))) return;
                this.owner.mainHandler.post(new CarShareRunnable(this.owner, 2));
            }
        }
    }

    /**
     * Refreshes the session, then hands the page its tokens (jcReturnTokens). With stopOnError a
     * failed refresh closes the page's dialog instead.
     */
    private void returnTokens(UserManager2 userManager, boolean stopOnError) {
        userManager.requestTokens(error -> {
            // With stopOnError false, an error is ignored and the tokens are still sent; for
            // example, ncRequestTokens always answers the page.
            if (error != null && stopOnError) {
                owner.mainHandler.post(new CarShareRunnable(owner, 4));
                return null;
            }
            // The tokens are read from bookingRequest when the callback runs, which is after the
            // refresh attempt.
            JSONObject tokens = owner.bookingRequest.tokensJson();
            owner.mainHandler.post(new WebScriptTask(owner, tokens, 0));
            return null;
        });
    }
}
