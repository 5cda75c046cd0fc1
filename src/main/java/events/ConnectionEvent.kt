/*
 * Turns a connection attempt into a one-line report: kind 0 reads as established, any other kind
 * as failed, and invoking the object returns that text.
 */
package events

import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Protocol

internal class ConnectionEvent(
  val address: InetSocketAddress,
  val proxy: Proxy,
  val protocol: Protocol,
  val kind: Int,
) : () -> Any {

  fun describe() = when (kind) {
    0 -> "connection established: addr=$address; proxy=$proxy; protocol=$protocol"
    else -> "connect failed: addr=$address; proxy=$proxy; protocol=$protocol"
  }

  override fun invoke(): Any {
    return when (kind) {
      else -> describe()
    }
  }
}
