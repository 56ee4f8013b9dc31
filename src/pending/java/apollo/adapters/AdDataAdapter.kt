package apollo.adapters

import androidx.datastore.core.n_2
import app.ad.AdSummary
import app.ad.CreativeSize
import app.ad.IdText
import app.ad.Profile2
import com.apollographql.apollo3.api.a_2
import com.apollographql.apollo3.api.d_2
import com.apollographql.apollo3.api.j
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.r_2
import u2.e_2
import u2.f_2

/**
 * Converts AdSummary to and from JSON; the order of names fixes the indices handled in the when
 * below.
 */
object AdDataAdapter : a_2<AdSummary> {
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
     * Only id is required; every other field defaults to null when absent and may also be an
     * explicit JSON null.
     */
    override fun j(reader: e_2, customScalarAdapters: j): AdSummary {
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
        var extra: List<IdText?>? = null
        var asset: String? = null
        var creativeSize: CreativeSize? = null
        var cpId: String? = null
        var browserTarget: Int? = null
        var type: String? = null
        var campaignStartTime: Any? = null
        var campaignEndTime: Any? = null
        while (true) {
            when (reader.T0(names)) {
                // id must be a non-null string; without one, construction below throws.
                0 -> id = reader.l0()!!
                1 -> creative = d_2.c.j(reader, customScalarAdapters)
                2 -> format = d_2.e.j(reader, customScalarAdapters)
                3 -> icon = d_2.c.j(reader, customScalarAdapters)
                4 -> cover = d_2.c.j(reader, customScalarAdapters)
                5 -> advertiser = d_2.c.j(reader, customScalarAdapters)
                6 -> advertiserUrl = d_2.c.j(reader, customScalarAdapters)
                7 -> body = d_2.c.j(reader, customScalarAdapters)
                8 -> headline = d_2.c.j(reader, customScalarAdapters)
                9 -> callToAction = d_2.c.j(reader, customScalarAdapters)
                10 -> destinationUrl = d_2.c.j(reader, customScalarAdapters)
                // Nested objects are checked for a JSON null token first and consumed with L so
                // the reader moves past it; otherwise the nested adapter parses the object.
                11 -> {
                    val adapter = n_2(LinkInfoAdapter)
                    profile = if (reader.peek() == JsonReader.Token.NULL) {
                        reader.L()
                        null
                    } else {
                        adapter.j(reader, customScalarAdapters)
                    }
                }

                // extra is a nullable list whose elements may themselves be null, matching
                // List<IdText?>.
                12 -> {
                    val adapter = C7.d_2(
                        r_2(
                            n_2(
                                IdTextAdapter
                            )
                        )
                    )
                    extra = if (reader.peek() == JsonReader.Token.NULL) {
                        reader.L()
                        null
                    } else {
                        adapter.j(reader, customScalarAdapters)
                    }
                }

                13 -> asset = d_2.c.j(reader, customScalarAdapters)
                14 -> {
                    val adapter = n_2(SizeAdapter)
                    creativeSize = if (reader.peek() == JsonReader.Token.NULL) {
                        reader.L()
                        null
                    } else {
                        adapter.j(reader, customScalarAdapters)
                    }
                }

                15 -> cpId = d_2.c.j(reader, customScalarAdapters)
                16 -> browserTarget = d_2.e.j(reader, customScalarAdapters)
                17 -> type = d_2.c.j(reader, customScalarAdapters)
                // Campaign times are read as untyped values, with no date parsing done here.
                18 -> campaignStartTime = d_2.g.j(reader, customScalarAdapters)
                19 -> campaignEndTime = d_2.g.j(reader, customScalarAdapters)
                else -> {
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

    override fun h(writer: f_2, customScalarAdapters: j, value: AdSummary) {
        writer.f0("id")
        writer.t0(value.id)
        writer.f0("creative")
        d_2.c.h(writer, customScalarAdapters, value.creative)
        writer.f0("format")
        d_2.e.h(writer, customScalarAdapters, value.format)
        writer.f0("icon")
        d_2.c.h(writer, customScalarAdapters, value.icon)
        writer.f0("cover")
        d_2.c.h(writer, customScalarAdapters, value.cover)
        writer.f0("advertiser")
        d_2.c.h(writer, customScalarAdapters, value.advertiser)
        writer.f0("advertiserURL")
        d_2.c.h(writer, customScalarAdapters, value.advertiserUrl)
        writer.f0("body")
        d_2.c.h(writer, customScalarAdapters, value.body)
        writer.f0("headline")
        d_2.c.h(writer, customScalarAdapters, value.headline)
        writer.f0("callToAction")
        d_2.c.h(writer, customScalarAdapters, value.callToAction)
        writer.f0("destinationURL")
        d_2.c.h(writer, customScalarAdapters, value.destinationUrl)
        // Null nested values are written as an explicit JSON null, so the key is always present in
        // the output.
        writer.f0("profile")
        val profileAdapter = n_2(LinkInfoAdapter)
        val profile = value.profile
        if (profile == null) {
            writer.Y0()
        } else {
            profileAdapter.h(writer, customScalarAdapters, profile)
        }
        writer.f0("extra")
        // Built the same way as in j, so written lists read back unchanged.
        val extraAdapter = C7.d_2(
            r_2(
                n_2(
                    IdTextAdapter
                )
            )
        )
        val extra = value.extra
        if (extra == null) {
            writer.Y0()
        } else {
            extraAdapter.h(writer, customScalarAdapters, extra)
        }
        writer.f0("asset")
        d_2.c.h(writer, customScalarAdapters, value.asset)
        writer.f0("creativeSize")
        val creativeSizeAdapter = n_2(SizeAdapter)
        val creativeSize = value.creativeSize
        if (creativeSize == null) {
            writer.Y0()
        } else {
            creativeSizeAdapter.h(writer, customScalarAdapters, creativeSize)
        }
        writer.f0("cpId")
        d_2.c.h(writer, customScalarAdapters, value.cpId)
        writer.f0("browserTarget")
        d_2.e.h(writer, customScalarAdapters, value.browserTarget)
        writer.f0("type")
        d_2.c.h(writer, customScalarAdapters, value.type)
        writer.f0("campaignStartTime")
        d_2.g.h(writer, customScalarAdapters, value.campaignStartTime)
        writer.f0("campaignEndTime")
        d_2.g.h(writer, customScalarAdapters, value.campaignEndTime)
    }
}
