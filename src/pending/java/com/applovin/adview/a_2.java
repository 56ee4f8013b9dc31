/*
 * Runnable that runs one deferred action, chosen by the integer tag a, on the object held in b.
 * The two-argument constructor stores any tag. The activity constructor always stores 20, which
 * has no case and so reaches the default branch. Case 19 recreates an activity; when hooks exist,
 * it wraps the relaunch with lifecycle callbacks and posts to the main handler.
 */
package com.applovin.adview;

import util.ComposeUtils;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;

import com.applovin.impl.communicator.CommunicatorMessageImpl;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.b_2;
import com.applovin.impl.sdk.f_2;
import com.applovin.impl.sdk.k_2;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.firebase.database.connection.ConnectionTokenProvider$GetTokenCallback;
import com.vungle.ads.BaseAd;
import com.vungle.ads.internal.load.BaseAdLoader;
import com.vungle.ads.internal.omsdk.OMInjector;
import com.vungle.ads.internal.session.UnclosedAdDetector;

import app.tasks.TaskRunnable;

import ad.banner.WeakCacheHelper;

import io.adrop.ads.PopupActivityCloseAction;
import io.adrop.ads.popupAd.AdropPopupAdActivity;
import io.adrop.ads.rewardedAd.AdropRewardedAdActivity;
import io.adrop.ads.PopupDismissAction;

import java.lang.reflect.Method;
import java.util.WeakHashMap;

import recreate.ActivityRecreateHelper;
import recreate.RecreateLifecycleCallbacks;

public final class a_2 implements Runnable {
  public final int a;
  public final Object b;

  /**
   * The flag argument is ignored.
   */
  public a_2(AdropRewardedAdActivity activity, boolean flag) {
    this.a = 20;
    this.b = activity;
  }

  public a_2(Object target, int action) {
    this.a = action;
    this.b = target;
  }

  @Override
  public void run() {
    Object value = this.b;
    // The tag must match the runtime type of b, because every branch casts b without checking and
    // a mismatch throws ClassCastException.
    switch (a) {
      // Tags 0 to 16 each pass b to one static method of its type, except 11 and 12, which call an
      // instance method on it.
      case 0:
        AppLovinFullscreenActivity.a((AppLovinFullscreenActivity) value);
        return;
      case 1:
        MessagingServiceImpl.d((CommunicatorMessageImpl) value);
        return;
      case 2:
        MaxAdViewImpl.i((MaxAdViewImpl) value);
        return;
      case 3:
        MaxFullscreenAdImpl.i((MaxFullscreenAdImpl) value);
        return;
      case 4:
        MaxFullscreenAdImpl.b_2.e((MaxFullscreenAdImpl.b_2) value);
        return;
      case 5:
        b_2.a((b_2) value);
        return;
      case 6:
        f_2.a((f_2) value);
        return;
      case 7:
        k_2.b((k_2) value);
        return;
      case 8:
        com.applovin.impl.sdk.network.b_2.d((com.applovin.impl.sdk.network.b_2) value);
        return;
      case 9:
        MaxNativeAdView.c((MaxNativeAdView) value);
        return;
      case 10:
        MaxAdPlacer.c((MaxAdPlacer) value);
        return;
      case 11:
        ((CarouselLayoutManager) value).n0();
        return;
      case 12:
        ((ConnectionTokenProvider$GetTokenCallback) value).onSuccess();
        return;
      case 13:
        BaseAd.b((BaseAd) value);
        return;
      case 14:
        BaseAdLoader.a((BaseAdLoader) value);
        return;
      case 15:
        OMInjector.a((OMInjector) value);
        return;
      case 16:
        UnclosedAdDetector.b((UnclosedAdDetector) value);
        return;
      case 17:
        PopupDismissAction popupDismissAction = (PopupDismissAction) value;
        int defaultFlag = AdropPopupAdActivity.defaultFlag;
        popupDismissAction.invoke();
        return;
      case 18:
        PopupActivityCloseAction popupActivityCloseAction = (PopupActivityCloseAction) value;
        int defaultFlag2 = AdropPopupAdActivity.defaultFlag;
        popupActivityCloseAction.invoke();
        return;
      case 19:
        // Recreates the activity; on API 26/27 the relaunch goes through reflection when available
        Activity activity = (Activity) value;
        // A finishing activity is left alone.
        if (!activity.isFinishing()) {
          Handler handler = ActivityRecreateHelper.mainHandler;
          Method method = ActivityRecreateHelper.relaunchMethod;
          // On API 28 and above, and on API 26 or 27 when no relaunch method was found, the
          // platform recreate() is used directly.
          if (Build.VERSION.SDK_INT >= 28) {
            activity.recreate();
            return;
          } else if ((Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) && method == null) {
            activity.recreate();
            return;
          } else if (ActivityRecreateHelper.stopHook != null || ActivityRecreateHelper.legacyStopHook != null) {
            try {
              // The token and target are read through reflection fields; if either is null, the
              // code skips to the plain recreate() after the try block.
              Object token = ActivityRecreateHelper.tokenField.get(activity);
              if (token != null) {
                Object target = ActivityRecreateHelper.targetField.get(activity);
                if (target != null) {
                  Application application = activity.getApplication();
                  // Callbacks for this activity are registered, and TaskRunnable tag 19 is posted
                  // with the token, before the relaunch starts.
                  RecreateLifecycleCallbacks lifecycleCallbacks = new RecreateLifecycleCallbacks(activity);
                  application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                  handler.post(new TaskRunnable(19, lifecycleCallbacks, token));
                  // Reflection is used only on API 26 or 27, where reaching this point means
                  // method is non-null. For example, API 27 with a method invokes it, while API 25
                  // with a hook calls recreate() instead.
                  boolean relaunchByReflection = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27;
                  try {
                    if (relaunchByReflection) {
                      // Invokes the method on target with a nine-element argument array whose
                      // first entry is the token and whose other entries are fixed.
                      method.invoke(target, new Object[]{token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE});
                    } else {
                      activity.recreate();
                    }
                  } finally {
                    // Posting tag 20 in finally queues it with the application and the callbacks
                    // even when the relaunch throws.
                    handler.post(new TaskRunnable(20, application, lifecycleCallbacks));
                  }
                  return;
                }
              }
            } catch (Throwable ignored) {
              activity.recreate();
              return;
            }
            activity.recreate();
            return;
          } else {
            activity.recreate();
            return;
          }
        } else {
          return;
        }
      default:
        // Any other tag looks up the activity's txId in WeakCacheHelper.cache and passes the
        // result to ComposeUtils.consume.
        AdropRewardedAdActivity adropRewardedAdActivity = (AdropRewardedAdActivity) value;
        int defaultValue = AdropRewardedAdActivity.defaultValue;
        WeakHashMap cacheMap = WeakCacheHelper.cache;
        ComposeUtils.consume(WeakCacheHelper.cache.get(adropRewardedAdActivity.txId));
        return;
    }
  }
}
