package app.web;

import android.net.Uri;
import android.os.Bundle;

import app.home.HomeToCycleQrCodeScannerAction;
import app.home.HomeToSearchListAction;
import app.interop.FragmentNavigation;
import jp.elvorio.emot.R;
import jp.elvorio.emot.model.firebase.Event;

/**
 * Main-thread step of a share-cycle page call that carries a text, selected by kind: 0 the link of
 * the bike-share app to open, 1 a place to go to ({name, lat, lng}: route search to it), 2 the URL
 * of the bike in use (loaded in the page), 3 a page to open (the bike-share QR scanner with it).
 */
public final class PostMessageRunnable implements Runnable {

    public final int kind;
    public final ShareCycleWebViewFragment fragment;
    public final String text;

    public PostMessageRunnable(ShareCycleWebViewFragment fragment, String text, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.text = text;
    }

    public PostMessageRunnable(String info, ShareCycleWebViewFragment fragment) {
        this(fragment, info, 0);
    }

    @Override
    public final void run() {
        ShareCycleWebViewFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                fragment.getNavViewModel().openUri.setValue(Uri.parse(this.text));
                return;
            case 1:
                fragment.logEvent(new Bundle(), Event.SHARE_CYCLE_GO.getValue());
                fragment.getWebViewModel().message.setValue(this.text);
                fragment.navigate(FragmentNavigation.findNavController(fragment), R.id.homeTopFragment, new HomeToSearchListAction(false));
                return;
            case 2:
                fragment.logEvent(new Bundle(), Event.SHARE_CYCLE_NOWUSE.getValue());
                fragment.getEventViewModel().webViewUrl.setValue(this.text);
                return;
            default:
                fragment.logEvent(new Bundle(), Event.SHARE_CYCLE_QRREAD.getValue());
                fragment.navigate(FragmentNavigation.findNavController(fragment), R.id.homeTopFragment, new HomeToCycleQrCodeScannerAction(this.text));
        }
    }
}
