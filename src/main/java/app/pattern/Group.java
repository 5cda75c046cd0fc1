/*
 * Pairs an index with its width array and two ResultPoints that mark a start and an end on one
 * row. Equality and hashing use the index alone.
 */
package app.pattern;

import com.google.zxing.ResultPoint;

public final class Group {
    public final int index;
    public final int[] widths;
    public final ResultPoint[] resultPoints;

    public Group(int index, int start, int end, int row, int[] widths) {
        this.index = index;
        this.widths = widths;
        // Start 10, end 40 and row 5 give the points (10,5) and (40,5).
        this.resultPoints = new ResultPoint[]{new ResultPoint((float) start, (float) row), new ResultPoint((float) end, (float) row)};
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof Group)) {
            return false;
        }
        return this.index == ((Group) obj).index;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.index;
    }
}
