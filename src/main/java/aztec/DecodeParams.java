/*
 * Extends a ZXing detector result, keeping its matrix and points, and adds three values stored as
 * given: a tryHarder flag, a hit count and a limit.
 */
package aztec;

import com.google.zxing.common.DetectorResult;

import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;

public final class DecodeParams extends DetectorResult {
    public final boolean tryHarder;
    public final int hitCount;
    public final int limit;

    public DecodeParams(BitMatrix matrix, ResultPoint[] points, boolean tryHarder, int hitCount, int limit) {
        super(matrix, points);
        this.tryHarder = tryHarder;
        this.hitCount = hitCount;
        this.limit = limit;
    }
}
