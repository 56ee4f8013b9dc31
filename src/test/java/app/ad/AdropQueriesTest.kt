/*
 * Checks the generated ad queries both ways. serializeVariables writes required inputs always and
 * Optional ones only when Present. The response adapters keep a null root field and null list
 * items.
 */
package app.ad

import app.analytics.model.AdRequest
import app.analytics.model.RemoteConfigInput
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.MapJsonReader
import com.apollographql.apollo3.api.json.MapJsonWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AdropQueriesTest {
    private val scalars = CustomScalarAdapters.Empty

    /**
     * The helper opens and closes the enclosing object around the callback, so root() returns all
     * the written variables as one map.
     */
    private fun variables(write: (MapJsonWriter) -> Unit): Any? {
        val writer = MapJsonWriter()
        writer.beginObject()
        write(writer)
        writer.endObject()
        return writer.root()
    }

    @Test
    fun variablesCarryTheRequiredFieldsAndOnlyThePresentOptionalOnes() {
        val absent = Optional.Absent
        // Present(null) for portrait has to be written as an explicit null, while every Absent
        // field must be left out.
        val request = AdRequest(
            uid = "uid-1", unit = Optional.Present("unit-1"), pf = Optional.Present("android"), lcl = absent,
            tz = absent, model = absent, osv = absent, sdkv = absent, appv = absent, size = absent,
            portrait = Optional.Present(null), reqAt = Optional.Present(1700L), adId = absent,
            contextId = absent, theme = Optional.Present("dark"),
        )
        // The expected input has no lcl, tz, model or the other Absent keys, but it does hold
        // portrait mapped to null.
        assertEquals(
            mapOf("input" to mapOf("uid" to "uid-1", "unit" to "unit-1", "pf" to "android", "portrait" to null, "reqAt" to 1700L, "theme" to "dark")),
            variables { RequestAdsQuery(request).serializeVariables(it, scalars) },
        )

        // The first three positional arguments are required, so they are always written, as uid,
        // sdkv and tagHash.
        val config = RemoteConfigInput(
            "uid-1", "1.0", "hash", Optional.Present("app.id"), Optional.Present(false),
            externalUid = absent, consent = absent, consentedAt = absent,
        )
        // production false stays in the map; only Absent drops a key.
        assertEquals(
            mapOf("input" to mapOf("uid" to "uid-1", "sdkv" to "1.0", "tagHash" to "hash", "metaInfo" to "app.id", "production" to false)),
            variables { GetRemoteConfigQuery(config).serializeVariables(it, scalars) },
        )
    }

    @Test
    fun responsesKeepANullAdAndNullItemsOfTheAdList() {
        // Only uid is given. The request's content does not matter here, because only the response
        // side is parsed.
        val request = AdRequest(
            "u", Optional.Absent, Optional.Absent, Optional.Absent, Optional.Absent, Optional.Absent, Optional.Absent,
            Optional.Absent, Optional.Absent, Optional.Absent, portrait = Optional.Absent, reqAt = Optional.Absent,
            adId = Optional.Absent, contextId = Optional.Absent, theme = Optional.Absent,
        )
        // A null requestAd root field parses to null rather than failing.
        assertNull(RequestAdQuery(request).adapter().fromJson(MapJsonReader(mapOf("requestAd" to null)), scalars).requestAd)
        val one = RequestAdQuery(request).adapter()
            .fromJson(MapJsonReader(mapOf("requestAd" to mapOf("id" to "ad-1", "headline" to "Hi"))), scalars).requestAd
        assertEquals("ad-1" to "Hi", one?.id to one?.headline)

        val ads = RequestAdsQuery(request).adapter()
            .fromJson(MapJsonReader(mapOf("requestAds" to listOf(mapOf("id" to "ad-2", "format" to 1), null))), scalars).requestAds
        // The null second item survives, so the ids read as ad-2 followed by null.
        assertEquals(listOf("ad-2", null), ads?.map { it?.id })
        assertNull(RequestAdsQuery(request).adapter().fromJson(MapJsonReader(mapOf("requestAds" to null)), scalars).requestAds)
    }
}
