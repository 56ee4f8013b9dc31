/*
 * Returns the device's Android API level as a decimal string, for example "33".
 */
package io.adrop.ads

import android.os.Build

internal object SdkVersionProvider : () -> String {
    override fun invoke(): String = Build.VERSION.SDK_INT.toString()
}
