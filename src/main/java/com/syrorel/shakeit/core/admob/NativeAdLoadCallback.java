package com.syrorel.shakeit.core.admob;

import android.os.SystemClock;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlinx.coroutines.CancellableContinuation;

/**
 * 네이티브 광고 로드 콜백을 처리하는 클래스
 *
 * @param cacheKey 캐시 저장에 사용할 키
 * @param continuation 코루틴 컨티뉴에이션
 */
public final class NativeAdLoadCallback
        implements NativeAd.OnNativeAdLoadedListener {

    /**
     * Key under which the loaded ad is stored in NativeAdCache.
     */
    public final String cacheKey;
    public final CancellableContinuation<NativeAd> continuation;

    public NativeAdLoadCallback(String cacheKey, CancellableContinuation<NativeAd> continuation) {
        this.cacheKey = cacheKey;
        this.continuation = continuation;
    }

    /**
     * The ad is cached before the active check, so a load that finishes after cancellation still
     * fills the cache.
     */
    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // 광고를 캐시에 저장
        NativeAdCache.ads.put(cacheKey, new NativeAdSnapshot(
                SystemClock.elapsedRealtime(),
                nativeAd
        ));

        // 이미 끝난 컨티뉴에이션은 재개하지 않음
        if (!continuation.isActive()) {
            // Resuming a finished continuation would throw, so it is left alone.
            return;
        }

        // 로드 성공 결과 반환
        continuation.resumeWith(nativeAd);
    }
}
