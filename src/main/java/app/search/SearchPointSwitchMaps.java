/*
 * Holds two lookup tables, indexed by a constant's ordinal, that turn a PointType or
 * SearchPointMode constant into a small case number for switch statements. Named constants get
 * numbers from 1 upward in the order listed, so PLANE maps to 2 and PLACE to 3. Every other slot
 * stays 0.
 */
package app.search;

import jp.elvorio.maasjapan.model.search.point.PointType;
import jp.elvorio.maasjapan.model.search.point.SearchPointMode;

public abstract class SearchPointSwitchMaps {
    public static final int[] $SwitchMap$jp$elvorio$maasjapan$model$search$point$PointType;
    public static final int[] $SwitchMap$jp$elvorio$maasjapan$model$search$point$SearchPointMode;

    static {
        int[] pointTypeMap = new int[PointType.values().length];
        // If a named constant does not exist in the enum at run time, NoSuchFieldError is caught
        // and its slot keeps 0, so the rest of the table is still filled.
        try {
            pointTypeMap[PointType.TRAIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            pointTypeMap[PointType.PLANE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            pointTypeMap[PointType.SHIP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            pointTypeMap[PointType.BUS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            pointTypeMap[PointType.SHARE_CYCLE_PORT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            pointTypeMap[PointType.ON_DEMAND_PORT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$jp$elvorio$maasjapan$model$search$point$PointType = pointTypeMap;
        int[] searchPointModeMap = new int[SearchPointMode.values().length];
        try {
            searchPointModeMap[SearchPointMode.MIXWAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            searchPointModeMap[SearchPointMode.WORD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            searchPointModeMap[SearchPointMode.PLACE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$jp$elvorio$maasjapan$model$search$point$SearchPointMode = searchPointModeMap;
    }
}
