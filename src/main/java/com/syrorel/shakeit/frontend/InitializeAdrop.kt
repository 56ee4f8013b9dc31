/*
 * Initializes the Adrop SDK with the app as context, then sets its theme to AUTO, logging failures
 * instead of throwing.
 */
package com.syrorel.shakeit.frontend

import ad.banner.AdropLifecycleInitializer
import io.adrop.ads.model.AdropTheme
import logging.AdErrorLogger

/** [ShakeItApp]에서 분리한 Adrop 초기화 구간. */
internal suspend fun ShakeItApp.initializeAdrop() {
    runCatching {
        runCatching {
            AdropLifecycleInitializer.initialize(this, emptyArray())
            // Runs only if initialize returned normally, because a throw skips to onFailure.
            AdropLifecycleInitializer.setTheme(AdropTheme.AUTO)
        }.onFailure(AdErrorLogger::errorThrowable)
    }.onFailure(AdErrorLogger::errorThrowable)
}
