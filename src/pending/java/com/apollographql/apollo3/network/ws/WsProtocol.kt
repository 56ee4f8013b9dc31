/*
 * Base for GraphQL WebSocket protocols. run keeps pulling frames, turns each one into a map
 * through receiveMessageMap and passes it to the subclass's b. In the other direction, e
 * serializes a map to JSON and sends it as a text or binary frame. Subclasses implement b and the
 * per-operation hooks f and g.
 */
package com.apollographql.apollo3.network.ws

import androidx.datastore.preferences.protobuf.M0_2
import bytes.ByteStringFactory
import bytes.DataBuffer
import com.apollographql.apollo3.api.d_2
import com.apollographql.apollo3.api.e_2
import com.apollographql.apollo3.api.j
import json.BufferJsonReader
import json.BufferJsonWriter
import websocket.SocketClient
import java.util.concurrent.CancellationException

/**
 * WsProtocol are the WebSocket protocols used to talk with,
 * usually server-side, GraphQL implementation.
 */
abstract class WsProtocol(
    @JvmField val a: b_2,
    @JvmField val b: Listener,
) {

    abstract fun f(operation: e_2<*>)
    abstract fun g(operation: e_2<*>)

    open suspend fun run() {
        try {
            while (true) {
                b(receiveMessageMap())
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that coroutine cancellation is not reported to the
            // listener as a failure. Any other exception ends the loop and goes to b.b.
            throw e
        } catch (e: Exception) {
            b.b(e)
        }
    }

    /**
     * Closes the socket with code 1000, the WebSocket normal-closure code.
     */
    fun a() {
        (a.b as SocketClient).close(1000, null)
    }

    /**
     * Called when a valid Map is received.
     */
    abstract fun b(message: Map<String, Any?>)

    suspend fun receiveMessageMap(): Map<String, Any?> {
        while (true) {
            val txt = a.a.a.receive()
            try {
                val buffer = DataBuffer()
                buffer.writeText(txt)
                // Valid JSON that is not an object yields null, and the loop then reads the next
                // frame, just as it does for a frame that fails to parse.
                val message = d_2.b.j(BufferJsonReader(buffer), j.d) as? Map<String, Any?>
                if (message != null) {
                    return message
                }
            } catch (e: Exception) {
                // Ignore non JSON messages
            }
        }
    }

    /**
     * Text frames carry the JSON as a string with type 1, and Application frames carry the same
     * JSON as raw bytes with type 2. If send returns false, a.a is closed.
     */
    fun e(message: Map<String, Any?>, frameType: WsFrameType) {
        when (frameType) {
            WsFrameType.Text -> {
                val buffer = DataBuffer()
                M0_2.G(BufferJsonWriter(buffer), message)
                val text = buffer.readText()
                if (!(a.b as SocketClient).send(ByteStringFactory.fromText(text), 1)) {
                    a.a.close(null)
                }
            }
            WsFrameType.Application -> {
                val buffer = DataBuffer()
                M0_2.G(BufferJsonWriter(buffer), message)
                val bytes = buffer.readBytes(buffer.size)
                if (!(a.b as SocketClient).send(bytes, 2)) {
                    a.a.close(null)
                }
            }
        }
    }
}
