/*
 * Accepts an enum number only when EnumValues.forNumber maps it to a nonzero result.
 */
package com.google.android.gms.internal.measurement;

import enums.EnumValues;

/**
 * A class for verifying enumerations.
 */
public final class s1_2 implements m5_2 {
    public static final s1_2 a = new s1_2();

    @Override
    public final boolean a(int number) {
        return EnumValues.forNumber(number) != 0;
    }
}
