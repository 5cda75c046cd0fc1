package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * A {@link b1_2} that sets a conditional user property (type 0) or registers
 * a measurement event listener (any other type).
 */
public final class r0_2 extends b1_2 {

    /**
     * The client whose service receives the call.
     */
    public final g1_2 L;

    /**
     * The call's argument: a {@link Bundle} or a {@link c1_2}.
     */
    public final Object M;

    /**
     * The task type.
     */
    public final int H;

    /**
     * @param client   the client whose service receives the call
     * @param argument the call's argument
     * @param taskType the task type
     */
    public r0_2(g1_2 client, Object argument, int taskType) {
        super(client, true);
        this.H = taskType;
        this.L = client;
        this.M = argument;
    }

    @Override
    public final void a() {
        i0_2 host;
        switch (H) {
            case 0:
                host = L.h;
                i3_2.B(host);
                host.setConditionalUserProperty((Bundle) M, a);
                return;
            default:
                host = L.h;
                i3_2.B(host);
                host.registerOnMeasurementEventListener((c1_2) M);
        }
    }
}
