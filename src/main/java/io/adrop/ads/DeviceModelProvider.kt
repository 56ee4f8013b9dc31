/*
 * Returns the device model string from Build.MODEL on every invocation.
 */
package io.adrop.ads

import android.os.Build

object DeviceModelProvider : Function0<String> {
    override fun invoke(): String {
        return Build.MODEL
    }
}
