/*
 * Stateless UiState exposing one shared INSTANCE to reuse across callers.
 */
package app.state;

public final class EmptyState extends UiState {
   public static final EmptyState INSTANCE = new EmptyState();
}
