/*
 * UiState carrying a failure; the constructor rejects a null error with an exception.
 */
package app.state;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResult extends UiState {
   public final Throwable error;

   public ErrorResult(Throwable error) {
      Intrinsics.checkNotNullParameter(error, "error");
      this.error = error;
   }
}
