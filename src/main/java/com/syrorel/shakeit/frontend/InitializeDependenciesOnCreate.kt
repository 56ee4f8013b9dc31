/*
 * Runs AppInitializer with the app instance, logging rather than propagating any exception it
 * throws.
 */
package com.syrorel.shakeit.frontend

import logging.AdErrorLogger
import startup.AppInitializer

/** [ShakeItApp.onCreate]에서 분리한 초기화 구간. */
internal suspend fun ShakeItApp.initializeDependenciesOnCreate() {
    runCatching { AppInitializer.initialize(this) }.onFailure(AdErrorLogger::errorThrowable)
}
