/*
 * A Point2 that also carries a mutable count and the Group it belongs to.
 */
package app.pattern;

public final class CountedPoint extends Point2 {
    public int count;
    public final Group group;

    public CountedPoint(int x, int y, Group group) {
        super(x, y);
        this.group = group;
    }
}
