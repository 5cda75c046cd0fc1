/*
 * Holds an EnumMap of levels in one final field, stored as given.
 */
package app.nullability;

import java.util.EnumMap;

public final class EnumLevelMap {
    public final EnumMap levels;
    public EnumLevelMap(EnumMap levels) { this.levels = levels; }
}
