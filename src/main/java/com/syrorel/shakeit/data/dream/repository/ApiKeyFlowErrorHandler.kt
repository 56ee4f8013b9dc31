/*
 * Replaces any error with a null emission, so collectors see a missing key instead of an
 * exception.
 */
package com.syrorel.shakeit.data.dream.repository

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<String?>.handleApiKeyError(e: Throwable) {
	emit(null)
}
