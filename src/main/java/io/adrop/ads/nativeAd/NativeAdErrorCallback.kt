/*
 * Forwards a native ad load error to the listener's onAdFailed through the SDK settings executor.
 * The companion notifyError lets callers report on their current thread instead.
 */
package io.adrop.ads.nativeAd

import ad.banner.AdropSdk
import io.adrop.ads.model.AdropErrorCode

/**
 * 네이티브 광고 에러 콜백
 * 
 * 네이티브 광고 로딩 에러를 전달하는 콜백
 */
internal class NativeAdErrorCallback(
    private val sdk: AdropSdk,
    private val listener: AdropNativeAdListener
) : (AdropErrorCode) -> Unit {
    
    override fun invoke(errorCode: AdropErrorCode) {
        sdk.settings.execute { notifyError(listener, errorCode) }
    }
    
    companion object {
        fun notifyError(listener: AdropNativeAdListener, errorCode: AdropErrorCode) {
            listener.onAdFailed(errorCode)
        }
    }
}
