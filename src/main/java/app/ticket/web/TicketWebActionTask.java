/*
 * Carries out one of the actions a ticket web page can request from the detail dialog, chosen by
 * an integer action code and given one string argument. Codes 0 to 11 cover event logging, refund
 * and transfer cleanup, opening URLs externally or in the dialog's WebView, sharing ticket text,
 * navigating to the QR scanner or terms dialog, and closing the dialog. Any other code passes the
 * argument to the page as a scanned QR value. Every branch uses the fragment's context, WebView or
 * navigation, so the task must run while the fragment is attached and on the UI thread that
 * WebView calls require.
 */
package app.ticket.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import androidx.navigation.fragment.NavHostFragment;

import java.util.List;
import java.util.Arrays;
import java.util.Iterator;

import app.home.UrlHolder;
import dialogs.TransferDialogFragment;
import jp.elvorio.emot.R;
import jp.elvorio.emot.model.firebase.Event;
import jp.elvorio.emot.model.home.CallResultWebNativeKey;
import jp.elvorio.emot.model.notification.Ticket;
import jp.elvorio.emot.service.MyLocalNotifyService;
import jp.elvorio.emot.ui.ticket.TicketWebViewDetailDialogFragment;
import com.google.gson.Gson;
import org.greenrobot.eventbus.EventBus;
import preference.PreferenceStore;
import vk.a_2;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class TicketWebActionTask implements Runnable {
    public final TicketWebViewDetailDialogFragment detailFragment;
    public final String argument;
    /**
     * Selects the branch in run; values outside 0 to 11 fall to the default branch.
     */
    public final int action;

    /**
     * The two constructors set the same three fields and differ only in parameter order, so
     * callers may pass the string first or the fragment first.
     */
    public TicketWebActionTask(String str, TicketWebViewDetailDialogFragment ticketWebViewDetailDialogFragment, int i) {
        this.action = i;
        this.argument = str;
        this.detailFragment = ticketWebViewDetailDialogFragment;
    }

    public TicketWebActionTask(TicketWebViewDetailDialogFragment ticketWebViewDetailDialogFragment, String str, int i) {
        this.action = i;
        this.detailFragment = ticketWebViewDetailDialogFragment;
        this.argument = str;
    }

    @Override
    public final void run() {
        try {
            // The argument's meaning depends on the action: a coupon code, a ticket JSON object, a
            // URL, a message or a scanned QR value.
            String str = this.argument;
            TicketWebViewDetailDialogFragment this$0 = this.detailFragment;
            switch (this.action) {
                case 0:
                    Intrinsics.checkNotNullParameter(str, "$coupon_code");
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    Bundle bundle = new Bundle();
                    // Action 0 logs a coupon-complete event with the coupon code attached under
                    // the event's coupon-code key.
                    bundle.putString(Event.COUPON_CODE.getValue(), str);
                    this$0.logEvent(bundle, Event.MENU_COUPON_COMPLETE.getValue());
                    return;
                case 1:
                    Intrinsics.checkNotNullParameter(str, "$refundTicket");
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    // Action 1 handles a refunded ticket. If book_group_id is missing, getString
                    // throws JSONException, which reaches the outer catch before any notification
                    // is cancelled.
                    String book_group_id = new JSONObject(str).getString("book_group_id");
                    new MyLocalNotifyService();
                    Context requireContext = this$0.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    // Four local notifications are tied to a book group, named by prefix plus id.
                    // For id "42" these are prev_42, before_42, after_42 and area_42, and each is
                    // cancelled.
                    MyLocalNotifyService.cancelNotification(requireContext, "prev_" + book_group_id);
                    Context requireContext2 = this$0.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                    MyLocalNotifyService.cancelNotification(requireContext2, "before_" + book_group_id);
                    Context requireContext3 = this$0.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext(...)");
                    MyLocalNotifyService.cancelNotification(requireContext3, "after_" + book_group_id);
                    Context requireContext4 = this$0.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext(...)");
                    MyLocalNotifyService.cancelNotification(requireContext4, "area_" + book_group_id);
                    Context requireContext5 = this$0.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext5, "requireContext(...)");
                    PreferenceStore preferenceStore = new PreferenceStore(requireContext5);
                    List<String> stringList = preferenceStore.getStringList("notificationBookGroupIds");
                    Iterator<String> it = stringList.iterator();
                    Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
                    // Every stored ticket whose decoded book group id equals the refunded one is
                    // removed, duplicates included, while entries with no book group id are kept.
                    // The list is written back only after the loop.
                    while (it.hasNext()) {
                        String next = it.next();
                        String bookGroupId = new Gson().fromJson(next, Ticket.class).getBookGroupId();
                        if (bookGroupId != null && Intrinsics.areEqual(bookGroupId, book_group_id)) {
                            it.remove();
                        }
                    }
                    preferenceStore.putStringList("notificationBookGroupIds", stringList);
                    return;
                case 2:
                    Intrinsics.checkNotNullParameter(str, "$url");
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    // Action 2 opens the URL outside the app through an ACTION_VIEW intent; action
                    // 8 does the same.
                    this$0.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                    return;
                case 3:
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    Intrinsics.checkNotNullParameter(str, "$message");
                    // Action 3 opens the QR scanner dialog from the detail dialog destination,
                    // with the coupon-code button shown and the page's message.
                    this$0.navigate(NavHostFragment.findNavController(this$0), R.id.ticketWebViewDetailDialogFragment, new ActionToQrCodeScannerDialogFragment(true, str));
                    return;
                case 4:
                    Intrinsics.checkNotNullParameter(str, "$json");
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    try {
                        // Action 4 shares a ticket as plain text through the system chooser. This
                        // parses into the ticket model type, unlike the notification Ticket used
                        // by actions 1 and 5.
                        jp.elvorio.emot.model.ticket.Ticket fromJson = new Gson().fromJson(str, jp.elvorio.emot.model.ticket.Ticket.class);
                        String.valueOf(fromJson);
                        a_2.b(new Object[0]);
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        intent.putExtra("android.intent.extra.TEXT", TicketWebViewDetailDialogFragment.buildTicketText(this$0, fromJson));
                        intent.setType("text/plain");
                        this$0.startActivity(Intent.createChooser(intent, null));
                        return;
                    } catch (Exception unused) {
                        // Any exception while parsing, building the text or starting the chooser
                        // ends here with a short system-error toast instead of reaching the outer
                        // catch.
                        Toast.makeText(this$0.getContext(), this$0.getString(R.string.system_error_message), 0).show();
                        return;
                    }
                case 5:
                    Intrinsics.checkNotNullParameter(str, "$transferTicket");
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    // Action 5 handles a ticket transfer. All four fields are read before the
                    // dialog is shown, so a missing key throws JSONException without showing the
                    // dialog or cancelling any notification.
                    JSONObject json = new JSONObject(str);
                    String transferKey = json.getString(CallResultWebNativeKey.TRANSFER_KEY.getValue());
                    String ticketId = json.getString(CallResultWebNativeKey.ID.getValue());
                    String name = json.getString(CallResultWebNativeKey.NAME.getValue());
                    String book_group_id2 = json.getString(CallResultWebNativeKey.BOOK_GROUP_ID.getValue());
                    String string = this$0.getString(R.string.transfer_mail);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // The mail body is the transfer_mail string resource formatted with the ticket
                    // name as its only argument.
                    String mailBody = String.format(string, Arrays.copyOf(new Object[]{name}, 1));
                    Intrinsics.checkNotNullExpressionValue(mailBody, "format(format, *args)");
                    // The share link gets two query parameters whose names come from the key and
                    // ticket string resources, holding the transfer key and the ticket id.
                    String uri = Uri.parse("https://ticket-share.example/transfer").buildUpon().appendQueryParameter(this$0.getString(R.string.key), transferKey).appendQueryParameter(this$0.getString(R.string.ticket), ticketId).toString();
                    TransferDialogFragment fragment = new TransferDialogFragment(mailBody, uri);
                    FragmentManager parentFragmentManager = this$0.getParentFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "getParentFragmentManager(...)");
                    // The dialog is shown first. Then the same four notifications and stored
                    // entries are cleared as for a refund, using the transfer's book group id.
                    fragment.show(parentFragmentManager, "share");
                    new MyLocalNotifyService();
                    Context requireContext6 = this$0.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext6, "requireContext(...)");
                    MyLocalNotifyService.cancelNotification(requireContext6, "prev_" + book_group_id2);
                    Context requireContext7 = this$0.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext7, "requireContext(...)");
                    MyLocalNotifyService.cancelNotification(requireContext7, "before_" + book_group_id2);
                    Context requireContext8 = this$0.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext8, "requireContext(...)");
                    MyLocalNotifyService.cancelNotification(requireContext8, "after_" + book_group_id2);
                    Context requireContext9 = this$0.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext9, "requireContext(...)");
                    MyLocalNotifyService.cancelNotification(requireContext9, "area_" + book_group_id2);
                    Context requireContext10 = this$0.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext10, "requireContext(...)");
                    PreferenceStore preferenceStore2 = new PreferenceStore(requireContext10);
                    List<String> stringList2 = preferenceStore2.getStringList("notificationBookGroupIds");
                    Iterator<String> it2 = stringList2.iterator();
                    Intrinsics.checkNotNullExpressionValue(it2, "iterator(...)");
                    while (it2.hasNext()) {
                        String next2 = it2.next();
                        String bookGroupId2 = new Gson().fromJson(next2, Ticket.class).getBookGroupId();
                        if (bookGroupId2 != null && Intrinsics.areEqual(bookGroupId2, book_group_id2)) {
                            it2.remove();
                        }
                    }
                    preferenceStore2.putStringList("notificationBookGroupIds", stringList2);
                    return;
                case 6:
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    Intrinsics.checkNotNullParameter(str, "$url");
                    // Actions 6 and 10 load the URL inside the dialog's own WebView; if webView
                    // was never set, this throws an uninitialized-property exception.
                    WebView webView = this$0.webView;
                    if (webView != null) {
                        webView.loadUrl(str);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("webView");
                        throw null;
                    }
                case 7:
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    Intrinsics.checkNotNullParameter(str, "$url");
                    // Action 7 closes the dialog first and then posts the URL on the default
                    // EventBus, so subscribers receive it after the dismissal is requested.
                    this$0.dismiss();
                    EventBus.getDefault().post(new UrlHolder(str));
                    return;
                case 8:
                    Intrinsics.checkNotNullParameter(str, "$url");
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                    return;
                case 9:
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    Intrinsics.checkNotNullParameter(str, "$url");
                    // Actions 9 and 11 open the terms dialog for the URL from the detail dialog
                    // destination.
                    this$0.navigate(NavHostFragment.findNavController(this$0), R.id.ticketWebViewDetailDialogFragment, new ActionToTicketWebViewTermDialogFragment(str));
                    return;
                case 10:
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    Intrinsics.checkNotNullParameter(str, "$url");
                    WebView webView2 = this$0.webView;
                    if (webView2 != null) {
                        webView2.loadUrl(str);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("webView");
                        throw null;
                    }
                case 11:
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    Intrinsics.checkNotNullParameter(str, "$url");
                    this$0.navigate(NavHostFragment.findNavController(this$0), R.id.ticketWebViewDetailDialogFragment, new ActionToTicketWebViewTermDialogFragment(str));
                    return;
                default:
                    // Any other action code passes the argument, a scanned QR value, to the page's
                    // jcSetQRCode function.
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    WebView webView3 = this$0.webView;
                    if (webView3 != null) {
                        // The scanned value is quoted so it stays a single JavaScript string literal.
                        webView3.evaluateJavascript("window.jcSetQRCode(" + JSONObject.quote(str) + ");", null);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
            }
        } catch (Throwable thrown) {
            // sneakyThrow throws the original throwable itself, so callers see, for example, an
            // unwrapped JSONException. The throw keyword here only tells the compiler that the
            // branch ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so it never fails and any Throwable is
        // rethrown as it is.
        throw (T) thrown;
    }
}
