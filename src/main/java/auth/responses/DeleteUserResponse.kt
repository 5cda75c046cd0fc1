/*
 * Marker result with no state: equals compares runtime classes only, and hashCode hashes the
 * class, so all instances match.
 */
package auth.responses

public class DeleteUserResponse {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other.javaClass != DeleteUserResponse::class.java) return false
    other as DeleteUserResponse
    return true
  }

  public override fun hashCode(): Int = DeleteUserResponse::class.hashCode()

  public override fun toString(): String = "DeleteUserResponse()"
}
