/*
 * Empty result type whose instances all compare equal: equality checks only the runtime class and
 * the hash comes from the class object.
 */
package auth.responses

public class ConfirmForgotPasswordResponse {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other.javaClass != ConfirmForgotPasswordResponse::class.java) return false
    other as ConfirmForgotPasswordResponse
    return true
  }

  public override fun hashCode(): Int = ConfirmForgotPasswordResponse::class.hashCode()

  public override fun toString(): String = "ConfirmForgotPasswordResponse()"
}
