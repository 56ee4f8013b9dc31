/*
 * A singleton function that returns the same constant string on every call.
 */
package io.adrop.ads

object SdkVersionProvider2 : () -> String {
    override fun invoke(): String = "1.11.2"
}
