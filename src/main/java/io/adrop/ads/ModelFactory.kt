/*
 * Creates a fresh BackgroundThreadExecutor each time it is invoked.
 */
package io.adrop.ads

import ad.banner.BackgroundThreadExecutor

object ModelFactory : () -> BackgroundThreadExecutor {
    override fun invoke(): BackgroundThreadExecutor {
        return BackgroundThreadExecutor()
    }
}
