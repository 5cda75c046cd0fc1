/*
 * Data-free result: equals accepts any instance of exactly this class and hashCode hashes the
 * class, so every instance is interchangeable.
 */
package auth.responses

public class ChangePasswordResponse {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other.javaClass != ChangePasswordResponse::class.java) return false
    other as ChangePasswordResponse
    return true
  }

  public override fun hashCode(): Int = ChangePasswordResponse::class.hashCode()

  public override fun toString(): String = "ChangePasswordResponse()"
}
