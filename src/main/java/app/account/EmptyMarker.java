/*
 * Carries nothing, and each instance is equal only to itself.
 */
package app.account;

public final class EmptyMarker {
}
