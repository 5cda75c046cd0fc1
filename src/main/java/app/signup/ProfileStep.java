package app.signup;

import app.cognito.y_2;

/**
 * REGISTER is declared before POST_PROFILE, so values() lists it first.
 */
public enum ProfileStep {
    REGISTER,
    POST_PROFILE,
    ;

    public static ng.a_2 getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ ng.a_2 $ENTRIES = y_2.B(values());
}
