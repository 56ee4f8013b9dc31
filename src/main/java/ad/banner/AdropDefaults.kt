package ad.banner

import android.os.Build
import io.adrop.ads.AdvertisingIdGetter
import io.adrop.ads.DebugBuildChecker
import io.adrop.ads.DefaultLocaleProvider
import io.adrop.ads.DeviceModelProvider
import io.adrop.ads.LambdaTimeZoneOffsetInvoke
import io.adrop.ads.ManufacturerProvider
import io.adrop.ads.NetworkOperatorNameProvider
import io.adrop.ads.NetworkOperatorProvider
import io.adrop.ads.OsVersionProvider
import io.adrop.ads.PackageNameProvider
import io.adrop.ads.ScreenHeightDp
import io.adrop.ads.ScreenWidthDpProvider
import io.adrop.ads.ServiceLocatorPlatformNameInvoke
import io.adrop.ads.ServiceLocatorTimeZoneIdInvoke
import io.adrop.ads.ServiceLocatorUserAgentInvoke
import io.adrop.ads.SigningCertFingerprint
import io.adrop.ads.VersionNameProvider

/**
 * The Adrop SDK's facts about the device and the host app that its requests and device info carry,
 * each read once, on first use, by the provider the tree has for it (callers read `.value`).
 */
object AdropDefaults {
    @JvmField
    val logger = androidx.datastore.core.n_2(AdropDefaults::class.java)

    /** The host app's package name, read from the SDK's context on each call. */
    @JvmStatic
    fun packageName(): String = PackageNameProvider()

    @JvmField val platform = lazy(ServiceLocatorPlatformNameInvoke)
    @JvmField val appVersion = lazy(VersionNameProvider)
    @JvmField val appDebuggable = lazy(DebugBuildChecker)
    @JvmField val osVersion = lazy(OsVersionProvider)
    @JvmField val apiLevel = lazy { Build.VERSION.SDK_INT.toString() }
    @JvmField val deviceModel = lazy(DeviceModelProvider)
    @JvmField val deviceWidth = lazy(ScreenWidthDpProvider)
    @JvmField val deviceHeight = lazy(ScreenHeightDp)
    @JvmField val manufacturer = lazy(ManufacturerProvider)
    @JvmField val webViewUserAgent = lazy(ServiceLocatorUserAgentInvoke)
    @JvmField val networkOperator = lazy(NetworkOperatorProvider)
    @JvmField val networkOperatorName = lazy(NetworkOperatorNameProvider)
    @JvmField val locale = lazy(DefaultLocaleProvider)
    @JvmField val timeZone = lazy(ServiceLocatorTimeZoneIdInvoke)
    @JvmField val timeZoneOffset = lazy(LambdaTimeZoneOffsetInvoke)
    @JvmField val certificateFingerprint = lazy(SigningCertFingerprint)
    @JvmField val adId = lazy(AdvertisingIdGetter)
}
