package com.google.android.gms.internal.measurement;

/**
 * Generated message with a string, an int, an {@link m1_2} and three boolean fields.
 */
public final class r1_2 extends
        k5_2 {

    private static final r1_2 zza;

    static {
        r1_2 message = new r1_2();
        zza = message;
        k5_2.m(r1_2.class, message);
    }

    /**
     * Bits marking which fields are set.
     */
    private int zzd;

    private String zzf;

    private m1_2 zzg;

    private int zze;

    private boolean zzh;

    private boolean zzi;

    private boolean zzj;

    public r1_2() {
        zzf = "";
    }

    public static q1_2 s() {
        return (q1_2) zza.f();
    }

    public static r1_2 t() {
        return zza;
    }

    /**
     * Sets the string field and marks it as set.
     *
     * @param message the message to change
     * @param value   the new value
     */
    public static void v(r1_2 message, String value) {
        message.zzd |= 2;
        message.zzf = value;
    }

    public final boolean A() {
        return (zzd & 32) != 0;
    }

    /**
     * Returns the object for the given operation code.
     *
     * @param operation the operation code
     * @return the result of the operation, or null
     */
    @Override
    public final Object p(int operation) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] wrapper = 
                    {"", "", "", "", "", "", ""};
                r1_2 defaultInstance = zza;
                return new r6_2(defaultInstance,
                    "",
                    wrapper
                );
            case 3:
                return new r1_2();
            case 4:
                return new q1_2();
            case 5:
                return zza;
            default:
                break;
        }
        return null;
    }

    public final int q() {
        return zze;
    }

    /**
     * @return the message field, or the default {@link m1_2} if unset
     */
    public final m1_2 r() {
        m1_2 c = zzg;
        return (c == null) ? m1_2.r() : c;
    }

    public final String u() {
        return zzf;
    }

    public final boolean w() {
        return zzh;
    }

    public final boolean x() {
        return zzi;
    }

    public final boolean y() {
        return zzj;
    }

    public final boolean z() {
        return (zzd & 1) != 0;
    }
}
