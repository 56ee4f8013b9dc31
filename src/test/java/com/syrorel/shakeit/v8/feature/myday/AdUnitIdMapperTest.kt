/*
 * Feeds one loaded id and one empty state through AdUnitIdMapper as a collector: a success is
 * re-emitted carrying the mapper's own unit id, so AdIdSuccess("loaded") becomes
 * AdIdSuccess("my-day-native"), while AdIdEmpty passes through unchanged.
 */
package com.syrorel.shakeit.v8.feature.myday

import com.syrorel.shakeit.core.admob.AdIdEmpty
import com.syrorel.shakeit.core.admob.AdIdSuccess
import com.syrorel.shakeit.core.admob.AdLoadState
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class AdUnitIdMapperTest {
    @Test
    fun aLoadedIdCarriesTheAdUnitIdAndNoIdStaysEmpty() = runBlocking {
        val states = flow<AdLoadState> {
            flowOf(AdIdSuccess("loaded"), AdIdEmpty).collect(AdUnitIdMapper(this, "my-day-native"))
        }.toList()
        assertEquals(listOf(AdIdSuccess("my-day-native"), AdIdEmpty), states)
    }
}
