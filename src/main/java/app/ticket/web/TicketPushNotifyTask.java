/*
 * For one ticket shown in the detail dialog, requests the push-notification tap config and records
 * the ticket for later notification cleanup. It enqueues an asynchronous Retrofit call for
 * config/push_notification_tap.json, wrapping a NotificationAlarmAction built from the text,
 * fragment, both ids and a preference store in an ApiCallback. It then appends the ticket's Gson
 * JSON to the stored "notificationBookGroupIds" list. The list write does not wait for the network
 * response.
 */
package app.ticket.web;

import android.content.Context;

import api.DynamicPathApi;
import app.api.callback.ApiCallback;
import app.api.callback.BookingRequest;
import app.ticket.NotificationAlarmAction;
import jp.elvorio.emot.model.notification.Ticket;
import jp.elvorio.emot.ui.ticket.TicketWebViewDetailDialogFragment;
import com.google.gson.Gson;
import network.ServiceType;
import preference.PreferenceStore;
import vk.a_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Requests the push-notification tap config and stores the ticket as JSON.
 */
public final class TicketPushNotifyTask implements Runnable {
    /**
     * Passed on to NotificationAlarmAction as the string checked under the name masterBookId, not
     * as the book group id.
     */
    public final int ticketId;
    public final TicketWebViewDetailDialogFragment fragment;
    public final int bookGroupId;
    public final String text;
    public final Ticket ticket;

    public TicketPushNotifyTask(TicketWebViewDetailDialogFragment ticketWebViewDetailDialogFragment, int i, int i2, String str, Ticket ticket) {
        this.fragment = ticketWebViewDetailDialogFragment;
        this.ticketId = i;
        this.bookGroupId = i2;
        this.text = str;
        this.ticket = ticket;
    }

    @Override
    public final void run() {
        TicketWebViewDetailDialogFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Ticket ticket = this.ticket;
        Intrinsics.checkNotNullParameter(ticket, "$ticket");
        int i = this.ticketId;
        String book_group_id_str = String.valueOf(i);
        String book_group_id = String.valueOf(this.bookGroupId);
        String str = this.text;
        // The text must be non-null; otherwise checkNotNull throws before any request is made or
        // anything is stored.
        Intrinsics.checkNotNull(str);
        Intrinsics.checkNotNullParameter(book_group_id_str, "masterBookId");
        Intrinsics.checkNotNullParameter(book_group_id, "bookGroupId");
        // requireContext throws IllegalStateException if the fragment is not attached, so the task
        // must run while the dialog is attached.
        Context requireContext = this$0.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        PreferenceStore sharedPreferencesAccessor = new PreferenceStore(requireContext);
        Context requireContext2 = this$0.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
        BookingRequest create = BookingRequest.getInstance(requireContext2);
        NotificationAlarmAction notificationAlarmAction = new NotificationAlarmAction(str, this$0, book_group_id, sharedPreferencesAccessor, book_group_id_str);
        a_2.b(new Object[0]);
        BookingRequest.createRetrofit(ServiceType.BLOB).create(DynamicPathApi.class).getNotification("config/push_notification_tap.json").enqueue(new ApiCallback(notificationAlarmAction, create, 7));
        Context requireContext3 = this$0.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext(...)");
        PreferenceStore preferenceStore = new PreferenceStore(requireContext3);
        String json = new Gson().toJson(ticket);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        // Adds the ticket JSON to the list under the same key that the refund and transfer actions
        // in TicketWebActionTask filter.
        java.util.List<String> tickets = preferenceStore.getStringList("notificationBookGroupIds");
        // The ticket is appended without checking for an existing entry, so running the task twice
        // for one ticket stores two copies. The refund and transfer actions remove every copy with
        // a matching book group id.
        tickets.add(json);
        preferenceStore.putStringList("notificationBookGroupIds", tickets);
    }
}
