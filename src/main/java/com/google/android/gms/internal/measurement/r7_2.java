package com.google.android.gms.internal.measurement;

import android.net.Uri;

/**
 * Registers the consent flags and holds the storage consent support version flag.
 */
public final class r7_2 implements q7_2 {
    public static final s3_2 a;

    static {
        Uri uri = q3_2.a();
        t3_2 builder = new t3_2(uri, false, true);
        builder.i("measurement.client.consent_state_v1", true);
        builder.i("measurement.client.3p_consent_state_v1", true);
        builder.i("measurement.service.consent_state_v1_W36", true);
        a = builder.g("measurement.service.storage_consent_support_version", 203600L);
    }
}
