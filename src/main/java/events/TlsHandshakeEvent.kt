/*
 * Reports a finished TLS handshake: kind 0 gives a summary string, any other kind the peer
 * certificates cast to X509Certificate.
 */
package events

import java.security.cert.X509Certificate
import okhttp3.Handshake

internal class TlsHandshakeEvent(
  val handshake: Handshake,
  val kind: Int,
) : () -> Any {

  override fun invoke(): Any {
    return when (kind) {
      0 -> "TLS connect end: handshake=$handshake"
      else -> handshake.peerCertificates.map { it as X509Certificate }
    }
  }
}
