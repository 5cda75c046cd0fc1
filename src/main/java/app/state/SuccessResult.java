/*
 * UiState carrying a result value of any type, which may be null.
 */
package app.state;

public final class SuccessResult extends UiState {
   public final Object value;

   public SuccessResult(Object value) {
      this.value = value;
   }
}
