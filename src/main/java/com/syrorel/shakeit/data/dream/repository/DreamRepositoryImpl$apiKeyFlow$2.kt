/*
 * Invoked with the flow's collector and the caught throwable, it hands both to the
 * handleApiKeyError extension and does nothing more.
 */
package com.syrorel.shakeit.data.dream.repository

import kotlinx.coroutines.flow.FlowCollector

/**
 * The catch block of the repository's API key flow: a failure reading the key becomes one null.
 */
class `DreamRepositoryImpl$apiKeyFlow$2`(
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (FlowCollector<String?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String?>, e: Throwable) {
        collector.handleApiKeyError(e)
    }
}
