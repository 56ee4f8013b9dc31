/*
 * Queues an ad load for the container's unit and context id with the service locator, wrapping the
 * caller's callback in AdLoadResultCallback.
 */
package io.adrop.ads

import container.AdContainer
import core.ServiceLocator
import ad.AdCreative
import io.adrop.ads.model.AdropErrorCode

val LoadAdLambda: (AdContainer, (AdCreative?, AdropErrorCode?) -> Unit) -> Unit = { adLoader, callback ->
    val unitId = adLoader.unitId
    val activityName = adLoader.contextId

    ServiceLocator.getInstance().enqueue(unitId, activityName, AdLoadResultCallback(callback, adLoader, unitId))
}
