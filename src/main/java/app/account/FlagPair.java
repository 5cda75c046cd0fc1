/*
 * Holds two booleans, enabled and visible, both fixed at construction.
 */
package app.account;

public final class FlagPair {
    public final boolean enabled;
    public final boolean visible;

    public FlagPair(boolean enabled, boolean visible) {
        this.enabled = enabled;
        this.visible = visible;
    }
}
