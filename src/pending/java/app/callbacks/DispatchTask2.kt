/*
 * Runs one deferred call chosen by kind, casting target, first and second to the types that branch
 * needs and passing them on. Nothing is returned and no state is kept between runs. A mismatch
 * between kind and argument types shows up only when run is called, as a cast failure. Most
 * branches only forward the three values; kinds 10, 25 and 26 add their own lookup or cleanup
 * steps around the call.
 */
package app.callbacks

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.applovin.impl.b1_2
import com.applovin.impl.b8_2
import com.applovin.impl.g5_2
import com.applovin.impl.j4_2
import com.applovin.impl.l2_2
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.t4_2
import com.applovin.impl.u4_2
import com.applovin.impl.v3_2
import com.applovin.impl.y1_2
import com.applovin.impl.z1_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdReviewListener
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinPostbackListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.Ba_2
import com.inmobi.media.C0
import com.inmobi.media.L7_2
import com.inmobi.media.Ob
import com.inmobi.media.R7_2
import com.inmobi.media.Sb
import com.inmobi.media.T1_2
import com.inmobi.media.Z1_2
import com.inmobi.media.h6_2
import com.inmobi.media.i2_2
import com.inmobi.media.ia_2
import com.inmobi.media.jd
import com.inmobi.media.tc
import com.inmobi.media.w5_2
import com.inmobi.media.wc
import com.inmobi.media.yd
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.vungle.ads.AnalyticsClient
import com.vungle.ads.internal.downloader.AssetDownloadListener
import com.vungle.ads.internal.downloader.AssetDownloader
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.load.`BaseAdLoader$assetDownloadListener$1`
import com.vungle.ads.internal.protos.Sdk
import com.vungle.ads.internal.util.LogEntry

import com.taltevia.chat.PermissionDialog
import com.syrorel.shakeit.util.TextSetRunnable

import cachekeys.ImageCacheKey
import functions.Callback
import functions.UnitAction
import images.CachedImage
import service.IntentProcessor

import java.util.concurrent.Executor

import org.json.JSONObject

/**
 * Values are stored as given and cast only inside run, so a null passed where a branch casts to a
 * non-null type throws there, not at construction.
 */
