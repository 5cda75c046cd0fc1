package com.google.android.gms.internal.measurement;

/**
 * Supplies an {@link s8_2} through a wrapped {@link t8_2} supplier.
 */
public final class r8_2 implements z3 {

    /**
     * The shared instance.
     */
    public static final r8_2 b = new r8_2();

    /**
     * The wrapped supplier.
     */
    public final z3 a;

    public r8_2() {
        t8_2 factory = new t8_2();
        c4_2 wrapped = new c4_2(factory);
        a = protoruntime.Runtime.wrap(wrapped);
    }

    /**
     * Fetches the supplied value, throwing if it is null.
     */
    public static void b() {
        ((s8_2) b.a.a()).getClass();
    }

    @Override
    public final Object a() {
        return (s8_2) a.a();
    }
}
