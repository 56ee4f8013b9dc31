/*
 * Defines the GetRemoteConfig query for the Apollo client. It supplies the query text, its name
 * and a fixed id. It writes the RemoteConfigInput variable and names the adapter that reads
 * responses as RemoteConfigData.
 */
package app.ad

import app.analytics.model.RemoteConfigInput
import com.apollographql.apollo3.api.json.JsonWriter
import apollo.adapters.GetRemoteConfigAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query

data class GetRemoteConfigQuery(val input: RemoteConfigInput):Query<RemoteConfigData>{

        override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)  {
            // The variables object gets one key, input, and its value is written as a nested
            // object between beginObject and endObject.
            writer.name("input")
            writer.beginObject()
            com.facebook.imagepipeline.cache.l_2.b.h(writer, customScalarAdapters, input)
            writer.endObject()
        }

        override fun adapter(): Adapter<RemoteConfigData>  {
            return ObjectAdapter(GetRemoteConfigAdapter.instance, false)
        }

        override fun document(): String {
            // Selects seven fields, one for each RemoteConfig property. The $ is escaped so that
            // Kotlin does not read $input as a string template.
            return "query GetRemoteConfig(\$input: RemoteConfigInput!) { getRemoteConfig(input: \$input) { displayTag displayTagMacro active resAt playerVersion backfills refresh } }"
        }

        override fun id(): String {
            return "7697d4b7c33d698324da345e05848c6bbc6eac8731465970df3c462edf790d95"
        }

        override fun name(): String {
            return "GetRemoteConfig"
        }

        override fun rootField(): CompiledField {
            // The root field is named data and sits on type Query.
            return CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()
        }
}
