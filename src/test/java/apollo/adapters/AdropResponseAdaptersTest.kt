/*
 * Feeds plain maps through Apollo's MapJsonReader into the generated response adapters and writes
 * results back with MapJsonWriter, checking nulls survive at every level.
 */
package apollo.adapters

import app.ad.Extra
import app.ad.RemoteConfig
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.MapJsonReader
import com.apollographql.apollo3.api.json.MapJsonWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AdropResponseAdaptersTest {
    private val scalars = CustomScalarAdapters.Empty

    @Test
    fun remoteConfigIsReadFromTheResponseAndAMissingOneIsNull() {
        val config = mapOf(
            "displayTag" to "tag", "displayTagMacro" to "macro", "active" to true,
            "resAt" to 5, "playerVersion" to "2.1", "backfills" to listOf("a"), "refresh" to null,
        )
        // ObjectAdapter with buffered set to false reads the fields straight from the reader in
        // the order they come.
        val adapter = ObjectAdapter(GetRemoteConfigAdapter.instance, false)

        val read = adapter.fromJson(MapJsonReader(mapOf("getRemoteConfig" to config)), scalars)

        // The null refresh entry is kept as null and not replaced by a default.
        assertEquals(RemoteConfig("tag", "macro", true, 5, "2.1", listOf("a"), null), read.remoteConfig)
        // A null root field gives a null remoteConfig instead of an error.
        assertNull(adapter.fromJson(MapJsonReader(mapOf("getRemoteConfig" to null)), scalars).remoteConfig)
    }

    @Test
    fun anAdWithNullExtrasAndNoPopupReadsBackAsWritten() {
        val adapter = ObjectAdapter(AdResponseAdapter, false)
        val ad = adapter.fromJson(
            MapJsonReader(mapOf("id" to "ad-1", "format" to 2, "extra" to listOf(mapOf("id" to "k", "text" to "v"), null))),
            scalars,
        )
        assertEquals("ad-1", ad.id)
        // The null item in extra keeps its place, so the list still has two entries.
        assertEquals(listOf(Extra("k", "v"), null), ad.extra)
        assertNull(ad.popupOptions)

        // Writing the parsed ad and reading it again must give an equal ad, so toJson keeps every
        // field that fromJson reads, the nulls included.
        val writer = MapJsonWriter()
        adapter.toJson(writer, scalars, ad)
        @Suppress("UNCHECKED_CAST")
        val again = adapter.fromJson(MapJsonReader(writer.root() as Map<String, Any?>), scalars)
        assertEquals(ad, again)
    }
}
