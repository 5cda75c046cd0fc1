package aztec;

import barcode.image.ServiceHolder;

import barcode.ResultPoint;

import barcode.common.BitGrid;

/**
 * Result of one analysis pass: the sampled grid, its corner points, and three extra values.
 */
public final class DecodeParams extends ServiceHolder {
    public final boolean tryHarder;
    public final int hitCount;
    public final int limit;

    public DecodeParams(BitGrid matrix, ResultPoint[] points, boolean tryHarder, int hitCount, int limit) {
        super(matrix, points, 8);
        this.tryHarder = tryHarder;
        this.hitCount = hitCount;
        this.limit = limit;
    }
}
