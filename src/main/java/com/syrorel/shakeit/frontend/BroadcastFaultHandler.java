package com.syrorel.shakeit.frontend;

import android.os.Looper;

import com.torrovan.core.logger.LogLevel;

import java.util.concurrent.atomic.AtomicBoolean;

import logging.AdErrorLogger;

import recovery.RecoveryHelper;

/**
 * OS 브로드캐스트 전달 오류로 판단된 예외는 기록한 뒤 흡수하고,
 * 그 밖의 예외는 이전 핸들러에 넘깁니다.
 */
public final class BroadcastFaultHandler implements Thread.UncaughtExceptionHandler {

	public static final AtomicBoolean absorbing = new AtomicBoolean(false);
	public final Thread.UncaughtExceptionHandler previousHandler;

	/**
	 * @param previousHandler 흡수하지 않는 예외를 넘겨받을 이전 핸들러
	 */
	public BroadcastFaultHandler(Thread.UncaughtExceptionHandler previousHandler) {
		super();
		// May be null. In that case, exceptions that are not absorbable are dropped without being
		// passed on.
		this.previousHandler = previousHandler;
	}

	@Override
	public final void uncaughtException(Thread thread, Throwable throwable) {
		// Only faults that RecoveryHelper classifies as absorbable are swallowed. These are logged
		// and never reach the previous handler.
		if (RecoveryHelper.isAbsorbable(throwable)) {
			AdErrorLogger.INSTANCE.log(
					LogLevel.WARN,
					throwable,
					"Absorbed OS broadcast-delivery fault to keep process alive",
					new Object[0]
			);
			// Recovery runs only for the main thread. An absorbed fault on any other thread is
			// just logged.
			if (thread == Looper.getMainLooper().getThread()) {
				// 메인 스레드에서는 복구 처리를 실행
				RecoveryHelper.recover();
			}
		} else if (previousHandler != null) previousHandler.uncaughtException(thread, throwable);
	}

}
