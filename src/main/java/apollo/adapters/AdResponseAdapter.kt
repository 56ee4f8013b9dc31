/*
 * Converts between a JSON ad object and AdDetails in both directions, as an Apollo Adapter.
 * fromJson walks the object's keys once, keeping each recognised value in a local variable, then
 * builds AdDetails at the end. toJson writes the same 23 keys back in the same order. Nested
 * objects and lists are handed to BrandInfoAdapter, IdTextPairAdapter, DimensionsAdapter and
 * PopupOptionsAdapter, each wrapped in ObjectAdapter and NullableAdapter. Neither method opens or
 * closes the enclosing object, so the caller must already have begun it on the reader or writer.
 */
package apollo.adapters

import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import app.ad.AdDetails
import app.ad.CreativeSize2
import app.ad.Extra
import app.ad.PopupOptions
import app.ad.Profile3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AdResponseAdapter : Adapter<AdDetails> {
  /**
   * The position of each name is the index that selectName returns and that the when in fromJson
   * branches on. Inserting or reordering names without renumbering the branches sends values to
   * the wrong fields; for example, "creative" sits at position 2 and lands in the 2 -> branch.
   */
  val FIELD_NAMES: List<String> = listOf(
    "id", "format", "creative", "icon", "cover", "advertiser", "advertiserURL", "body", "headline", "callToAction", "destinationURL", "profile", "extra", "asset", "creativeSize", "campaignStartTime", "campaignEndTime", "splashCloseTime", "popupOptions", "cpId", "browserTarget", "limit", "type" )
  

  /**
   * Every field starts as null and is overwritten only when its key appears, so keys missing from
   * the JSON stay null. Keys may arrive in any order, and a key that appears twice keeps its last
   * value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdDetails {
    var id: String? = null
    var format: Int? = null
    var creative: String? = null
    var icon: String? = null
    var cover: String? = null
    var advertiser: String? = null
    var advertiserURL: String? = null
    var body: String? = null
    var headline: String? = null
    var callToAction: String? = null
    var destinationURL: String? = null
    var profile: Profile3? = null
    var extra: List<Extra?>? = null
    var asset: String? = null
    var creativeSize: CreativeSize2? = null
    var campaignStartTime: Any? = null
    var campaignEndTime: Any? = null
    var splashCloseTime: Int? = null
    var popupOptions: PopupOptions? = null
    var cpId: String? = null
    var browserTarget: Int? = null
    var limit: Int? = null
    var type: String? = null
    while (true) {
      // selectName gives the index of the next listed key. Any result outside 0..22 ends the loop
      // and goes straight to building the result.
      when(reader.selectName(FIELD_NAMES)) { 
        // Unlike every other field here, id is read with the non-null StringAdapter, so a JSON
        // null for id fails at this point.
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> format = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> creative = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> icon = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> cover = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> advertiser = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        6 -> advertiserURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> body = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        8 -> headline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        9 -> callToAction = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        10 -> destinationURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // NullableAdapter turns a JSON null into a Kotlin null. Otherwise ObjectAdapter reads the
        // nested object through BrandInfoAdapter, giving a Profile3.
        11 -> profile = NullableAdapter(ObjectAdapter(BrandInfoAdapter.INSTANCE, false)).fromJson(reader, customScalarAdapters)
        // The list itself may be null, and so may each element. For example, [null, {...}] gives a
        // two-item list whose first entry is null.
        12 -> extra = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(IdTextPairAdapter.instance, false)))).fromJson(reader, customScalarAdapters)
        13 -> asset = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        14 -> creativeSize = NullableAdapter(ObjectAdapter(DimensionsAdapter.instance, false)).fromJson(reader, customScalarAdapters)
        // NullableAnyAdapter keeps whatever JSON value arrives, whether a number, a string or a
        // nested map, without converting it to a time type.
        15 -> campaignStartTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        16 -> campaignEndTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        17 -> splashCloseTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        18 -> popupOptions = NullableAdapter(ObjectAdapter(PopupOptionsAdapter.INSTANCE, false)).fromJson(reader, customScalarAdapters)
        19 -> cpId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        20 -> browserTarget = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        21 -> limit = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        22 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id!! throws a NullPointerException when the JSON had no id key. The JSON keys advertiserURL
    // and destinationURL map to the properties advertiserUrl and destinationUrl.
    return AdDetails(
      id = id!!,
      format = format,
      creative = creative,
      icon = icon,
      cover = cover,
      advertiser = advertiser,
      advertiserUrl = advertiserURL,
      body = body,
      headline = headline,
      callToAction = callToAction,
      destinationUrl = destinationURL,
      profile = profile,
      extra = extra,
      asset = asset,
      creativeSize = creativeSize,
      campaignStartTime = campaignStartTime,
      campaignEndTime = campaignEndTime,
      splashCloseTime = splashCloseTime,
      popupOptions = popupOptions,
      cpId = cpId,
      browserTarget = browserTarget,
      limit = limit,
      type = type,
    )
  }

  /**
   * Writes every key in FIELD_NAMES order and emits JSON null for absent values instead of leaving
   * the key out, so the output always carries all 23 keys.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AdDetails,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("format")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.format)
    writer.name("creative")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.creative)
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
    // This is the same adapter chain as in fromJson, and the two must stay in step for written
    // JSON to read back.
    NullableAdapter(ObjectAdapter(BrandInfoAdapter.INSTANCE, false)).toJson(writer, customScalarAdapters, value.profile)
    writer.name("extra")
    NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(IdTextPairAdapter.instance, false)))).toJson(writer, customScalarAdapters, value.extra)
    writer.name("asset")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.asset)
    writer.name("creativeSize")
    NullableAdapter(ObjectAdapter(DimensionsAdapter.instance, false)).toJson(writer, customScalarAdapters, value.creativeSize)
    writer.name("campaignStartTime")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.campaignStartTime)
    writer.name("campaignEndTime")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.campaignEndTime)
    writer.name("splashCloseTime")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.splashCloseTime)
    writer.name("popupOptions")
    NullableAdapter(ObjectAdapter(PopupOptionsAdapter.INSTANCE, false)).toJson(writer, customScalarAdapters, value.popupOptions)
    writer.name("cpId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.cpId)
    writer.name("browserTarget")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.browserTarget)
    writer.name("limit")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.limit)
    writer.name("type")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
  }
}
