/*
 * Describes one GraphQL mutation to Apollo: its text, its hashed id, how its variables are written
 * and which adapter parses the reply. Apollo calls serializeVariables when it sends the request
 * and adapter when it reads the response.
 */
package operations

import app.ad.InvokeData
import app.analytics.model.InvokeInput
import apollo.adapters.InvokeAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The Adrop SDK's invoke mutation (AdropAdService.postEvent): sends one key/value event of a user
 * and reads back the server's message ("ok" on success). The input variable is left out when
 * absent; inside it, uid and key are always written, value and reset only when present.
 */
data class InvokeMutation(val input: Optional<InvokeInput?>) : Mutation<InvokeData> {
    /**
     * The id is derived from document, so editing the query text changes the id the server sees.
     */
    override fun id(): String = OperationIds.sha256(document())

    override fun name(): String = "Invoke"

    override fun document(): String =
        "mutation Invoke(\$input: InvokeInput) { invoke(input: \$input) { message } }"

    /**
     * Replies are parsed by InvokeAdapter.instance, wrapped in Apollo's object adapter.
     */
    override fun adapter(): Adapter<InvokeData> = ObjectAdapter(InvokeAdapter.instance, false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Absent writes no input key at all, Present(null) writes "input": null, and only a
        // present object is expanded below.
        if (input !is Optional.Present) return
        writer.name("input")
        val value = input.value
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("uid")
        StringAdapter.toJson(writer, customScalarAdapters, value.uid)
        writer.name("key")
        StringAdapter.toJson(writer, customScalarAdapters, value.key)
        if (value.value is Optional.Present) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value.value)
        }
        // time is written unconditionally, as null when the input has none, unlike value and
        // reset.
        writer.name("time")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.time)
        // Example: with reset Absent and value Present("x"), the keys written are uid, key, value
        // and time, in that order.
        if (value.reset is Optional.Present) {
            writer.name("reset")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.reset.value)
        }
        writer.endObject()
    }

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()
}
