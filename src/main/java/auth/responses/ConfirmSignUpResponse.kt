/*
 * Carries no fields; two instances are equal exactly when both are this class, and all share one
 * class-derived hash code.
 */
package auth.responses

public class ConfirmSignUpResponse {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other.javaClass != ConfirmSignUpResponse::class.java) return false
    other as ConfirmSignUpResponse
    return true
  }

  public override fun hashCode(): Int = ConfirmSignUpResponse::class.hashCode()

  public override fun toString(): String = "ConfirmSignUpResponse()"
}
