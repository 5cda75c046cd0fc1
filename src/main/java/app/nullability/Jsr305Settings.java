/*
 * Holds two j0_2 levels and a map of per-annotation levels, with the map always set empty by this
 * constructor. isIgnored is computed once at construction from the two levels. equals, hashCode
 * and toString cover the two levels and the map but not isIgnored, which follows from the levels.
 */
package app.nullability;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class Jsr305Settings {

    public final j0_2 globalLevel;

    public final j0_2 migrationLevel;

    public final Map userDefinedLevelForSpecificAnnotation;

    public final boolean isIgnored;

    public Jsr305Settings(j0_2 globalLevel, j0_2 migrationLevel) {
        Map defaultLevels = java.util.Collections.emptyMap();
        this.globalLevel = globalLevel;
        this.migrationLevel = migrationLevel;
        // Because the map is always empty here, two instances built by this constructor are equal
        // exactly when both levels match.
        this.userDefinedLevelForSpecificAnnotation = defaultLevels;
        j0_2 ignore = j0_2.IGNORE;
        // This is globalLevel == IGNORE && migrationLevel == IGNORE; for example, a global IGNORE
        // with a null migration level gives false.
        this.isIgnored = !(this.globalLevel != ignore || this.migrationLevel != ignore);
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Jsr305Settings)) return false;
        j0_2 e = ((Jsr305Settings)other).globalLevel;
        if (this.globalLevel != e) return false;
        e = ((Jsr305Settings)other).migrationLevel;
        if (this.migrationLevel != e) return false;
        Map m = this.userDefinedLevelForSpecificAnnotation;
        Object other_map = ((Jsr305Settings)other).userDefinedLevelForSpecificAnnotation;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls Map.equals.
        return Intrinsics.areEqual(m, other_map);
    }

    public int hashCode() {
        int result = this.globalLevel.hashCode();
        result = result * 31;
        j0_2 m = this.migrationLevel;
        // Standard 31-multiplier combination; a null migrationLevel contributes 0, while
        // globalLevel is dereferenced directly.
        return (result + (m == null ? 0 : m.hashCode())) * 31 + this.userDefinedLevelForSpecificAnnotation.hashCode();
    }

    public String toString() {
        StringBuilder builder = (new StringBuilder()).append("Jsr305Settings(globalLevel=").append(this.globalLevel).append(", migrationLevel=").append(this.migrationLevel).append(", userDefinedLevelForSpecificAnnotation=");
        return builder.append(this.userDefinedLevelForSpecificAnnotation).append(')').toString();
    }
}
