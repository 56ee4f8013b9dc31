/*
 * Defers a four-argument call into InMobi, AppLovin, Vungle or crash-report metadata code. The
 * constructors place their arguments into four untyped slots and either fix or accept an action
 * code, and run casts the slots back per action and invokes the matching static method. Slot order
 * differs between actions, so each constructor has to put values where its case reads them. Codes
 * 0 to 16 each call one handler, and any other code writes crash-report user metadata for a
 * session. A mismatched slot type surfaces only as a ClassCastException when run executes.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;
import com.applovin.impl.b1_2;
import com.applovin.impl.h2_2;
import com.applovin.impl.l2_2;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.j;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.impl.y1_2;
import com.applovin.impl.z1_2;
import com.applovin.sdk.AppLovinAd;
import com.inmobi.commons.core.configs.AdConfig;
import com.inmobi.media.A7_2;
import com.inmobi.media.L4_2;
import com.inmobi.media.Oc;
import com.inmobi.media.Pc;
import com.inmobi.media.f6_2;
import com.inmobi.media.m6;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.vungle.ads.internal.VungleInitializer;
import com.vungle.ads.internal.downloader.AssetDownloadListener;
import com.vungle.ads.internal.downloader.DownloadRequest;
import com.vungle.ads.internal.load.BaseAdLoader;
import com.vungle.ads.internal.load.BaseAdLoader$assetDownloadListener$1;
import com.vungle.ads.internal.load.MraidJsLoader$downloadJs$1$2;
import com.vungle.ads.internal.model.AdPayload;

import analytics.event.MetadataJson;
import analytics.event.MetadataStore;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;

import org.json.JSONObject;

import persistence.ReportWorker;

public final class MultiDispatchTask
implements Runnable {
    /**
     * Which slot holds the string, receiver or callback depends on the action, not on the field
     * name.
     */
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object first;
    public final int action;

    /**
     * Fixes action 9; the ad goes in third, the two strings in first and second, and the activity
     * in fourth, the slots case 9 casts.
     */
    public MultiDispatchTask(MaxFullscreenAdImpl maxFullscreenAdImpl, String first, String second, Activity activity) {
        this.action = 9;
        this.third = maxFullscreenAdImpl;
        this.first = first;
        this.second = second;
        this.fourth = activity;
    }

    /**
     * Fixes action 0; the target lands in third and the JSON in fourth, so case 0 passes them back
     * as a(first, target, json, second).
     */
    public MultiDispatchTask(String first, A7_2 target, JSONObject jSONObject, String second) {
        this.action = 0;
        this.first = first;
        this.third = target;
        this.fourth = jSONObject;
        this.second = second;
    }

    /**
     * General form with the slots in natural order. The two overloads below take the String third
     * or second in the argument list yet always store it in first. When a caller's argument there
     * has static type String, Java picks the more specific overload over this one.
     */
    public MultiDispatchTask(Object first, Object second, Object third, Object fourth, int action) {
        this.action = action;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public MultiDispatchTask(Object second, Object third, String first, Object fourth, int action) {
        this.action = action;
        this.second = second;
        this.third = third;
        this.first = first;
        this.fourth = fourth;
    }

    public MultiDispatchTask(Object second, String first, Object third, Object fourth, int action) {
        this.action = action;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Fixes action 4; the controller, ad view and activity go to second, third and fourth, and
     * case 4 passes the string last.
     */
    public MultiDispatchTask(b1_2 controller, com.applovin.impl.adview.a_2 adView, Activity activity, String first) {
        this.action = 4;
        this.second = controller;
        this.third = adView;
        this.fourth = activity;
        this.first = first;
    }

    /**
     * Fixes action 5; the source and listener go to third and fourth, and case 5 passes them
     * before the two strings.
     */
    public MultiDispatchTask(com.applovin.impl.f_2 source, com.applovin.impl.f_2.b_2 listener, String first, String second) {
        this.action = 5;
        this.third = source;
        this.fourth = listener;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                A7_2.a((String)this.first, (A7_2)this.third, (JSONObject)this.fourth, (String)this.second);
                return;
            }
            case 1: {
                // Cases 1, 7, 8, 10, 14, 15 and 16 read the slots in natural order, as the general
                // constructor fills them.
                Oc.b((com.inmobi.media.h_2)this.first, (AdConfig)this.second, (Pc)this.third, (L4_2)this.fourth);
                return;
            }
            case 2: {
                // Cases 2 and 3 pass second, third, first, fourth, the same order in which the
                // constructor taking the String as its third parameter receives them.
                m6.a((m6)this.second, (Context)this.third, (String)this.first, (f6_2)this.fourth);
                return;
            }
            case 3: {
                InMobiSdk.a((Context)this.second, (SdkInitializationListener)this.third, (String)this.first, (JSONObject)this.fourth);
                return;
            }
            case 4: {
                b1_2.c((b1_2)this.second, (com.applovin.impl.adview.a_2)this.third, (Activity)this.fourth, (String)this.first);
                return;
            }
            case 5: {
                com.applovin.impl.f_2.a((com.applovin.impl.f_2)this.third, (com.applovin.impl.f_2.b_2)this.fourth, (String)this.first, (String)this.second);
                return;
            }
            case 6: {
                h2_2 controller = (h2_2)this.first;
                Context context = (Context)this.third;
                AppLovinFullscreenAdViewObserver appLovinFullscreenAdViewObserver = (AppLovinFullscreenAdViewObserver)this.fourth;
                ViewGroup viewGroup = (ViewGroup)this.second;
                // The view group is read from second but passed last, after the observer from
                // fourth.
                h2_2.c(controller, context, appLovinFullscreenAdViewObserver, viewGroup);
                return;
            }
            case 7: {
                AppLovinAdViewEventListener appLovinAdViewEventListener = (AppLovinAdViewEventListener)this.first;
                AppLovinAd appLovinAd = (AppLovinAd)this.second;
                AppLovinAdView appLovinAdView = (AppLovinAdView)this.third;
                AppLovinAdViewDisplayErrorCode appLovinAdViewDisplayErrorCode = (AppLovinAdViewDisplayErrorCode)this.fourth;
                l2_2.r(appLovinAdViewEventListener, appLovinAd, appLovinAdView, appLovinAdViewDisplayErrorCode);
                return;
            }
            case 8: {
                MaxFullscreenAdImpl maxFullscreenAdImpl = (MaxFullscreenAdImpl)this.first;
                Activity activity = (Activity)this.second;
                Context context = (Context)this.third;
                com.applovin.impl.mediation.d_2.b_2 adapterListener = (com.applovin.impl.mediation.d_2.b_2)this.fourth;
                MaxFullscreenAdImpl.j(maxFullscreenAdImpl, activity, context, adapterListener);
                return;
            }
            case 9: {
                MaxFullscreenAdImpl maxFullscreenAdImpl = (MaxFullscreenAdImpl)this.third;
                String str = (String)this.first;
                String otherStr = (String)this.second;
                Activity activity = (Activity)this.fourth;
                MaxFullscreenAdImpl.c(maxFullscreenAdImpl, str, otherStr, activity);
                return;
            }
            case 10: {
                com.applovin.impl.sdk.c_2 owner = (com.applovin.impl.sdk.c_2)this.first;
                File file = (File)this.second;
                com.applovin.impl.sdk.c_2.c_3 request = (com.applovin.impl.sdk.c_2.c_3)this.third;
                com.applovin.impl.sdk.c_2.a_2 listener = (com.applovin.impl.sdk.c_2.a_2)this.fourth;
                com.applovin.impl.sdk.c_2.b(owner, file, request, listener);
                return;
            }
            case 11: {
                // Cases 11 to 13 pass second, first, third, fourth, the order of the constructor
                // that takes the String as its second parameter.
                j sdk = (j)this.second;
                String string = (String)this.first;
                ImageView imageView = (ImageView)this.third;
                Uri uri = (Uri)this.fourth;
                ImageViewUtils.d(sdk, string, imageView, uri);
                return;
            }
            case 12: {
                z1_2 handler = (z1_2)this.second;
                String string = (String)this.first;
                y1_2 entry = (y1_2)this.third;
                JSONObject jSONObject = (JSONObject)this.fourth;
                z1_2.a(handler, string, entry, jSONObject);
                return;
            }
            case 13: {
                Context context = (Context)this.second;
                String string = (String)this.first;
                VungleInitializer vungleInitializer = (VungleInitializer)this.third;
                kotlin.g_2 callback = (kotlin.g_2)this.fourth;
                VungleInitializer.a(context, string, vungleInitializer, callback);
                return;
            }
            case 14: {
                File file = (File)this.first;
                BaseAdLoader$assetDownloadListener$1 baseAdLoader$assetDownloadListener$1 = (BaseAdLoader$assetDownloadListener$1)this.second;
                DownloadRequest downloadRequest = (DownloadRequest)this.third;
                BaseAdLoader baseAdLoader = (BaseAdLoader)this.fourth;
                BaseAdLoader$assetDownloadListener$1.a(file, baseAdLoader$assetDownloadListener$1, downloadRequest, baseAdLoader);
                return;
            }
            case 15: {
                File file = (File)this.first;
                File otherFile = (File)this.second;
                AdPayload adPayload = (AdPayload)this.third;
                File targetFile = (File)this.fourth;
                MraidJsLoader$downloadJs$1$2.b(file, otherFile, adPayload, targetFile);
                return;
            }
            case 16: {
                AssetDownloadListener.DownloadError downloadError = (AssetDownloadListener.DownloadError)this.first;
                DownloadRequest downloadRequest = (DownloadRequest)this.second;
                AdPayload adPayload = (AdPayload)this.third;
                File file = (File)this.fourth;
                MraidJsLoader$downloadJs$1$2.a(downloadError, downloadRequest, adPayload, file);
                return;
            }
        }
        // Writes the user id file for the session, then the key values and entries.
        ReportWorker reportWorker = (ReportWorker)this.second;
        // Reached for any code above 16; the slots hold the worker, the session id, the key-value
        // map and the entry list.
        String sessionId = (String)this.first;
        Map map = (Map)this.third;
        List list = (List)this.fourth;
        // The worker's target is taken as the MetadataStore, and its userId field as an
        // AtomicMarkableReference holding the user id string; only the reference is read, not the
        // mark.
        MetadataStore metadataStore = (MetadataStore)reportWorker.target;
        AtomicMarkableReference userIdReference = (AtomicMarkableReference)reportWorker.userId;
        // A null user id skips the file write entirely and leaves any earlier user-data file in
        // place; the key values and entries below are still written.
        if ((String)userIdReference.getReference() != null) {
            String userId = (String)userIdReference.getReference();
            File file = metadataStore.fileStore.getSessionFile(sessionId, "user-data");
            BufferedWriter bufferedWriter = null;
            try {
                JSONObject jsonObject = new MetadataJson();
                jsonObject.put("userId", userId);
                String json = jsonObject.toString();
                // The stream is opened without append, so the session's user-data file is replaced
                // by a one-key JSON object under "userId".
                bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), MetadataStore.CHARSET));
                bufferedWriter.write(json);
                bufferedWriter.flush();
            }
            catch (Exception exception) {
                // Any failure while building the JSON or writing it is logged as a warning and not
                // rethrown, so the key-value and entry writes still run.
                Log.w("FirebaseCrashlytics", "Error serializing user metadata.", exception);
            }
            finally {
                // Runs on every path and receives the writer, which is still null when opening the
                // file threw before it was assigned.
                com.google.firebase.crashlytics.internal.common.e_2.b(bufferedWriter, "Failed to close user metadata file.");
            }
        }
        // An empty map or list skips its write; calling isEmpty on a null one throws
        // NullPointerException, so both must be non-null.
        if (!map.isEmpty()) {
            metadataStore.writeKeyValues(sessionId, map, false);
        }
        if (!list.isEmpty()) {
            metadataStore.writeEntries(sessionId, list);
        }
    }
}
