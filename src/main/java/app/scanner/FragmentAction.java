package app.scanner;

import app.dialog.BaseDialogFragment;
import app.dialog.BaseFragment2;

import jp.elvorio.emot.R;

import jp.elvorio.emot.ui.cycle.CycleQrCodeScannerDialogFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of the fragment's actions, chosen by {@code actionId}.
 */
public final class FragmentAction implements Runnable {
    public final int actionId;
    public final CycleQrCodeScannerDialogFragment fragment;

    /**
     * ScannerWebBridge passes 0 for error E00000001 and 1 for E00000005.
     */
    public FragmentAction(CycleQrCodeScannerDialogFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int i = this.actionId;
        CycleQrCodeScannerDialogFragment fragment = this.fragment;
        // Action 1 shows the expired-session alert. Action 0 and any other value close the screen, so an
        // unknown id still closes the dialog rather than leaving it open.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BaseDialogFragment.popBack(fragment);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BaseFragment2.showMessage(fragment, fragment.getString(R.string.token_expire));
                return;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BaseDialogFragment.popBack(fragment);
                return;
        }
    }
}
