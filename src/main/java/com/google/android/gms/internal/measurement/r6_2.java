package com.google.android.gms.internal.measurement;

/**
 * Message info made of a default instance, an encoded info string and its objects.
 */
public final class r6_2 implements h6_2 {

    /**
     * The default instance.
     */
    public final r4_2 a;

    /**
     * The encoded info.
     */
    public final String b;

    /**
     * The objects.
     */
    public final Object[] c;

    /**
     * The flags decoded from the start of the info.
     */
    public final int d;

    /**
     * @param instance the default instance
     * @param info     the encoded info
     * @param obj      the objects
     */
    public r6_2(k5_2 instance, String info, Object[] obj) {
        a = instance;
        b = info;
        c = obj;
        char chr = info.charAt(0);
        if (chr < 55296) {
            d = chr;
            return;
        }
        // Characters from 0xD800 up carry 13 bits each and continue the value.
        int value = chr & 8191;
        int shift = 13;
        int index = 1;
        char next;
        do {
            int nextIndex = index + 1;
            next = info.charAt(index);
            if (next < '\ud800') {
                break;
            }
            value |= (next & '\u1fff') << shift;
            shift += 13;
            index = nextIndex;
        } while (true);

        d = value | (next << shift);
    }

    /**
     * @return the default instance
     */
    public final r4_2 a() {
        return a;
    }

    /**
     * @return 1 if the lowest flag bit is set, else 2
     */
    public final int b() {
        return (d & 1) == 1 ? 1 : 2;
    }

    /**
     * @return the encoded info
     */
    public final String c() {
        return b;
    }

    /**
     * @return the objects
     */
    public final Object[] d() {
        return c;
    }
}
