/*
 * Carries a single boolean value that is set once at construction and never changes.
 */
package app.home;

public final class FlagHolder {

    public final boolean flag;

    public FlagHolder(boolean z) {
        this.flag = z;
    }
}
