package app.signup;

import app.cognito.y_2;

public enum AccountErrorType {
    OLD_USER,
    UPDATE_PROFILE_ERROR,
    CONFIRM_CODE,
    COMMON_ERROR,
    ;

    public static ng.a_2 getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once from values(), so entries follow declaration order.
     */
    private static final /* synthetic */ ng.a_2 $ENTRIES = y_2.B(values());
}
