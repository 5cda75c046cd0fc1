/*
 * Packs many small suppliers into one class keyed by an integer kind, and invoking an instance
 * dispatches on that kind. The result is a description string, a fresh map, an Android check,
 * Unit, the Object class, a protocol factory or trailer headers. The companion holds shared
 * instances for kinds 7 through 24, so kinds 0 to 6 exist only when constructed directly. Kind 24
 * and any kind outside 0–23 reach the trailers branch and throw.
 */
package events

import java.io.File
import java.util.LinkedHashMap
import serialization.polymorphic.Http1Factory
import serialization.polymorphic.Http2Factory
import serialization.polymorphic.Http3Factory
import serialization.polymorphic.ProtocolFactory
import serialization.polymorphic.WebSocketFactory
import factory.Factory
import okhttp3.Headers

// kind selects which of the grouped suppliers this instance stands for
internal class EventType(val kind: Int) : () -> Any {

  companion object {
    @JvmField val REQUEST_CANCELLED = EventType(7)
    @JvmField val REQUEST_FAILED = EventType(8)
    @JvmField val OPERATION_STARTED = EventType(9)
    @JvmField val OPERATION_COMPLETED = EventType(10)
    @JvmField val OPERATION_FAILED = EventType(11)

    @JvmField val NEW_MAP = EventType(12)
    @JvmField val SEPARATOR = EventType(13)
    @JvmField val ANDROID_DETECTED = EventType(14)
    @JvmField val UNIT = EventType(15)
    @JvmField val OBJECT_CLASS = EventType(16)

    @JvmField val HTTP1_FACTORY = EventType(17)
    @JvmField val HTTP2_FACTORY = EventType(18)
    @JvmField val HTTP3_FACTORY = EventType(19)
    @JvmField val WEBSOCKET_FACTORY = EventType(20)
    @JvmField val PROTOCOL_FACTORY = EventType(21)

    @JvmField val TRAILERS_AVAILABLE = EventType(22)
    @JvmField val TRAILERS_UNAVAILABLE = EventType(23)
    @JvmField val TRAILERS_NOT_SUPPORTED = EventType(24)
  }

  fun describe(): String {
    // Kinds 12 and above, and negative kinds, fall to the platform path separator, which is what
    // SEPARATOR (13) relies on.
    return when (kind) {
      0 -> "finished sending request headers"
      1 -> "sending request headers"
      2 -> "response body available"
      3 -> "response failed"
      4 -> "response headers start"
      5 -> "cache satisfaction failure"
      6 -> "initiating TLS connection"
      7 -> "request cancelled"
      8 -> "request failed with non-retryable error"
      9 -> "operation started"
      10 -> "operation completed successfully"
      11 -> "operation failed"
      else -> File.separator
    }
  }

  fun protocolFactory(): Factory {
    // Kind 21, and every kind outside 17–20, yields ProtocolFactory.
    return when (kind) {
      17 -> Http1Factory
      18 -> Http2Factory
      19 -> Http3Factory
      20 -> WebSocketFactory
      else -> ProtocolFactory
    }
  }

  fun trailers(): Headers {
    // Only kind 22 returns headers, an empty set; every other kind throws IllegalStateException
    // through error().
    return when (kind) {
      22 -> Headers.headersOf()
      23 -> error("trailers not available")
      else -> error("trailers not available")
    }
  }

  override fun invoke(): Any {
    return when (kind) {
      0 -> describe()
      1 -> describe()
      2 -> describe()
      3 -> describe()
      4 -> describe()
      5 -> describe()
      6 -> describe()
      7 -> describe()
      8 -> describe()
      9 -> describe()
      10 -> describe()
      11 -> describe()
      // A new map is built on each call, so separate callers do not share one.
      12 -> LinkedHashMap<Any?, Any?>()
      13 -> describe()
      // Probes for the Android Build class by reflection: true when it loads, false when the class
      // is absent.
      14 -> {
        try {
          Class.forName("android.os.Build")
          true
        } catch (e: ClassNotFoundException) {
          false
        }
      }

      // An empty block, so invoke returns Unit.
      15 -> {}
      16 -> Any::class.java
      17 -> protocolFactory()
      18 -> protocolFactory()
      19 -> protocolFactory()
      20 -> protocolFactory()
      21 -> protocolFactory()
      22 -> trailers()
      23 -> trailers()
      else -> trailers()
    }
  }
}
