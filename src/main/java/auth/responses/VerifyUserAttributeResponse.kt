/*
 * Fieldless result value: every instance equals every other and hashes identically through the
 * class object, while null and instances of other classes are never equal.
 */
package auth.responses

public class VerifyUserAttributeResponse {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other.javaClass != VerifyUserAttributeResponse::class.java) return false
    other as VerifyUserAttributeResponse
    return true
  }

  public override fun hashCode(): Int = VerifyUserAttributeResponse::class.hashCode()

  public override fun toString(): String = "VerifyUserAttributeResponse()"
}
