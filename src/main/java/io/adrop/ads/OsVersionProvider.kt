/*
 * Supplies the user-visible Android release string, such as "14", as a String function.
 */
package io.adrop.ads

import android.os.Build

object OsVersionProvider : () -> String {
    override fun invoke(): String = Build.VERSION.RELEASE
}
