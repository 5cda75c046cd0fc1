/*
 * Names two profile steps, REGISTER and POST_PROFILE; getEntries returns their EnumEntries list,
 * built once from values().
 */
package app.signup;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProfileStep {
    REGISTER,
    POST_PROFILE,
    ;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
