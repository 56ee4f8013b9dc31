/*
 * Serializes an ad request's input fields into a JSON object that the caller has already opened
 * and will close. uid is written every time. Each optional field goes through field, which writes
 * the name and value only for Optional.Present. Absent fields therefore vanish from the payload,
 * and present but null ones are sent as JSON null.
 */
package androidx.work.impl.model

import app.analytics.model.AdRequest
import apollo.adapters.field
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The Adrop ad queries' input adapter for [AdRequest], which the optimizer moved here: `b.h` writes
 * the request's fields inside the "input" object that the query opens (uid always, every other
 * field only when it is present).
 */
class AdRequestInputAdapter {
    companion object b {
        fun h(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdRequest) {
            writer.name("uid")
            // uid uses the non-null string adapter, so it is always sent as a plain string.
            StringAdapter.toJson(writer, customScalarAdapters, value.uid)
            // One nullable string adapter serves every optional text field.
            val s = NullableStringAdapter
            field(writer, customScalarAdapters, "unit", value.unit, s)
            field(writer, customScalarAdapters, "pf", value.pf, s)
            field(writer, customScalarAdapters, "lcl", value.lcl, s)
            field(writer, customScalarAdapters, "tz", value.tz, s)
            field(writer, customScalarAdapters, "model", value.model, s)
            field(writer, customScalarAdapters, "osv", value.osv, s)
            field(writer, customScalarAdapters, "sdkv", value.sdkv, s)
            field(writer, customScalarAdapters, "appv", value.appv, s)
            val size = value.size
            // The screen size is an input object of its own: width and height, each when present.
            if (size is Optional.Present) {
                writer.name("size")
                val dimensions = size.value as types.AdSize?
                if (dimensions == null) {
                    writer.nullValue()
                } else {
                    writer.beginObject()
                    field(writer, customScalarAdapters, "width", dimensions.width, NullableDoubleAdapter)
                    field(writer, customScalarAdapters, "height", dimensions.height, NullableDoubleAdapter)
                    writer.endObject()
                }
            }
            // loc and reqAt go through the any-value adapter, which writes whatever maps, lists or
            // scalars they hold.
            field(writer, customScalarAdapters, "loc", value.loc, NullableAnyAdapter)
            field(writer, customScalarAdapters, "portrait", value.portrait, NullableBooleanAdapter)
            field(writer, customScalarAdapters, "reqAt", value.reqAt, NullableAnyAdapter)
            field(writer, customScalarAdapters, "channel", value.channel, s)
            field(writer, customScalarAdapters, "adId", value.adId, s)
            field(writer, customScalarAdapters, "contextId", value.contextId, s)
            field(writer, customScalarAdapters, "from", value.from, s)
            field(writer, customScalarAdapters, "theme", value.theme, s)
        }
    }
}
