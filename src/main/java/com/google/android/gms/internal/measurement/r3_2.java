package com.google.android.gms.internal.measurement;

/**
 * Increments the counter held by {@link u3_2}.
 */
public final class r3_2 implements Runnable {
    public static final r3_2 a = new r3_2();

    @Override
    public final void run() {
        u3_2.h.incrementAndGet();
    }
}
