/*
 * Empty response whose toString is a fixed string; equals matches any instance of exactly this
 * class and hashCode hashes the class.
 */
package auth.responses

public class UpdateDeviceStatusResponse {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other.javaClass != UpdateDeviceStatusResponse::class.java) return false
    other as UpdateDeviceStatusResponse
    return true
  }

  public override fun hashCode(): Int = UpdateDeviceStatusResponse::class.hashCode()

  public override fun toString(): String = "UpdateDeviceStatusResponse()"
}
