/*
 * Stateless response; with no properties, equals only rejects null and other classes, and hashCode
 * returns the same class-derived value for every instance.
 */
package auth.responses

public class SetUserMfaPreferenceResponse {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other.javaClass != SetUserMfaPreferenceResponse::class.java) return false
    other as SetUserMfaPreferenceResponse
    return true
  }

  public override fun hashCode(): Int = SetUserMfaPreferenceResponse::class.hashCode()

  public override fun toString(): String = "SetUserMfaPreferenceResponse()"
}
