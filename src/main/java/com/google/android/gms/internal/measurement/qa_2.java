package com.google.android.gms.internal.measurement;

/**
 * Supplies an {@link ra_2} through a wrapped {@link sa_2} supplier.
 */
public final class qa_2 implements z3 {

    public static final qa_2 b =
            new qa_2();

    public final z3 a =
            protoruntime.Runtime.wrap(new c4_2(new sa_2()));

    @Override
    public final Object a() {
        return (ra_2) a.a();
    }
}
