package com.syrorel.shakeit.frontend

import logging.AdErrorLogger

/** [ShakeItApp]에서 분리한 콜드 스타트 시 알람 런타임 초기화. */
internal suspend fun ShakeItApp.initializeAlarmRuntimeOnColdStart() {
    // A failure here is logged, not thrown, so the cold start continues.
    runCatching { initializeAlarmRuntimeUseCase() }.onFailure(AdErrorLogger::errorThrowable)
}
