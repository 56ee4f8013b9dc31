package com.syrorel.shakeit.v8.feature.appexit

import com.syrorel.shakeit.core.admob.AdIdEmpty
import com.syrorel.shakeit.core.admob.AdIdSuccess
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The exit dialog's banner: shown for any configured unit id, none without one. */
class AppExitAdCollectorTest {

    @Test
    fun onlyAMissingUnitIdHidesTheBanner() = runBlocking {
        val states = mutableListOf<Any>()
        val collector = AppExitAdCollector(FlowCollector { states += it })
        collector.emit(null)
        collector.emit("")
        collector.emit("exit-banner")
        assertEquals(listOf(AdIdEmpty, AdIdSuccess(""), AdIdSuccess("exit-banner")), states)
    }
}
