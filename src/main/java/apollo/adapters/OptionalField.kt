/*
 * Writes one optional input field: the name and value when the Optional is Present, nothing at all
 * when it is Absent.
 */
package apollo.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.PresentAdapter
import com.apollographql.apollo3.api.json.JsonWriter

/** Writes an optional input field of the Adrop requests only when it is present. */
internal fun <T> field(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    name: String,
    value: Optional<T>,
    adapter: Adapter<*>,
) {
    if (value is Optional.Present) {
        writer.name(name)
        // PresentAdapter unwraps the value and hands it to adapter, so a present null is written
        // only when adapter accepts nulls.
        @Suppress("UNCHECKED_CAST")
        PresentAdapter(adapter as Adapter<T>).toJson(writer, customScalarAdapters, value)
    }
}
