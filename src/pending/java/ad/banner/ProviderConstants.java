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
import io.adrop.ads.PlatformNameLambda;
import io.adrop.ads.ScreenHeightDp;
import io.adrop.ads.ScreenWidthDpProvider;
import io.adrop.ads.SdkVersionProvider;
import io.adrop.ads.SigningCertFingerprint;
import io.adrop.ads.TimeZoneIdLambda;
import io.adrop.ads.TimeZoneOffsetLambda;
import io.adrop.ads.UserAgentLambda;
import io.adrop.ads.VersionNameProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Each lazy value is computed on first access and the same result is returned after that. Nothing
 * is computed until a value is read.
 */
public abstract class ProviderConstants {
    public static final androidx.datastore.core.n_2 logger = new androidx.datastore.core.n_2(ProviderConstants.class);

    public static final Lazy deviceInfoJson = LazyKt.lazy(DeviceInfoJsonProvider.INSTANCE);
    public static final Lazy platformName = LazyKt.lazy(PlatformNameLambda.INSTANCE);
    public static final Lazy packageName = LazyKt.lazy(PackageNameProvider.INSTANCE);
    public static final Lazy versionName = LazyKt.lazy(VersionNameProvider.INSTANCE);
    public static final Lazy debugBuildChecker = LazyKt.lazy(DebugBuildChecker.INSTANCE);
    public static final Lazy osVersion = LazyKt.lazy(OsVersionProvider.INSTANCE);
    public static final Lazy sdkVersion = LazyKt.lazy(SdkVersionProvider.INSTANCE);



    public static final Lazy deviceModel = LazyKt.lazy(DeviceModelProvider.INSTANCE);
    public static final Lazy screenWidthDp = LazyKt.lazy(ScreenWidthDpProvider.INSTANCE);
    public static final Lazy screenHeightDp = LazyKt.lazy(ScreenHeightDp.INSTANCE);
    public static final Lazy manufacturer = LazyKt.lazy(ManufacturerProvider.INSTANCE);

    public static final Lazy userAgent = LazyKt.lazy(UserAgentLambda.INSTANCE);
    public static final Lazy networkOperator = LazyKt.lazy(NetworkOperatorProvider.INSTANCE);
    public static final Lazy networkOperatorName = LazyKt.lazy(NetworkOperatorNameProvider.INSTANCE);
    public static final Lazy defaultLocale = LazyKt.lazy(DefaultLocaleProvider.INSTANCE);
    public static final Lazy timeZoneId = LazyKt.lazy(TimeZoneIdLambda.INSTANCE);
    public static final Lazy timeZoneOffset = LazyKt.lazy(TimeZoneOffsetLambda.INSTANCE);
    public static final Lazy signingCertFingerprint = LazyKt.lazy(SigningCertFingerprint.INSTANCE);
    public static final Lazy advertisingId = LazyKt.lazy(AdvertisingIdGetter.INSTANCE);


    /**
     * Reading this triggers the package name provider on the first call only.
     */
    public static String getPackageName() {
        return (String) packageName.getValue();
    }
}
