/*
 * Reports one error code to the AdLoader together with the ad unit id and the error code list
 * captured at construction.
 */
package io.adrop.ads

import io.adrop.ads.model.AdropErrorCode

class ErrorCodeHandler(
    private val loader: AdLoader,
    private val adUnitId: String,
    private val errorCodes: List<AdropErrorCode?>,
) : Function1<AdropErrorCode, Unit> {
    override fun invoke(errorCode: AdropErrorCode) {
        loader.onAdFailed(adUnitId, errorCodes, errorCode)
    }
}
