/*
 * Decides whether an AuthToken needs renewing, through one shared instance built over the shared
 * ActionRef.
 */
package app.token;

import action.ActionRef;

import android.text.TextUtils;

import auth.AuthToken;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Checks if an {@link AuthToken} is expired or expiring soon.
 */
public final class TokenValidator {

    public static final long oneHourSeconds = TimeUnit.HOURS.toSeconds(1L);

    public static final Pattern tokenPattern = Pattern.compile("\\AA[\\w-]{38}\\z");

    public final ActionRef cache;

    public TokenValidator(ActionRef cache) {
        this.cache = cache;
    }

    public static TokenValidator instance;

    public static TokenValidator getInstance() {
        if (ActionRef.shared == null) {
            ActionRef.shared = new ActionRef(14);
        }
        ActionRef shared = ActionRef.shared;
        if (instance == null) {
            instance = new TokenValidator(shared);
        }
        return instance;
    }

    public boolean isValid(AuthToken t) {
        // Returns true for an empty token or for one that expires within the next hour. With
        // issuedAtSeconds 1000 and expiresInSeconds 3600, the expiry is 4600; at a current time of
        // 1000 seconds the check is 4600 < 4600, which is false, and one second later it is true.
        return TextUtils.isEmpty(t.token) ||
            t.issuedAtSeconds + t.expiresInSeconds < TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + oneHourSeconds;
    }
}
