/*
 * Abstract base shared by the empty, success and error states; declares no members.
 */
package app.state;

public abstract class UiState {
}
