/*
 * Lists four account error kinds; getEntries returns an EnumEntries list built once from values().
 */
package app.signup;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AccountErrorType {
    OLD_USER,
    UPDATE_PROFILE_ERROR,
    CONFIRM_CODE,
    COMMON_ERROR,
    ;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
