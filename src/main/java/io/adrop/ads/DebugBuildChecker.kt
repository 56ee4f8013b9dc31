/*
 * Decides whether the host app is a debug build. It reads the ApplicationInfo for AdropDefaults'
 * package name and reports its debuggable flag. Only if that lookup throws does it read the
 * signing certificates and match each signer's subject against the standard Android debug
 * certificate name, logging any failure and returning false.
 */
package io.adrop.ads

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import java.io.ByteArrayInputStream
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal
import ad.banner.AdropSdk
import ad.banner.AdropDefaults
import compat.PackageFlags

internal object DebugBuildChecker : () -> Boolean {

    override fun invoke(): Boolean {
        val packageManager = AdropSdk.holder.getInstance().context.packageManager
        var isDebug = false
        // Signing certificates are only inspected when the application info could not be read.
        var checkSignatures = true
        try {
            val applicationInfo = when {
                // TIRAMISU and later take the flags-object overload; earlier levels use the
                // deprecated int form with no flags.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> packageManager.getApplicationInfo(
                    AdropDefaults.packageName(),
                    PackageFlags.applicationInfoFlags()
                )

                else -> @Suppress("DEPRECATION") packageManager.getApplicationInfo(AdropDefaults.packageName(), 0)
            }

            // A set FLAG_DEBUGGABLE bit makes the AND nonzero, so isDebug becomes true; otherwise
            // it stays false.
            if ((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                isDebug = true
            }
            // Reached only when the lookup did not throw, so the flag result above is returned as
            // is.
            checkSignatures = false
        } catch (e: Exception) {
        }

        if (!checkSignatures) return isDebug

        try {
            // API 28 and later read signingInfo.apkContentsSigners; older levels use the
            // deprecated signatures array. A null from either becomes a NullPointerException,
            // which the generic catch handles.
            val signatures = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> packageManager.getPackageInfo(
                    AdropDefaults.packageName(),
                    PackageFlags.signingCertificateFlags()
                ).signingInfo!!.apkContentsSigners

                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> packageManager.getPackageInfo(
                    AdropDefaults.packageName(),
                    PackageManager.GET_SIGNING_CERTIFICATES
                ).signingInfo!!.apkContentsSigners

                else -> @Suppress("DEPRECATION") packageManager.getPackageInfo(
                    AdropDefaults.packageName(),
                    PackageManager.GET_SIGNATURES
                ).signatures!!
            }

            signatures.forEach { signature ->
                val inStream = ByteArrayInputStream(signature.toByteArray())
                val certFactory = CertificateFactory.getInstance("X.509")
                val cert = certFactory.generateCertificate(inStream) as X509Certificate

                // X500Principal equality compares canonical names, so spacing or case differences
                // in the subject still match.
                isDebug =
                    cert.subjectX500Principal == X500Principal("CN=Android Debug,O=Android,C=US")
                // Returns on the first debug signer, so a later non-matching signer cannot
                // overwrite a match.
                if (isDebug) return true
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // Errors here are only logged; isDebug is still false because any match has already
            // returned true.
            AdropDefaults.logger.d("isAppDebuggable NameNotFoundException $e")
        } catch (e: CertificateException) {
            AdropDefaults.logger.d("isAppDebuggable CertificateException $e")
        } catch (e: Exception) {
            AdropDefaults.logger.d("isAppDebuggable Exception $e")
        }

        return isDebug
    }
}
