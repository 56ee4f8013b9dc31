package com.syrorel.shakeit.analytics

import kotlinx.coroutines.flow.first
import logging.AdErrorLogger

// 동의 상태 플로우의 첫 값을 기다린 뒤 동의된 경우에만 action을 실행하고, 실패는 기록한다.
internal suspend fun ensureConsentGranted(
    client: ShakeItAnalyticsClient,
    isGranted: () -> Boolean,
    action: () -> Unit,
) = runCatching {
    // Waits for the first emitted value only. Its content is ignored, and a failure there skips
    // the action and is logged.
    client.consentState.first()
    if (isGranted()) action()
}.onFailure(AdErrorLogger::errorThrowable)
