/*
 * Keeps device, app, network and locale facts as shared static Lazy values, each wrapping a
 * provider from the Adrop SDK. The class is abstract and holds only static members, so nothing
 * instantiates it. The logger field is built when the class loads, while each Lazy runs its
 * provider only when first read. packageName() reads the same Lazy as the packageName field, so
 * both see one cached string.
 */
package ad.banner;

import io.adrop.ads.AdvertisingIdGetter;
import io.adrop.ads.DebugBuildChecker;
import io.adrop.ads.DefaultLocaleProvider;
import io.adrop.ads.DeviceInfoJsonProvider;
import io.adrop.ads.DeviceModelProvider;
import io.adrop.ads.ManufacturerProvider;
import io.adrop.ads.NetworkOperatorNameProvider;
import io.adrop.ads.NetworkOperatorProvider;
import io.adrop.ads.OsVersionProvider;
import io.adrop.ads.PackageNameProvider;
import io.adrop.ads.PlatformNameLambdaKt;
import io.adrop.ads.ScreenHeightDp;
import io.adrop.ads.ScreenWidthDpProvider;
import io.adrop.ads.SdkVersionProvider;
import io.adrop.ads.SigningCertFingerprint;
import io.adrop.ads.TimeZoneIdLambdaKt;
import io.adrop.ads.TimeZoneOffsetLambdaKt;
import io.adrop.ads.UserAgentLambdaKt;
import io.adrop.ads.VersionNameProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.Locale;

/**
 * Each lazy value is computed on first access and the same result is returned after that. Nothing
 * is computed until a value is read.
 */
public abstract class AdropDefaults {
    public static final androidx.datastore.core.n_2 logger = new androidx.datastore.core.n_2(AdropDefaults.class);

    /**
     * LazyKt.lazy uses the synchronized mode, so threads racing on a first read still run each
     * provider once. The provider runs on whichever thread reads first, and a slow provider blocks
     * that thread.
     */
    public static final Lazy<String> deviceInfoJson = LazyKt.lazy(DeviceInfoJsonProvider.INSTANCE);
    /**
     * Some providers come from getters that return a ready function rather than a singleton
     * INSTANCE; either way the value is computed once, on first read.
     */
    public static final Lazy<String> platform = LazyKt.lazy(PlatformNameLambdaKt.getServiceLocatorPlatformNameInvoke());
    public static final Lazy<String> packageName = LazyKt.lazy(PackageNameProvider.INSTANCE);
    public static final Lazy<String> appVersion = LazyKt.lazy(VersionNameProvider.INSTANCE);
    public static final Lazy<Boolean> appDebuggable = LazyKt.lazy(DebugBuildChecker.INSTANCE);
    public static final Lazy<String> osVersion = LazyKt.lazy(OsVersionProvider.INSTANCE);
    public static final Lazy<String> apiLevel = LazyKt.lazy(SdkVersionProvider.INSTANCE);



    public static final Lazy<String> deviceModel = LazyKt.lazy(DeviceModelProvider.INSTANCE);
    public static final Lazy<Double> deviceWidth = LazyKt.lazy(ScreenWidthDpProvider.INSTANCE);
    public static final Lazy<Double> deviceHeight = LazyKt.lazy(ScreenHeightDp.INSTANCE);
    public static final Lazy<String> manufacturer = LazyKt.lazy(ManufacturerProvider.INSTANCE);

    public static final Lazy<String> webViewUserAgent = LazyKt.lazy(UserAgentLambdaKt.getServiceLocatorUserAgentInvoke());
    public static final Lazy<String> networkOperator = LazyKt.lazy(NetworkOperatorProvider.INSTANCE);
    public static final Lazy<String> networkOperatorName = LazyKt.lazy(NetworkOperatorNameProvider.INSTANCE);
    public static final Lazy<Locale> locale = LazyKt.lazy(DefaultLocaleProvider.INSTANCE);
    public static final Lazy<String> timeZone = LazyKt.lazy(TimeZoneIdLambdaKt.getServiceLocatorTimeZoneIdInvoke());
    public static final Lazy<Integer> timeZoneOffset = LazyKt.lazy(TimeZoneOffsetLambdaKt.getLambdaTimeZoneOffsetInvoke());
    public static final Lazy<String> certificateFingerprint = LazyKt.lazy(SigningCertFingerprint.INSTANCE);
    /**
     * If a provider throws, its Lazy stays uninitialized and the next read runs the provider
     * again.
     */
    public static final Lazy<String> adId = LazyKt.lazy(AdvertisingIdGetter.INSTANCE);


    /**
     * Reading this triggers the package name provider on the first call only.
     */
    public static String packageName() {
        return packageName.getValue();
    }
}
