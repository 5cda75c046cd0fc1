/*
 * Builds a table indexed by PointType ordinal in which TRAIN reads 1 and every other constant
 * reads 0, so switch code can branch on a point type.
 */
package app.search2;

import jp.elvorio.maasjapan.model.search.point.PointType;

public abstract class PointTypeOrdinalMap {
    public static final int[] $SwitchMap$jp$elvorio$maasjapan$model$search$point$PointType;

    static {
        int[] ordinals = new int[PointType.values().length];
        try {
            ordinals[PointType.TRAIN.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$jp$elvorio$maasjapan$model$search$point$PointType = ordinals;
    }
}
