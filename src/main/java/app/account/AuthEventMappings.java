/*
 * Built once at class load: a table indexed by AuthChannelEventName ordinal, with 1 for SIGNED_IN
 * and 0 for every other event.
 */
package app.account;

import com.amplifyframework.auth.AuthChannelEventName;

// Maps auth channel events to switch indices.
public abstract class AuthEventMappings {
    public static final int[] $SwitchMap$com$amplifyframework$auth$AuthChannelEventName;

    static {
        int[] mapping = new int[AuthChannelEventName.values().length];
        try {
            // If SIGNED_IN is missing at run time, the whole table stays 0.
            mapping[AuthChannelEventName.SIGNED_IN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$amplifyframework$auth$AuthChannelEventName = mapping;
    }
}
