/*
 * Serializes the variables of InvokeMutation and SendEventMutation into plain maps with Apollo's
 * MapJsonWriter. It also parses hand-built response maps with each operation's adapter, checking
 * which fields go out and how the message comes back.
 */
package operations

import app.analytics.model.InvokeInput
import app.analytics.model.UserEventInput
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.MapJsonReader
import com.apollographql.apollo3.api.json.MapJsonWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AdropMutationsTest {
    private val scalars = CustomScalarAdapters.Empty

    /**
     * serializeVariables writes name-value pairs into an object that is already open, so the
     * helper opens and closes it and returns the finished map.
     */
    private fun variables(write: (MapJsonWriter) -> Unit): Any? {
        val writer = MapJsonWriter()
        writer.beginObject()
        write(writer)
        writer.endObject()
        return writer.root()
    }

    @Test
    fun eventsSendTheirFieldsAndReadTheServerMessage() {
        // The Absent fifth field is left out of the map, Present("rid") is written as value, and
        // time stays the Long 5L.
        val invoke = InvokeMutation(Optional.Present(InvokeInput("u", "impression", Optional.Present("rid"), 5L, Optional.Absent)))
        assertEquals(
            mapOf("input" to mapOf("uid" to "u", "key" to "impression", "value" to "rid", "time" to 5L)),
            variables { invoke.serializeVariables(it, scalars) },
        )
        // An Absent input writes no input key at all.
        assertEquals(emptyMap<String, Any?>(), variables { InvokeMutation(Optional.Absent).serializeVariables(it, scalars) })
        assertEquals("ok", invoke.adapter().fromJson(MapJsonReader(mapOf("invoke" to mapOf("message" to "ok"))), scalars).invoke?.message)
        assertNull(invoke.adapter().fromJson(MapJsonReader(mapOf("invoke" to null)), scalars).invoke)

        val event = SendEventMutation(UserEventInput("u", "open", Optional.Absent, Optional.Absent))
        assertEquals(mapOf("input" to mapOf("uid" to "u", "eventName" to "open")), variables { event.serializeVariables(it, scalars) })
        assertEquals("ok", event.adapter().fromJson(MapJsonReader(mapOf("sendEvent" to mapOf("message" to "ok"))), scalars).sendEvent?.message)
        // The operation id is 64 characters, the length of a hex SHA-256 digest.
        assertEquals(64, event.id().length)
    }
}
