/*
 * Returns a new AdropAdService on every invocation.
 */
package io.adrop.ads

import ad.banner.AdropAdService

object ServiceFactory : () -> AdropAdService {
    override fun invoke(): AdropAdService {
        return AdropAdService()
    }
}
