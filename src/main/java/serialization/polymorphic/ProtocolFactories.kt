package serialization.polymorphic

import factory.Factory

// The protocol factories EventType hands out, one object per protocol
object Http1Factory : Factory

object Http2Factory : Factory

object Http3Factory : Factory

object WebSocketFactory : Factory

object ProtocolFactory : Factory
