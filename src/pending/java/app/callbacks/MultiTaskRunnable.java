/*
 * Bundles many unrelated deferred calls into one Runnable. The constructor stores a type code and
 * two untyped objects. When run is called, it switches on the code, casts both objects to the
 * types that branch expects, and makes one call. The caller must pair each code with matching
 * objects, because a wrong pairing only shows up as a ClassCastException when the task executes.
 * The second constructor fixes the code for recording a non-fatal throwable.
 */
package app.callbacks;

import android.util.Log;
import android.util.LongSparseArray;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.compose.material.k0_2;
import androidx.core.splashscreen.k_2;
import androidx.fragment.app.strictmode.Violation;
import androidx.room.G_2;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImplHandle;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.facebook.imagepipeline.cache.m_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.p_2;
import com.google.firebase.crashlytics.internal.settings.e_2;
import com.inmobi.media.w5_2;
import com.inmobi.media.y7_2;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.vungle.ads.BidTokenCallback;
import com.vungle.ads.internal.BannerAdImpl;
import com.vungle.ads.internal.BannerAdImpl$adPlayCallback$1;
import com.vungle.ads.internal.VungleInitializer;
import com.vungle.ads.internal.VungleInternal;
import com.vungle.ads.internal.load.DefaultAdLoader;
import com.vungle.ads.internal.load.DefaultAdLoader$fetchAdMetadata$1;
import com.vungle.ads.internal.network.TpatSender;
import com.vungle.ads.internal.persistence.FilePreferences;
import com.vungle.ads.internal.platform.AndroidPlatform;
import com.vungle.ads.internal.session.UnclosedAdDetector;
import com.vungle.ads.internal.ui.VungleWebClient;

import io.adrop.ads.splash.AdropSplashAdActivity;

import ad.banner.WorkIdProcessor;
import analytics.event.EventMetadata;
import capture.ContentCaptureSync;
import reporting.EventPersister;
import splash.SplashCallback;
import tasks.ResultSupplier;
import tracking.ConstraintTracker;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;

/** Runs one of several deferred calls, selected by its type. */
public final class MultiTaskRunnable implements Runnable {
    /**
     * First operand. Its expected class depends on type: for example a List for type 3, a Runnable
     * for type 9, or a Callable for type 18.
     */
    public final Object target;
    /**
     * Second operand, cast separately in each branch. For type 6 it is the Violation that run
     * rethrows; for type 20 it is the throwable to record.
     */
    public final Object argument;
    /**
     * Selects the branch in run. Values 0 to 28 have their own cases, and anything else, including
     * negatives, runs the default branch.
     */
    public final int type;

