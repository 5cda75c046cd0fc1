/*
 * An integer point that keeps x as column and y as row. Equality compares both, the hash XORs
 * them, and toString prints column(row), so (3,5) hashes to 6 and prints 3(5).
 */
package app.pattern;

public class Point2 {
    public final int column;
    public final int row;

    public Point2(int x, int y) {
        this.column = x;
        this.row = y;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof Point2)) {
            return false;
        }
        Point2 point2 = (Point2) obj;
        return this.column == point2.column && this.row == point2.row;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.column ^ this.row;
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.column + "(" + this.row + ')';
    }
}
