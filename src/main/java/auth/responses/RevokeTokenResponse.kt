/*
 * Stateless result object: equality reduces to an exact class check, and the class-based hash
 * keeps equal instances hashing identically.
 */
package auth.responses

public class RevokeTokenResponse {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other.javaClass != RevokeTokenResponse::class.java) return false
    other as RevokeTokenResponse
    return true
  }

  public override fun hashCode(): Int = RevokeTokenResponse::class.hashCode()

  public override fun toString(): String = "RevokeTokenResponse()"
}