    public MultiTaskRunnable(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object argument = this.argument;
        Object target = this.target;
        // Every case ends in a return or a throw, so no case falls through into the next label.
        switch (type) {
            case 0:
                w5_2.a((w5_2) target, (com.inmobi.media.q0_2) argument);
                return;
            case 1:
                y7_2.a(target, (y7_2) argument);
                return;
            case 2:
                InMobiSdk.c((SdkInitializationListener) target, (String) argument);
                return;
            case 3:
                // Type 3: for every tracker in the list, asks its controller's e() about the state
                // held by the ConstraintTracker. It then sends the tracker's channel either a b_2
                // wrapping the controller's d() value or the shared constant a_2.a. An empty list
                // sends nothing.
                List list = (List) target;
                ConstraintTracker taskExecutor = (ConstraintTracker) argument;
                for (androidx.work.impl.constraints.controllers.b_2 workConstraintsTracker
                        : (List<androidx.work.impl.constraints.controllers.b_2>) list) {
                    Object workConstraints = taskExecutor.state;
                    androidx.work.impl.constraints.controllers.c_2 constraintController = workConstraintsTracker.a;
                    androidx.work.impl.constraints.c_2 result;
                    if (constraintController.e(workConstraints)) {
                        result = new androidx.work.impl.constraints.b_2(constraintController.d());
                    } else {
                        result = androidx.work.impl.constraints.a_2.a;
                    }
                    // trySend does not suspend, so a full or closed channel drops the value
                    // instead of blocking this thread.
                    workConstraintsTracker.b.getChannel().trySend_JP2dKIU(result);
                }
                return;
            case 4:
                FilePreferences.a((FilePreferences) target, (HashMap) argument);
                return;
            case 5:
                // Type 5: computes the value on the current thread and completes the task with it.
                // If compute throws an Exception, the task fails instead, so it is not left
                // pending. Errors are not caught and escape run.
                ResultSupplier supplier = (ResultSupplier) target;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) argument;
                try {
                    Object result2 = supplier.compute();
                    taskCompletionSource.setResult(result2);
                } catch (Exception exception) {
                    taskCompletionSource.setException(exception);
                }
                return;
            case 6:
                // Type 6: target is the text appended to the log message. After logging, the
                // violation is thrown, so run ends with that exception on whatever thread executes
                // it.
                String str = (String) target;
                Violation violation = (Violation) argument;
                Log.e(
                        "FragmentStrictMode",
                        "Policy violation with PENALTY_DEATH in " + str,
                        violation);
                throw violation;
            case 7:
                androidx.compose.ui.contentcapture.c_2 contentCapture =
                        (androidx.compose.ui.contentcapture.c_2) target;
                // Type 7: hands the capture object and the sparse array to
                // ContentCaptureSync.update.
                LongSparseArray longSparseArray = (LongSparseArray) argument;
                ContentCaptureSync.update(contentCapture, longSparseArray);
                return;
            case 8:
                // Type 8: the holder's b field must be a k_2. The view returned by its b() is
                // raised to the top of its parent's drawing order before c() is called on the same
                // object.
                m_2 splashHolder = (m_2) target;
                SplashCallback splashCallback = (SplashCallback) argument;
                ((k_2) splashHolder.b).b().bringToFront();
                splashCallback.getClass();
                int ignored = AdropSplashAdActivity.k;
                ((k_2) splashHolder.b).c();
                return;
            case 9:
                // Type 9: calls c() on the executor in a finally block, so c() runs even when the
                // wrapped task throws. That exception still propagates out of run.
                Runnable runnable = (Runnable) target;
                G_2 executor = (G_2) argument;
                try {
                    runnable.run();
                    return;
                } finally {
                    executor.c();
                }
            case 10:
                // Type 10: fetches work spec ids through a blocking DBUtil.performBlocking call on
                // the database's w().a, with the flags true and false, and a k0_2 block. Each
                // returned id goes to WorkIdProcessor.process in list order, and an empty result
                // processes nothing.
                WorkDatabase database = (WorkDatabase) target;
                WorkManagerImplHandle processor = (WorkManagerImplHandle) argument;
                for (String workSpecId : (List<String>) androidx.room.util.DBUtil.performBlocking(
                        database.w().a, true, false, new k0_2(16))) {
                    WorkIdProcessor.process(processor, workSpecId);
                }
                return;
            case 11:
                // Type 11 reuses the same processor call for one id, turned into its string form
                // because process takes a String.
                processor = (WorkManagerImplHandle) target;
                UUID id = (UUID) argument;
                WorkIdProcessor.process(processor, id.toString());
                return;
            case 12:
                // Types 12 to 17 call instance methods that receive the target again as their
                // first argument, together with the cast second operand.
                AppLovinFullscreenActivity activity = (AppLovinFullscreenActivity) target;
                Long delayMs = (Long) argument;
                activity.b(activity, delayMs);
                return;
            case 13:
                com.applovin.impl.adview.a_2 displayable = (com.applovin.impl.adview.a_2) target;
                MotionEvent event = (MotionEvent) argument;
                displayable.a(displayable, event);
                return;
            case 14:
                displayable = (com.applovin.impl.adview.a_2) target;
                WebView webView = (WebView) argument;
                displayable.t(displayable, webView);
                return;
            case 15:
                displayable = (com.applovin.impl.adview.a_2) target;
                AppLovinAd ad = (AppLovinAd) argument;
                displayable.n(displayable, ad);
                return;
            case 16:
                com.applovin.impl.sdk.nativeAd.b_2 nativeAdTemplateView =
                        (com.applovin.impl.sdk.nativeAd.b_2) target;
                com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl nativeAdImpl =
                        (com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl) argument;
                nativeAdTemplateView.e(nativeAdTemplateView, nativeAdImpl);
                return;
            case 17:
                AppLovinAdapterAdViewListener adViewListener = (AppLovinAdapterAdViewListener) target;
                AppLovinAd ad2 = (AppLovinAd) argument;
                adViewListener.a(adViewListener, ad2);
                return;
            case 18:
                // Type 18: runs the Callable on the current thread and passes its value to
                // completer.z. An Exception thrown by call, or by z itself, is passed to
                // completer.E instead.
                Callable callable = (Callable) target;
                m_2 completer =
                        (m_2) argument;
                try {
                    Object result3 = callable.call();
                    completer.z(result3);
                    return;
                } catch (Exception exception) {
                    completer.E(exception);
                    return;
                }
            case 19:
                // Type 19: hands the settings task to the controller's a method.
                p_2 crashlyticsController = (p_2) target;
                e_2 settingsDataTask = (e_2) argument;
                crashlyticsController.a(settingsDataTask);
                return;
            case 20:
                // Type 20: records the throwable as a non-fatal error event for the current
                // thread, with an empty custom key map.
                p_2 controller2 = (p_2) target;
                Throwable throwable = (Throwable) argument;
                Map map = Collections.EMPTY_MAP;
                com.google.firebase.crashlytics.internal.common.l_2 crashlyticsCore = controller2.g;
                Thread thread = Thread.currentThread();
                long currentTimeMillis = System.currentTimeMillis();
                com.google.firebase.crashlytics.internal.common.r_2 crashHandler = crashlyticsCore.n;
                // Recording is skipped only when a crash handler exists and its e flag is set. A
                // null handler does not block recording.
                if (crashHandler == null || !crashHandler.e.get()) {
                    // Integer division truncates to whole seconds, so 12,999 ms becomes 12.
                    long timestampSeconds = currentTimeMillis / 1000L;
                    String sessionId = crashlyticsCore.e();
                    // With no open session id, the event is dropped with a warning rather than
                    // written.
                    if (sessionId == null) {
                        Log.w("FirebaseCrashlytics",
                                "Tried to write a non-fatal exception while no session was open.", null);
                    } else {
                        EventMetadata metadata = new EventMetadata(sessionId, timestampSeconds, map);
                        EventPersister persister = crashlyticsCore.m;
                        String message = "Persisting non-fatal event for session " + sessionId;
                        // Level 2 equals Log.VERBOSE, so this line prints only when verbose
                        // logging is enabled for the tag. The message string is built either way.
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", message, null);
                        }
                        // Persists the throwable with the calling thread, the event type string
                        // error, and the metadata built above.
                        persister.persistEvent(throwable, thread, "error", metadata, false);
                    }
                }
                return;
            case 21:
                // Type 21: passes the channel and the settings object to o_2.f.
                kotlinx.coroutines.channels.t_2 channel = (kotlinx.coroutines.channels.t_2) target;
                com.google.firebase.remoteconfig.a_2 remoteConfigSettings =
                        (com.google.firebase.remoteconfig.a_2) argument;
                kotlinx.coroutines.channels.o_2.f(channel, remoteConfigSettings);
                return;
            case 22:
                // Types 22 to 28 each forward the second operand to one callback. Some use static
                // helpers that take the target as an argument; others use instance methods that
                // receive the target again as their first argument.
                BannerAdImpl bannerAdImpl = (BannerAdImpl) target;
                com.vungle.ads.VungleError adError = (com.vungle.ads.VungleError) argument;
                BannerAdImpl$adPlayCallback$1.e(bannerAdImpl, adError);
                return;
            case 23:
                VungleInitializer vungleInitializer = (VungleInitializer) target;
                com.vungle.ads.VungleError error2 = (com.vungle.ads.VungleError) argument;
                vungleInitializer.c(vungleInitializer, error2);
                return;
            case 24:
                BidTokenCallback bidTokenCallback = (BidTokenCallback) target;
                kotlin.g_2 pair = (kotlin.g_2) argument;
                VungleInternal.a(bidTokenCallback, pair);
                return;
            case 25:
                DefaultAdLoader adLoader = (DefaultAdLoader) target;
                Throwable exception3 = (Throwable) argument;
                DefaultAdLoader$fetchAdMetadata$1.a(adLoader, exception3);
                return;
            case 26:
                TpatSender tpatSender = (TpatSender) target;
                String tpatUrl = (String) argument;
                tpatSender.a(tpatSender, tpatUrl);
                return;
            case 27:
                AndroidPlatform platform = (AndroidPlatform) target;
                androidx.core.util.a_2 handleUrlCallback =
                        (androidx.core.util.a_2) argument;
                platform.a(platform, handleUrlCallback);
                return;
            case 28:
                UnclosedAdDetector unclosedAdDetector = (UnclosedAdDetector) target;
                String placementId = (String) argument;
                unclosedAdDetector.c(unclosedAdDetector, placementId);
                return;
            default:
                // Any type without its own case lands here and expects a VungleWebClient and a
                // WebView. Any other pairing fails with ClassCastException.
                VungleWebClient webClient = (VungleWebClient) target;
                WebView webView2 = (WebView) argument;
                webClient.a(webClient, webView2);
                return;
        }
    }

    /**
     * Fixes the code to 20, the branch that records a non-fatal throwable against the controller.
     */
    public MultiTaskRunnable(p_2 controller, Throwable throwable) {
        this(20, controller, throwable);
    }
}
