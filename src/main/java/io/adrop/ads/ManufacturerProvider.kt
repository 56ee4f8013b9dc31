/*
 * Supplies the device manufacturer string from Build as a no-argument String function.
 */
package io.adrop.ads

import android.os.Build

object ManufacturerProvider : () -> String {
    override fun invoke(): String = Build.MANUFACTURER
}
