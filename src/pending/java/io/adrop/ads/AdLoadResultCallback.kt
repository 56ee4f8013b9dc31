/*
 * Wraps an ad-load callback so that a result counts as a fill only when the creative exists and
 * has non-empty markup. Otherwise the wrapped callback gets no creative and the given error code.
 * When no code was passed, it gets ERROR_CODE_AD_NO_FILL; for example, a creative with markup ""
 * and a null code yields (null, NO_FILL).
 */
package io.adrop.ads

import ad.banner.WeakMapHolder
import container.AdContainer
import ad.AdCreative
import io.adrop.ads.model.AdropErrorCode

internal class AdLoadResultCallback(
    private val callback: (AdCreative?, AdropErrorCode?) -> Unit,
    private val adRequest: AdContainer,
    private val adUnitId: String,
) : (AdCreative?, AdropErrorCode?) -> Unit {
    override fun invoke(creative: AdCreative?, code: AdropErrorCode?) {
        val hasCreative = creative != null && !creative.markup.isNullOrEmpty()
        if (hasCreative) {
            callback.invoke(creative, null)
        } else {
            // Unused read of the shared weak map
            WeakMapHolder.synchronizedWeakMap
            callback.invoke(null, code ?: AdropErrorCode.ERROR_CODE_AD_NO_FILL)
        }
    }
}
