/*
 * Sends the SDK's init request through the shared AdropSdk instance's storage and discards the
 * response.
 */
package io.adrop.ads

import ad.banner.AdropSdk

internal suspend fun configFetchCoroutine() {
    AdropSdk.holder.getInstance().storage.sendInitRequest()
}
