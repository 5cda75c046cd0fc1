package com.google.android.gms.internal.measurement;

/**
 * Created from the instance returned by {@link u2_2#q()}.
 */
public final class s2_2 extends i5_2 {
    public s2_2() {
        super(u2_2.q());
    }
}
