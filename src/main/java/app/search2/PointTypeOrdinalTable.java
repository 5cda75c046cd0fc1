/*
 * Builds a table indexed by PointType ordinal that numbers eight point types from 1 (TRAIN) to 8
 * (WORD), so switch code can branch on them. Any constant not listed reads 0.
 */
package app.search2;

import jp.elvorio.maasjapan.model.search.point.PointType;

public abstract class PointTypeOrdinalTable {
    public static final int[] $SwitchMap$jp$elvorio$maasjapan$model$search$point$PointType;

    static {
        // Sized to the enum's constant count at run time, so every ordinal is a valid index.
        int[] ordinals = new int[PointType.values().length];
        // A constant missing from the PointType loaded at run time throws NoSuchFieldError.
        // Catching it leaves that slot at 0 and lets the remaining assignments still run.
        try {
            ordinals[PointType.TRAIN.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[PointType.PLANE.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[PointType.SHIP.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[PointType.BUS.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[PointType.SHARE_CYCLE_PORT.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[PointType.ON_DEMAND_PORT.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[PointType.PLACE.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[PointType.WORD.ordinal()] = 8;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$jp$elvorio$maasjapan$model$search$point$PointType = ordinals;
    }
}
