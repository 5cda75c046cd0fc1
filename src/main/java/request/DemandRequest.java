package request;

import api.MaasApi;
import app.api.callback.ApiCallback;
import app.api.callback.BookingRequest;
import kotlin.jvm.functions.Function1;

/**
 * Fetches the demand token of the on-demand bus service masterBookingServiceId (GET
 * /v1/demand-token) with the user's session; callback gets the Token (ApiCallback kind 4).
 */
public final class DemandRequest implements Runnable {
    public final MaasApi api;
    public final BookingRequest request;
    public final int masterBookingServiceId;
    public final Function1 callback;
    public final int kind;

    public DemandRequest(MaasApi api, BookingRequest request, int masterBookingServiceId, Function1 callback, int kind) {
        this.api = api;
        this.request = request;
        this.masterBookingServiceId = masterBookingServiceId;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        api.getDemandToken(request.sessionId(), request.token(), masterBookingServiceId).enqueue(new ApiCallback(callback, request, 4));
    }
}
