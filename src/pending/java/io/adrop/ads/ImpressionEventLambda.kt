/*
 * Builds a suspending task that reports an AD_IMPR placement event for the unit with the splash
 * loader's creative id.
 */
package io.adrop.ads

import ad.banner.AdImageLoader
import core.ServiceLocator

fun LambdaInviteImpressionInvoke(
    serviceLocator: ServiceLocator,
    unitId: String,
    splashLoader: AdImageLoader
): suspend () -> Unit = {
    val storage = serviceLocator.getStorage()
    storage.reportPlacement(AdEventType.AD_IMPR, unitId, splashLoader.creativeId)
}
