package com.google.android.gms.internal.measurement;

import com.google.android.gms.common.internal.Preconditions;
import kotlin.ranges.RangesKt;

// Merged library statics under a lost name: B is Preconditions.checkNotNull, J and K are Kotlin's coerceIn
public final class i3_2 {
    public static <T> T B(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static float J(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static int K(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}
