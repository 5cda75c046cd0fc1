package com.google.android.gms.internal.measurement;

/**
 * Thrown when a message tag has an invalid wire type.
 */
public final class r5_2 extends s5_2 {

    public r5_2() {
        super("Protocol message tag had invalid wire type.");
    }
}
