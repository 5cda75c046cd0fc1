package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.os.Bundle;
import wrapper.ActivityWrapper;

/**
 * A {@link b1_2} that clears a conditional user property (type 0), gets the
 * conditional user properties (type 1) or sets the current screen (any other type).
 */
public final class s0_2 extends b1_2 {

    /**
     * The client whose service receives the call.
     */
    public final g1_2 P;

    /**
     * The call's argument: a {@link Bundle}, an {@link e0_2} or an {@link Activity}.
     */
    public final Object Q;

    /**
     * The first string argument.
     */
    public final String L;

    /**
     * The second string argument.
     */
    public final String M;

    /**
     * The task type.
     */
    public final int H;

    /**
     * @param client   the client whose service receives the call
     * @param name     the first string argument
     * @param origin   the second string argument
     * @param argument the call's argument
     * @param taskType the task type
     */
    public s0_2(g1_2 client, String name, String origin, Object argument,
                                int taskType) {
        super(client, true);
        this.H = taskType;
        this.P = client;
        this.L = name;
        this.M = origin;
        this.Q = argument;
    }

    /**
     * Creates a task that sets the current screen.
     *
     * @param client   the client whose service receives the call
     * @param argument the activity shown
     * @param name     the first string argument
     * @param origin   the second string argument
     */
    public s0_2(g1_2 client, Activity argument, String name, String origin) {
        super(client, true);
        this.H = 2;
        this.P = client;
        this.Q = argument;
        this.L = name;
        this.M = origin;
    }

    @Override
    public final void a() {
        i0_2 host;

        switch (H) {
            case 0:
                host = P.h;
                i3_2.B(host);
                host.clearConditionalUserProperty(L, M, (Bundle) Q);
                return;
            case 1:
                host = P.h;
                i3_2.B(host);
                host.getConditionalUserProperties(L, M,
                        (e0_2) Q);
                return;
            default:
                host = P.h;
                i3_2.B(host);
                Activity activity = (Activity) Q;
                ActivityWrapper wrapper = new ActivityWrapper(activity);
                host.setCurrentScreen(wrapper, L, M, a);
        }
    }

    @Override
    public final void b() {
        switch (H) {
            case 1:
                ((e0_2) Q).m(null);
                return;
            default:
        }
    }
}
