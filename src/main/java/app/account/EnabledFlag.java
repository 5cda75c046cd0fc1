/*
 * Holds one boolean, fixed at construction, and equality stays by identity.
 */
package app.account;

public final class EnabledFlag {
    public final boolean enabled;

    public EnabledFlag(boolean enabled) {
        this.enabled = enabled;
    }
}
