/*
 * Models the undefined value: it prints as "undefined", converts to NaN and false, gives a null
 * iterator and throws on any function call.
 */
package com.google.android.gms.internal.measurement;

import evaluation.EvaluationContext;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * A class for undefined values.
 */
public final class r_2 implements n_2 {

    /**
     * All undefined values are equal.
     */
    public final boolean equals(Object value) {
        if (value == this) {
            return true;
        }
        // Any other r_2 instance counts as equal, not just this one.
        return value instanceof r_2;
    }

    @Override
    public final String d() {
        return "undefined";
    }

    @Override
    public final Double a() {
        return Double.NaN;
    }

    @Override
    public final Boolean w() {
        return Boolean.FALSE;
    }

    @Override
    public final Iterator m() {
        return null;
    }

    @Override
    public final n_2 b() {
        return n_2.f;
    }

    @Override
    public final n_2 y(String name, EvaluationContext context, ArrayList arr) {
        // The message names the requested function, for example "Undefined has no function foo".
        throw new IllegalStateException(String.format("Undefined has no function %s", name));
    }
}
