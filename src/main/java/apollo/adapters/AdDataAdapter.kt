/*
 * Converts one ad summary between JSON and an AdSummary, reading fields from an object the caller
 * has already opened and writing fields without opening or closing one. fromJson loops over
 * selectName against names, stores each value in a local keyed by its index, and builds the
 * AdSummary once selectName returns any index it has no branch for. toJson writes all twenty keys
 * in the same order as names, emitting explicit nulls. The nested profile, extra and creativeSize
 * values go through LinkInfoAdapter, IdTextAdapter and SizeAdapter.
 */
package apollo.adapters

import com.apollographql.apollo3.api.ObjectAdapter
import app.ad.AdSummary
import app.ad.CreativeSize
import app.ad.ExtraInfo
import app.ad.Profile2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.json.JsonWriter

object AdDataAdapter : Adapter<AdSummary> {
    /**
     * fromJson matches these keys by position, so inserting or reordering a key shifts every later
     * branch. Keys keep their JSON spelling, so advertiserURL here becomes the advertiserUrl
     * property.
     */
    @JvmField
    val names = listOf(
        "id",
        "creative",
        "format",
        "icon",
        "cover",
        "advertiser",
        "advertiserURL",
        "body",
        "headline",
        "callToAction",
        "destinationURL",
        "profile",
        "extra",
        "asset",
        "creativeSize",
        "cpId",
        "browserTarget",
        "type",
        "campaignStartTime",
        "campaignEndTime"
    )


    /**
     * Every field starts as null, so a key absent from the JSON leaves its property null; for
     * example {"id":"a1","format":2} yields id a1, format 2 and every other property null. Only id
     * is required, because it is unwrapped with !! when the result is built.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdSummary {
        var id: String? = null
        var creative: String? = null
        var format: Int? = null
        var icon: String? = null
        var cover: String? = null
        var advertiser: String? = null
        var advertiserUrl: String? = null
        var body: String? = null
        var headline: String? = null
        var callToAction: String? = null
        var destinationUrl: String? = null
        var profile: Profile2? = null
        var extra: List<ExtraInfo?>? = null
        var asset: String? = null
        var creativeSize: CreativeSize? = null
        var cpId: String? = null
        var browserTarget: Int? = null
        var type: String? = null
        var campaignStartTime: Any? = null
        var campaignEndTime: Any? = null
        while (true) {
            when (reader.selectName(names)) {
                // The !! turns a null result from nextString into an exception, so id can never be
                // stored as null once its key is read.
                0 -> id = reader.nextString()!!
                1 -> creative = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> format = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                3 -> icon = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> cover = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> advertiser = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> advertiserUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> body = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                8 -> headline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                9 -> callToAction = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                10 -> destinationUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                11 -> {
                    val adapter = ObjectAdapter(LinkInfoAdapter.instance, false)
                    // The object adapter is not wrapped in NullableAdapter, so a JSON null is
                    // peeked and skipped here; anything else is read as the nested profile object.
                    profile = if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                        null
                    } else {
                        adapter.fromJson(reader, customScalarAdapters)
                    }
                }

                12 -> {
                    // Each list element is nullable, so [null, {...}] yields a list holding null
                    // and one ExtraInfo. The list itself is null only when the whole value is JSON
                    // null, which is checked just below.
                    val adapter = ListAdapter(
                        NullableAdapter(
                            ObjectAdapter(
                                IdTextAdapter.instance, false
                            )
                        )
                    )
                    extra = if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                        null
                    } else {
                        adapter.fromJson(reader, customScalarAdapters)
                    }
                }

                13 -> asset = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                14 -> {
                    val adapter = ObjectAdapter(SizeAdapter.instance, false)
                    // Same null handling as profile: a JSON null leaves creativeSize null and
                    // never reaches SizeAdapter.
                    creativeSize = if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                        null
                    } else {
                        adapter.fromJson(reader, customScalarAdapters)
                    }
                }

                15 -> cpId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                16 -> browserTarget = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                17 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // NullableAnyAdapter keeps the raw JSON value untyped as Any, whether it is a
                // string, a number, a list or an object.
                18 -> campaignStartTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                19 -> campaignEndTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // This is the only way out of the loop: any selectName result outside 0 to 19
                    // ends reading, and id!! throws if the id key never appeared.
                    return AdSummary(
                        id = id!!,
                        creative = creative,
                        format = format,
                        icon = icon,
                        cover = cover,
                        advertiser = advertiser,
                        advertiserUrl = advertiserUrl,
                        body = body,
                        headline = headline,
                        callToAction = callToAction,
                        destinationUrl = destinationUrl,
                        profile = profile,
                        extra = extra,
                        asset = asset,
                        creativeSize = creativeSize,
                        cpId = cpId,
                        browserTarget = browserTarget,
                        type = type,
                        campaignStartTime = campaignStartTime,
                        campaignEndTime = campaignEndTime
                    )
                }
            }
        }
    }

    /**
     * Writes keys in the order of names and always writes every key, so a null property still
     * appears as an explicit JSON null rather than being dropped.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdSummary) {
        writer.name("id")
        // id is written directly with no null handling, matching fromJson's rule that it must be
        // present.
        writer.value(value.id)
        writer.name("creative")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.creative)
        writer.name("format")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.format)
        writer.name("icon")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.icon)
        writer.name("cover")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.cover)
        writer.name("advertiser")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.advertiser)
        writer.name("advertiserURL")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.advertiserUrl)
        writer.name("body")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.body)
        writer.name("headline")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.headline)
        writer.name("callToAction")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.callToAction)
        writer.name("destinationURL")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.destinationUrl)
        writer.name("profile")
        // Null is checked by hand: a null profile becomes nullValue, and otherwise the wrapped
        // adapter writes the object, mirroring the peek-and-skip in fromJson.
        val profileAdapter = ObjectAdapter(LinkInfoAdapter.instance, false)
        val profile = value.profile
        if (profile == null) {
            writer.nullValue()
        } else {
            profileAdapter.toJson(writer, customScalarAdapters, profile)
        }
        writer.name("extra")
        // Elements may be null inside a non-null list, and NullableAdapter writes those elements
        // as null entries.
        val extraAdapter = ListAdapter(
            NullableAdapter(
                ObjectAdapter(
                    IdTextAdapter.instance, false
                )
            )
        )
        val extra = value.extra
        if (extra == null) {
            writer.nullValue()
        } else {
            extraAdapter.toJson(writer, customScalarAdapters, extra)
        }
        writer.name("asset")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.asset)
        writer.name("creativeSize")
        val creativeSizeAdapter = ObjectAdapter(SizeAdapter.instance, false)
        val creativeSize = value.creativeSize
        if (creativeSize == null) {
            writer.nullValue()
        } else {
            creativeSizeAdapter.toJson(writer, customScalarAdapters, creativeSize)
        }
        writer.name("cpId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.cpId)
        writer.name("browserTarget")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.browserTarget)
        writer.name("type")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("campaignStartTime")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.campaignStartTime)
        writer.name("campaignEndTime")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.campaignEndTime)
    }
}
