/*
 * Maps an object holding a single message string to and from Invoke, writing only that key.
 */
package apollo.adapters

import app.ad.Invoke
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import java.util.Collections
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MessageAdapter : Adapter<Invoke> {
    @JvmField
    val names: List<String> = Collections.singletonList("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Invoke {
        var message: String? = null

        // Reading stops at the first selectName result other than 0. A repeated message key keeps
        // its last value, and if no message was read, message!! below throws.
        while (reader.selectName(names) == 0) {
            message = reader.nextString()!!
        }

        return Invoke(
            message = message!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Invoke) {
        writer.name("message")
        writer.value(value.message)
    }
}