class DispatchTask2(
    val target: Any?,
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {
    override fun run() {
        // Kinds 0 through 28 each have their own branch; every other value, negative ones
        // included, falls to the final else.
        when (kind) {
            0 -> C0.a(target as C0, first as UnitAction, second as Callback)
            1 -> L7_2.a(target as L7_2, first as R7_2, second as ViewGroup)
            2 -> Ob.c(target as String, first as Map<*, *>, second as Sb)
            // Here target is not the Z1_2 instance: it is a T1_2, and the Z1_2 arrives as first.
            // Positions follow the called method's parameters, as also in kinds 2, 6, 7, 9, 17 and
            // 27.
            3 -> Z1_2.a(target as T1_2, first as Z1_2, second as Handler)
            4 -> i2_2.a(target as i2_2, first as ViewGroup, second as yd)
            5 -> ia_2.a(target as ia_2, first as h6_2, second as JSONObject)
            6 -> jd.a(target as AdConfig.WebAssetCacheConfig, first as jd, second as Context)
            7 -> tc.a(target as C0, first as tc, second as InMobiAdRequestStatus)
            8 -> w5_2.a(target as w5_2, first as Ba_2, second as Context)
            9 -> wc.b(target as InMobiUnifiedIdInterface, first as JSONObject, second as Error)
            // The finally completes the TaskCompletionSource with null even when process throws,
            // so anything waiting on its Task is released while the exception still leaves run.
            // The Tasks API rejects a second setResult with an IllegalStateException, so an
            // instance of this kind is meant to run once.
            10 -> {
                val receiver = target as IntentProcessor
                val intent = first as Intent
                val source = second as TaskCompletionSource<Void?>
                try {
                    receiver.process(intent)
                } finally {
                    source.setResult(null)
                }
            }
            11 -> com.applovin.impl.adview.a_2.m(
                target as com.applovin.impl.adview.a_2,
                first as String,
                second as String,
            )
            12 -> b1_2.a(
                target as b1_2,
                first as com.applovin.impl.sdk.ad.b_2,
                second as androidx.browser.customtabs.r_2,
            )
            13 -> b1_2.b(target as b1_2, first as List<*>, second as androidx.browser.customtabs.r_2)
            14 -> b8_2.e(
                target as b8_2,
                first as com.applovin.impl.sdk.network.e_2,
                second as AppLovinPostbackListener,
            )
            15 -> g5_2.e(target as g5_2, first as u4_2, second as t4_2.a_2)
            16 -> j4_2.d(target as j4_2, first as Executor, second as j4_2.b_2)
            17 -> l2_2.B(target as MaxAdReviewListener, first as String, second as MaxAd)
            18 -> MaxAdViewImpl.b(
                target as MaxAdViewImpl,
                first as com.applovin.impl.mediation.ads.a_2.a_3,
                second as com.applovin.impl.mediation.d_2.b_2,
            )
            19 -> MaxFullscreenAdImpl.b_2.a(
                target as MaxFullscreenAdImpl.b_2,
                first as String,
                second as MaxError,
            )
            20 -> com.applovin.impl.sdk.network.b_2.e(
                target as com.applovin.impl.sdk.network.b_2,
                first as com.applovin.impl.sdk.network.d_2,
                second as AppLovinPostbackListener,
            )
            21 -> com.applovin.impl.v0.b(
                target as com.applovin.impl.v0,
                first as com.applovin.impl.r0_2,
                second as Activity,
            )
            22 -> v3_2.b(target as v3_2, first as View, second as List<*>)
            23 -> v3_2.c(target as v3_2, first as String, second as Runnable)
            24 -> z1_2.b(target as z1_2, first as y1_2, second as List<*>)
            // cache.g is read once before the store, so the finally works on that same object even
            // if b changes the field. Whether b succeeds or throws, cleaner.y receives the key and
            // image first and the image is closed after it.
            25 -> {
                val cache = target as com.facebook.imagepipeline.cache.b_2
                val key = first as ImageCacheKey
                val stream = second as CachedImage
                val cleaner = cache.g
                try {
                    cache.b(key, stream)
                } finally {
                    cleaner.y(key, stream)
                    stream.close()
                }
            }
            // For RECORD_AUDIO the label comes from the microphone permission group rather than
            // the permission itself; any other name is looked up directly. Either lookup throws
            // NameNotFoundException for an unknown name, which leaves run before any text is set,
            // and a null permissionName fails the String cast.
            26 -> {
                val dialog = target as PermissionDialog
                val manager = first as PackageManager
                val view = second as TextView
                val permissionName = dialog.permissionName as String
                val label: CharSequence =
                    if (permissionName == Manifest.permission.RECORD_AUDIO) {
                        manager.getPermissionGroupInfo(
                            Manifest.permission_group.MICROPHONE,
                            PackageManager.GET_META_DATA,
                        ).loadLabel(manager)
                    } else {
                        manager.getPermissionInfo(
                            permissionName,
                            PackageManager.GET_META_DATA,
                        ).loadLabel(manager)
                    }
                val main = kotlinx.coroutines.P_2.a
                val executor: Executor =
                    kotlinx.coroutines.G_2.f(kotlinx.coroutines.internal.m_2.a.e)
                // The label is not written to the view here; a TextSetRunnable with argument 1 is
                // queued on the executor, so the TextView changes on whatever thread that executor
                // runs its tasks.
                executor.execute(TextSetRunnable(view, label, 1))
            }
            27 -> AnalyticsClient.c(
                target as Sdk.SDKError.Reason,
                first as String,
                second as LogEntry,
            )
            // The final else after this branch casts target to BaseAdLoader, so any unlisted kind
            // ends in a cast failure unless target really is a BaseAdLoader.
            28 -> AssetDownloader.a(
                target as AssetDownloader,
                first as DownloadRequest,
                second as AssetDownloadListener,
            )
            else -> `BaseAdLoader$assetDownloadListener$1`.b(
                target as BaseAdLoader,
                first as DownloadRequest,
                second as AssetDownloadListener.DownloadError,
            )
        }
    }
}
