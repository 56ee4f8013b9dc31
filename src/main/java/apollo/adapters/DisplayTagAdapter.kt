/*
 * Converts a RemoteConfig to and from the fields of an already opened JSON object. displayTag,
 * displayTagMacro and active are required, and the other four fields are optional. fromJson
 * collects values by selectName index and builds the result when any other index comes back.
 * toJson writes all seven keys in the same order, nulls included.
 */
package apollo.adapters

import app.ad.RemoteConfig
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DisplayTagAdapter : Adapter<RemoteConfig> {
    /**
     * Positions here must match the when branches in fromJson and the positional RemoteConfig
     * arguments.
     */
    @JvmField
    val names = listOf(
        "displayTag",
        "displayTagMacro",
        "active",
        "resAt",
        "playerVersion",
        "backfills",
        "refresh"
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoteConfig {
        var displayTag: String? = null
        var displayTagMacro: String? = null
        var active: Boolean? = null
        var resAt: Any? = null
        var playerVersion: String? = null
        var backfills: Any? = null
        var refresh: Any? = null
        while (true) {
            when (reader.selectName(names)) {
                // Both tag strings use nextString()!!, so a null result throws instead of being
                // stored.
                0 -> displayTag = reader.nextString()!!
                1 -> displayTagMacro = reader.nextString()!!
                // active is read as a plain boolean; if its key is missing it stays null, and the
                // !! at construction throws.
                2 -> active = reader.nextBoolean()
                // resAt, backfills and refresh keep raw JSON values of any shape as Any.
                3 -> resAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                4 -> playerVersion = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> backfills = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                6 -> refresh = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // Arguments are positional, so their order must follow the RemoteConfig
                    // constructor. The three !! unwraps throw if a required key never appeared.
                    return RemoteConfig(
                        displayTag!!,
                        displayTagMacro!!,
                        active!!,
                        resAt,
                        playerVersion,
                        backfills,
                        refresh
                    )
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoteConfig) {
        writer.name("displayTag")
        writer.value(value.displayTag)
        writer.name("displayTagMacro")
        writer.value(value.displayTagMacro)
        writer.name("active")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.active)
        writer.name("resAt")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.resAt)
        writer.name("playerVersion")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.playerVersion)
        writer.name("backfills")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.backfills)
        writer.name("refresh")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.refresh)
    }
}
