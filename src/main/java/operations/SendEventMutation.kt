/*
 * Describes the SendEvent mutation to Apollo: the query text, an id hashed from it, the variable
 * writer and the reply adapter. Unlike InvokeMutation its input is required, so serializeVariables
 * always writes it.
 */
package operations

import app.ad.SendEventData
import app.analytics.model.UserEventInput
import apollo.adapters.SendEventAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The Adrop SDK's user event mutation (AdropAdService.postRequest): sends a named event of a user
 * and reads back the server's message ("ok" on success). uid and eventName are always written,
 * platform and data only when present.
 */
data class SendEventMutation(val input: UserEventInput) : Mutation<SendEventData> {
    /**
     * Changing the document string changes this id too.
     */
    override fun id(): String = OperationIds.sha256(document())

    override fun name(): String = "SendEvent"

    override fun document(): String =
        "mutation SendEvent(\$input: UserEventInput!) { sendEvent(input: \$input) { message } }"

    /**
     * SendEventAdapter.INSTANCE reads the reply's data object.
     */
    override fun adapter(): Adapter<SendEventData> = ObjectAdapter(SendEventAdapter.INSTANCE, false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The input variable is non-null in the query, so there is no absent or null branch here.
        writer.name("input")
        writer.beginObject()
        writer.name("uid")
        StringAdapter.toJson(writer, customScalarAdapters, input.uid)
        writer.name("eventName")
        StringAdapter.toJson(writer, customScalarAdapters, input.eventName)
        // Present(null) still writes "platform": null; only Absent leaves the key out.
        if (input.platform is Optional.Present) {
            writer.name("platform")
            NullableStringAdapter.toJson(writer, customScalarAdapters, input.platform.value)
        }
        // Example: platform Absent and data Present(null) give uid, eventName and "data": null,
        // with no platform key.
        if (input.data is Optional.Present) {
            writer.name("data")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, input.data.value)
        }
        writer.endObject()
    }

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()
}
