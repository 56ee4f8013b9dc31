package io.adrop.ads

object SdkVersionProvider : () -> String {
    override fun invoke(): String = "1.11.2"
}
