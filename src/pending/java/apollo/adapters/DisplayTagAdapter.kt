package apollo.adapters

import app.ad.RemoteConfig
import com.apollographql.apollo3.api.a_2
import com.apollographql.apollo3.api.d_2
import com.apollographql.apollo3.api.j
import u2.e_2
import u2.f_2

/**
 * Reads and writes RemoteConfig as JSON fields; the position of each name in the list is the index
 * matched in the when below.
 */
object DisplayTagAdapter : a_2<RemoteConfig> {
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


    /**
     * Loops until the reader reports no further known field, then builds the result; displayTag,
     * displayTagMacro and active must have appeared or a NullPointerException is thrown.
     */
    override fun j(reader: e_2, customScalarAdapters: j): RemoteConfig {
        var displayTag: String? = null
        var displayTagMacro: String? = null
        var active: Boolean? = null
        var resAt: Any? = null
        var playerVersion: String? = null
        var backfills: Any? = null
        var refresh: Any? = null
        while (true) {
            when (reader.T0(names)) {
                // The two tag strings must be non-null in the input; a JSON null fails here right
                // away.
                0 -> displayTag = reader.l0()!!
                1 -> displayTagMacro = reader.l0()!!
                2 -> active = reader.nextBoolean()
                // resAt, backfills and refresh go through the untyped adapter and keep whatever
                // JSON shape arrives.
                3 -> resAt = d_2.g.j(reader, customScalarAdapters)
                // playerVersion goes through the nullable string adapter, so it may be absent or
                // null.
                4 -> playerVersion = d_2.c.j(reader, customScalarAdapters)
                5 -> backfills = d_2.g.j(reader, customScalarAdapters)
                6 -> refresh = d_2.g.j(reader, customScalarAdapters)
                else -> {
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

    /**
     * Writes every field in the same order as names, including nulls for the optional ones.
     */
    override fun h(writer: f_2, customScalarAdapters: j, value: RemoteConfig) {
        writer.f0("displayTag")
        writer.t0(value.displayTag)
        writer.f0("displayTagMacro")
        writer.t0(value.displayTagMacro)
        writer.f0("active")
        d_2.a.h(writer, customScalarAdapters, value.active)
        writer.f0("resAt")
        d_2.g.h(writer, customScalarAdapters, value.resAt)
        writer.f0("playerVersion")
        d_2.c.h(writer, customScalarAdapters, value.playerVersion)
        writer.f0("backfills")
        d_2.g.h(writer, customScalarAdapters, value.backfills)
        writer.f0("refresh")
        d_2.g.h(writer, customScalarAdapters, value.refresh)
    }
}
