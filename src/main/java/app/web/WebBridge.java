/*
 * Exposes methods that JavaScript in the rental car web page can call. These calls arrive on a
 * WebView background thread, so most handlers only post work to the fragment's mainHandler.
 * Page-ready and error updates go as WebUpdateTask, place data as RentalPlaceTask and tokens as
 * TokenReturnTask. Token requests go through returnTokens, which asks UserManager2 to refresh and
 * then posts the booking request's token JSON back to the page. ncOpenURL instead starts a VIEW
 * intent directly from the calling thread.
 */
package app.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import jp.elvorio.emot.R;
import jp.elvorio.emot.model.firebase.Event;

import api.UserManager2;

import org.json.JSONObject;
import logging.Logger;
import logging.LoggerHolder;

import kotlin.jvm.internal.Intrinsics;

public final class WebBridge {
    public final RentalCarWebFragment host;

    public WebBridge(RentalCarWebFragment fragment) {
        this.host = fragment;
    }

    @JavascriptInterface
    public final void ncErrorWeb(String str) {
        Intrinsics.checkNotNullParameter(str, "errorMessage");
        Logger logger = LoggerHolder.logger;
        String tagText = "ncErrorWeb : " + str;
        Object[] args = new Object[0];
        logger.getClass();
        Logger.log(args);

        // The switch on hashCode only narrows the candidates. Each case then compares the exact
        // string, so an unlisted code, or another string with the same hash, does nothing.
        int hashCode = str.hashCode();
        RentalCarWebFragment fragment = this.host;
        switch (hashCode) {
            case -1334246586:
                if (str.equals("E00000001")) {
                    // E00000001 posts WebUpdateTask mode 3, the same task returnTokens posts after
                    // a failed refresh.
                    fragment.mainHandler.post(new WebUpdateTask(fragment, 3));
                    return;
                }
                return;
            case -1334246585:
                if (str.equals("E00000002")) {
                    UserManager2 manager2 = fragment.userManager;
                    if (manager2 != null) {
                        // E00000002 retries the tokens with stopOnError true, so a second failed
                        // refresh ends in WebUpdateTask mode 3 instead of another token hand-off.
                        returnTokens(manager2, true);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("userManager");
                    throw null;
                }
                return;
            case -1334246582:
                if (str.equals("E00000005")) {
                    fragment.mainHandler.post(new WebUpdateTask(fragment, 4));
                    return;
                }
                return;
            case -1333969531:
                if (str.equals("E00009999")) {
                    // E00009999 shows the generic system error message through the main handler.
                    fragment.mainHandler.post(() -> fragment.showMessage(fragment.getString(R.string.system_error_message)));
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Refreshes the session, then hands the page its tokens (jcReturnTokens). With stopOnError a
     * failed refresh shows the error message instead.
     */
    private void returnTokens(UserManager2 manager2, boolean stopOnError) {
        RentalCarWebFragment fragment = this.host;
        // The callback receives the refresh error, or null on success. With stopOnError false, a
        // failed refresh still posts tokens, so the page gets whatever tokensJson holds after the
        // failure.
        manager2.requestTokens(error -> {
            if (error != null && stopOnError) {
                fragment.mainHandler.post(new WebUpdateTask(fragment, 3));
                return null;
            }
            // tokensJson is read inside the callback, after the refresh attempt, and the JSON
            // reaches the page through TokenReturnTask mode 0 on the main handler.
            JSONObject tokens = fragment.bookingRequest.tokensJson();
            fragment.mainHandler.post(new TokenReturnTask(fragment, tokens, 0));
            return null;
        });
    }

    @JavascriptInterface
    public final void ncGotoPlace(String str) {
        Intrinsics.checkNotNullParameter(str, "obj");
        Logger logger = LoggerHolder.logger;
        String tagText = "ncGotoPlace : " + str;
        Object[] args = new Object[0];
        logger.getClass();
        Logger.log(args);

        RentalCarWebFragment fragment = this.host;
        // ncGotoPlace and ncSetPlaceInfo both post a RentalPlaceTask; only the constructor's
        // argument order tells the two apart.
        fragment.mainHandler.post(new RentalPlaceTask(str, fragment));
    }

    @JavascriptInterface
    public final void ncOpenURL(String str) {
        Intrinsics.checkNotNullParameter(str, "url");
        Logger logger = LoggerHolder.logger;
        String tagText = "ncOpenURL : " + str;
        Object[] args = new Object[0];
        logger.getClass();
        Logger.log(args);

        // The intent carries CATEGORY_BROWSABLE and has its component and selector cleared, so the
        // system resolves the handler from the URI alone. startActivity throws
        // ActivityNotFoundException if nothing can handle it.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        RentalCarWebFragment fragment = this.host;
        fragment.startActivity(intent);
        // The analytics event is logged only after startActivity has returned without throwing.
        fragment.logEvent(new Bundle(), Event.RENTALCAR_TABIRAI.getValue());
    }

    @JavascriptInterface
    public final void ncPageReady() {
        Logger logger = LoggerHolder.logger;
        Object[] args = new Object[0];
        logger.getClass();
        Logger.log(args);

        RentalCarWebFragment fragment = this.host;
        fragment.mainHandler.post(new WebUpdateTask(fragment, 2));
    }

    @JavascriptInterface
    public final void ncRequestTokens() {
        Logger logger = LoggerHolder.logger;
        Object[] args = new Object[0];
        logger.getClass();
        Logger.log(args);

        RentalCarWebFragment fragment = this.host;
        UserManager2 manager2 = fragment.userManager;
        if (manager2 != null) {
            // Unlike the E00000002 path, this call passes stopOnError false, so the page gets
            // tokens even when the refresh fails.
            returnTokens(manager2, false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("userManager");
            throw null;
        }
    }

    @JavascriptInterface
    public final void ncSetPlaceInfo(String str) {
        Intrinsics.checkNotNullParameter(str, "obj");
        Logger logger = LoggerHolder.logger;
        String tagText = "ncSetPlaceInfo : " + str;
        Object[] args = new Object[0];
        logger.getClass();
        Logger.log(args);

        RentalCarWebFragment fragment = this.host;
        fragment.mainHandler.post(new RentalPlaceTask(fragment, str));
    }
}
