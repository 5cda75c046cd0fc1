/*
 * Receives calls from JavaScript on the scanner's web page and passes them on to the scanner
 * fragment. Android runs @JavascriptInterface methods on a background thread, so the UI work here
 * (navigation, alerts, closing the dialog) is posted to the fragment's mainHandler. Token requests
 * go straight to the fragment's userManager with an ErrorHandler. ncErrorWeb turns four known
 * error codes into actions and ignores every other string.
 */
package app.scanner;

import android.webkit.JavascriptInterface;

import api.UserManager2;

import app.dialog.BaseFragment2;

import android.os.Bundle;

import app.interop.FragmentNavigation;

import jp.elvorio.emot.model.firebase.Event;

import app.ticket.ui.ErrorHandler;

import jp.elvorio.emot.R;
import jp.elvorio.emot.ui.cycle.CycleQrCodeScannerDialogFragment;

import logging.Logger;

import kotlin.jvm.internal.Intrinsics;

/**
 * Methods called from the scanner's web page.
 */
public final class ScannerWebBridge {
    public final CycleQrCodeScannerDialogFragment fragment;

    public ScannerWebBridge(CycleQrCodeScannerDialogFragment cycleQrCodeScannerDialogFragment) {
        this.fragment = cycleQrCodeScannerDialogFragment;
    }

    @JavascriptInterface
    public final void ncDbsOpenWebview(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        Logger.log();
        CycleQrCodeScannerDialogFragment cycleQrCodeScannerDialogFragment = this.fragment;
        // Logging the share event and navigating both run inside the posted task, so the event is
        // logged just before the move to the ticket detail screen for the given url.
        cycleQrCodeScannerDialogFragment.mainHandler.post(() -> {
            cycleQrCodeScannerDialogFragment.logEvent(new Bundle(), Event.SHARE_CYCLE_QRREAD.getValue());
            cycleQrCodeScannerDialogFragment.navigate(
                    FragmentNavigation.findNavController(cycleQrCodeScannerDialogFragment),
                    R.id.cycleQrCodeScannerDialogFragment,
                    new TicketDetailNavDirections(url));
        });
    }

    @JavascriptInterface
    public final void ncErrorWeb(String errorMessage) {
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        Logger.log("ncErrorWeb : ".concat(errorMessage));
        // The switch picks a branch by String.hashCode, and equals then confirms the exact code,
        // since unrelated strings can share a hash; E00000001, E00000002 and E00000005 differ only
        // in their last character, so their hashes run -1334246586, -1334246585 and -1334246582.
        int hashCode = errorMessage.hashCode();
        CycleQrCodeScannerDialogFragment cycleQrCodeScannerDialogFragment = this.fragment;
        switch (hashCode) {
            case -1334246586:
                if (errorMessage.equals("E00000001")) {
                    // Posts FragmentAction 0, which pops the dialog off the back stack.
                    cycleQrCodeScannerDialogFragment.mainHandler.post(new FragmentAction(cycleQrCodeScannerDialogFragment, 0));
                    return;
                }
                return;
            case -1334246585:
                if (errorMessage.equals("E00000002")) {
                    UserManager2 userManager = cycleQrCodeScannerDialogFragment.userManager;
                    if (userManager != null) {
                        // Unlike ncRequestTokens, this request passes true as the ErrorHandler's
                        // first argument.
                        userManager.requestTokens(new ErrorHandler(true, cycleQrCodeScannerDialogFragment, 3));
                        return;
                    } else {
                        // A null userManager means the field was never assigned; the call throws
                        // UninitializedPropertyAccessException, so the throw null after it is
                        // never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("userManager");
                        throw null;
                    }
                } else {
                    return;
                }
            case -1334246582:
                if (errorMessage.equals("E00000005")) {
                    // E00000005 shows the expired-session alert.
                    cycleQrCodeScannerDialogFragment.mainHandler.post(new FragmentAction(cycleQrCodeScannerDialogFragment, 1));
                    return;
                }
                return;
            case -1333969531:
                if (errorMessage.equals("E00009999")) {
                    cycleQrCodeScannerDialogFragment.mainHandler.post(() ->
                            BaseFragment2.showMessage(cycleQrCodeScannerDialogFragment, cycleQrCodeScannerDialogFragment.getString(R.string.system_error_message)));
                    return;
                }
                return;
            default:
                return;
        }
    }

    @JavascriptInterface
    public final void ncRequestTokens() {
        Logger.log();
        CycleQrCodeScannerDialogFragment cycleQrCodeScannerDialogFragment = this.fragment;
        UserManager2 userManager = cycleQrCodeScannerDialogFragment.userManager;
        if (userManager != null) {
            // Runs on the JavaScript bridge thread itself; nothing in this method is posted to
            // mainHandler.
            userManager.requestTokens(new ErrorHandler(false, cycleQrCodeScannerDialogFragment, 3));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("userManager");
            throw null;
        }
    }
}
