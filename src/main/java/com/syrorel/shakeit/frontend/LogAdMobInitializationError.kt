package com.syrorel.shakeit.frontend

import logging.AdErrorLogger

/** AdMob 초기화 흐름의 catch 연산자로 전달된 예외를 기록한다. */
internal fun logAdMobInitializationError(exception: Throwable) {
    // This only logs; the exception is not rethrown to the caller.
    AdErrorLogger.errorThrowable(exception)
}
