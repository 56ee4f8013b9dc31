/*
 * Forwards each collected dream's content wrapped in Success, so a null dream yields Success with
 * a null result.
 */
package com.syrorel.shakeit.v8.feature.sleeplist.main

import dream.model.Dream
import kotlinx.coroutines.flow.FlowCollector

class DreamStateMapper(
    private val upstream: FlowCollector<Success>,
) : FlowCollector<Dream?> {
    override suspend fun emit(value: Dream?) {
        upstream.emit(Success(value?.content))
    }
}
