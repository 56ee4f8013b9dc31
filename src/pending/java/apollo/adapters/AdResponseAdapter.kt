package apollo.adapters

import C7.d_2
import androidx.datastore.core.n_2
import app.ad.AdDetails
import app.ad.CreativeSize2
import app.ad.IdTextPair2
import app.ad.PopupOptions
import app.ad.Profile3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter

/**
 * Apollo adapter that maps the ad JSON object to AdDetails and writes it back with the same field
 * names and order.
 */
object AdResponseAdapter : Adapter<AdDetails> {
  /**
   * The position of each name is the index the reader returns, so the when branches in fromJson
   * must follow this order; inserting a name shifts every later index.
   */
  val FIELD_NAMES: List<String> = listOf(
    "id", "format", "creative", "icon", "cover", "advertiser", "advertiserURL", "body", "headline", "callToAction", "destinationURL", "profile", "extra", "asset", "creativeSize", "campaignStartTime", "campaignEndTime", "splashCloseTime", "popupOptions", "cpId", "browserTarget", "limit", "type" )
  

  /**
   * Fields may arrive in any order, and names absent from the object leave their variable null;
   * only id is required.
   */
  override fun fromJson(reader: u2.e_2, customScalarAdapters: CustomScalarAdapters): AdDetails {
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
    var extra: List<IdTextPair2?>? = null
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
    // The loop ends when the reader returns an index outside the list, which the else branch
    // treats as the end of the object.
    while (true) {
      when(reader.T0(FIELD_NAMES)) { 
        // id uses the non-null StringAdapter, so an explicit JSON null for id fails here rather
        // than being stored.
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
        // Nested objects are wrapped in NullableAdapter so a JSON null yields a null field instead
        // of invoking the nested adapter.
        11 -> profile = NullableAdapter(n_2(BrandInfoAdapter)).fromJson(reader, customScalarAdapters)
        // extra is a nullable list whose elements may each be null, so both the list and the item
        // adapter are wrapped.
        12 -> extra = NullableAdapter(d_2(NullableAdapter(n_2(IdTextPairAdapter)))).fromJson(reader, customScalarAdapters)
        13 -> asset = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        14 -> creativeSize = NullableAdapter(n_2(DimensionsAdapter)).fromJson(reader, customScalarAdapters)
        // Campaign times are kept untyped and passed through as whatever the reader produced.
        15 -> campaignStartTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        16 -> campaignEndTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        17 -> splashCloseTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        18 -> popupOptions = NullableAdapter(n_2(PopupOptionsAdapter)).fromJson(reader, customScalarAdapters)
        19 -> cpId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        20 -> browserTarget = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        21 -> limit = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        22 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id!! throws if the object had no id field; every other field may be absent.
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
   * Writes every field, including nulls, so a round trip keeps all keys; advertiserUrl and
   * destinationUrl go back out under their URL-cased JSON names.
   */
  override fun toJson(
    writer: u2.f_2,
    customScalarAdapters: CustomScalarAdapters,
    value: AdDetails,
  ) {
    writer.f0("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.f0("format")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.format)
    writer.f0("creative")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.creative)
    writer.f0("icon")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.icon)
    writer.f0("cover")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.cover)
    writer.f0("advertiser")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.advertiser)
    writer.f0("advertiserURL")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.advertiserUrl)
    writer.f0("body")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.body)
    writer.f0("headline")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.headline)
    writer.f0("callToAction")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.callToAction)
    writer.f0("destinationURL")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.destinationUrl)
    writer.f0("profile")
    NullableAdapter(n_2(BrandInfoAdapter)).toJson(writer, customScalarAdapters, value.profile)
    writer.f0("extra")
    NullableAdapter(d_2(NullableAdapter(n_2(IdTextPairAdapter)))).toJson(writer, customScalarAdapters, value.extra)
    writer.f0("asset")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.asset)
    writer.f0("creativeSize")
    NullableAdapter(n_2(DimensionsAdapter)).toJson(writer, customScalarAdapters, value.creativeSize)
    writer.f0("campaignStartTime")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.campaignStartTime)
    writer.f0("campaignEndTime")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.campaignEndTime)
    writer.f0("splashCloseTime")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.splashCloseTime)
    writer.f0("popupOptions")
    NullableAdapter(n_2(PopupOptionsAdapter)).toJson(writer, customScalarAdapters, value.popupOptions)
    writer.f0("cpId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.cpId)
    writer.f0("browserTarget")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.browserTarget)
    writer.f0("limit")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.limit)
    writer.f0("type")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
  }
}
