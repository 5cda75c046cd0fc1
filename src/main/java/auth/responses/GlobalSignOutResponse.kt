/*
 * Holds nothing; any two instances are equal and share the class object's hash, so any instance
 * can stand for any other as a map key.
 */
package auth.responses

public class GlobalSignOutResponse {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other.javaClass != GlobalSignOutResponse::class.java) return false
    other as GlobalSignOutResponse
    return true
  }

  public override fun hashCode(): Int = GlobalSignOutResponse::class.hashCode()

  public override fun toString(): String = "GlobalSignOutResponse()"
}
