/*
 * Produces the lowercase hex SHA-1 fingerprint of the first signing certificate of the package
 * named by AdropDefaults.packageName(). It reaches PackageManager through the SDK's context and
 * picks the signature lookup by API level. It then parses the bytes as X.509 and hashes the
 * certificate's encoded form. An empty signer list returns an empty string. Any exception,
 * including a missing package or null signing info hitting !!, is logged and also yields an empty
 * string.
 */
package io.adrop.ads

import android.content.pm.PackageManager
import android.os.Build
import ad.banner.AdropDefaults
import ad.banner.AdropSdk
import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

object SigningCertFingerprint : Function0<String> {

    override fun invoke(): String {
        val packageManager = AdropSdk.holder.getInstance().context.packageManager

        return try {
            val signatures = when {
                // Android 13+
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                    // API 33 and later need the PackageInfoFlags overload, while API 28 to 32 pass
                    // GET_SIGNING_CERTIFICATES as an int.
                    packageManager.getPackageInfo(
                        AdropDefaults.packageName(),
                        PackageManager.PackageInfoFlags.of(PackageManager.GET_SIGNING_CERTIFICATES.toLong())
                    ).signingInfo!!.apkContentsSigners
                }

                // Android 9~12
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                    packageManager.getPackageInfo(
                        AdropDefaults.packageName(),
                        PackageManager.GET_SIGNING_CERTIFICATES
                    ).signingInfo!!.apkContentsSigners
                }

                // Android 8 이하
                else -> {
                    @Suppress("DEPRECATION")
                    packageManager.getPackageInfo(
                        AdropDefaults.packageName(),
                        PackageManager.GET_SIGNATURES
                    ).signatures!!
                }
            }

            if (signatures.isEmpty()) {
                return ""
            }

            // Only the first signer is fingerprinted, and the digest is taken over the
            // certificate's DER encoding.
            val publicKey = signatures[0].toByteArray()
            val inputStream = ByteArrayInputStream(publicKey)
            val factory = CertificateFactory.getInstance("X.509")
            val cert = factory.generateCertificate(inputStream) as X509Certificate
            val md = MessageDigest.getInstance("SHA-1")
            val hashText = md.digest(cert.encoded)
            var sha1 = ""
            // Each byte is masked to 0 to 255 and padded to two hex digits, so 0x0A becomes "0a"
            // and the 20-byte digest always yields 40 characters.
            for (element in hashText) {
                val value = element.toInt() and 0xff
                if (value <= 0x0F) {
                    sha1 += "0"
                }
                sha1 += Integer.toHexString(value)
            }
            sha1
        } catch (e: Exception) {
            AdropDefaults.logger.d("Exception when signing certificate fingerprint. $e")
            ""
        }
    }
}
