/*
 * Shows weather for the location saved in ConfigPreferences. If no location has been saved, it
 * shows an enter-location prompt instead, and the result of that screen triggers loadWeather
 * again. With a location saved, it starts four requests (location, weather, region name and air
 * region name), plus an ad request when that is enabled, and collects every subscription in
 * disposables. onDestroyView disposes all of them, clears the ad space and the view cache. Views
 * are looked up by id through findViewCache, which is filled on demand.
 */
package com.syrorel.shakeit.frontend.weather;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.core.ViewIds;
import app.common.core.data.prefs.ConfigPreferences;
import app.common.core.ui.BaseFragment;
import app.common.core.ui.weather.AdErrorConsumer;
import app.common.core.ui.weather.AdLoadedConsumer;
import app.common.core.ui.weather.LocationConsumer;
import app.common.core.ui.weather.WeatherConsumer;
import c.i.a.a.h;
import callbacks.ErrorLogger;
import callbacks.RegionNameConsumer;
import callbacks.WeatherAction;

import com.facebook.ads.AdSize;
import com.taltevia.adkit.adwrapper.AdPriority;
import com.google.android.gms.ads.AdView;
import com.syrorel.shakeit.R;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.maybe.MaybeDoFinally;

import java.util.HashMap;

import v.c.g;
import v.c.p;
import v.c.t.b;

public final class WeatherFragment extends BaseFragment {
  public h adHolder;
  /**
   * Maps a view id to the view found for it; onDestroyView clears it so the next view hierarchy is
   * looked up again.
   */
  public HashMap findViewCache;
  /**
   * Holds every subscription created by loadWeather so that onDestroyView can cancel them
   * together.
   */
  public v.c.t.a disposables = new v.c.t.a();

  @Override public View onCreateView(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_weather, container, false);
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // This is called after onCreateView, so the cached lookups inside loadWeather can find the
    // views.
    loadWeather();
  }

  public final void loadWeather() {

    // The check below treats a NaN latitude or longitude as a location that was never entered.
    final double latitude = ConfigPreferences.INSTANCE.getLatitude();
    final double longitude = ConfigPreferences.INSTANCE.getLongitude();
    // These are read directly from the "config" shared preferences, and getString returns null
    // when the key is absent.
    final String countryCode =
      ConfigPreferences.INSTANCE.context.getSharedPreferences("config", Context.MODE_PRIVATE)
        .getString("key_country_code", null);
    final String locationName =
      ConfigPreferences.INSTANCE.context.getSharedPreferences("config", Context.MODE_PRIVATE)
        .getString("key_location_name", null);

    // If any one of the four values is missing, only the prompt is shown and the method returns
    // before any request or ad load starts.
    if (Double.isNaN(latitude)
      || Double.isNaN(longitude)
      || countryCode == null
      || locationName == null) {
      // Location 입력이 한번도 되지 않은 상태라면, 사용자에게 위치입력 뷰를 보여줍니다.
      ((ConstraintLayout) _$_findCachedViewById(ViewIds.enterLocationLayout))
        .setVisibility(View.VISIBLE);
      ((ConstraintLayout) _$_findCachedViewById(ViewIds.enterLocationLayout))
        .setOnClickListener(new View.OnClickListener() {
        @Override public final void onClick(View view) {
          final Context context = getContext();
          if (context != null) {
            // onActivityResult does not check request code 1000; it reloads whatever the result
            // is.
            startActivityForResult(LocationInputActivity.createIntent(context),
              1000);
          }
        }
      });

      ((LinearLayout) _$_findCachedViewById(ViewIds.adSpace)).setVisibility(View.INVISIBLE);
      // The ad space is made INVISIBLE here rather than GONE, so it still takes up its room in the
      // layout.
      return;
    }

    // 위치 입력이 되어있다면, 보여줍니다.
    ((ConstraintLayout) _$_findCachedViewById(ViewIds.enterLocationLayout))
      .setVisibility(View.GONE);

    // The progress indicator is shown before the requests start.
    BaseFragment.setProgressVisible(this, true, false, 2, null);

    // The coordinates are passed as strings, for example 37.5 becomes "37.5"; a successful result
    // goes to LocationConsumer together with the saved location name.
    final b locationDisposable =
      c.k.d.o.o.R0(String.valueOf(latitude), String.valueOf(longitude), countryCode)
        .q(v.c.b0.a.b)
        .l(v.c.s.a.a.a())
        .e(new WeatherAction(2, this))
        .o(new LocationConsumer<>(this, locationName), ErrorLogger.LOCATION);
    // Added to disposables so the request is cancelled when the view is destroyed.
    disposables.b(locationDisposable);

    // Load weather information.
    final g weatherSource =
      c.k.d.o.o.Q0(String.valueOf(latitude), String.valueOf(longitude), countryCode)
        .i(v.c.b0.a.b)
        .e(v.c.s.a.a.a());
    final WeatherAction weatherFinally = new WeatherAction(3, this);
    v.c.w.b.a.b(weatherFinally, "onFinally is null");
    // MaybeDoFinally runs weatherFinally once the source has finished, whether it succeeded,
    // failed or was disposed.
    final b weatherDisposable = new MaybeDoFinally<>(weatherSource, weatherFinally)
      .g(new WeatherConsumer<>(this),
        ErrorLogger.WEATHER,
        new WeatherAction(4, this));
    disposables.b(weatherDisposable);

    // Separate final copies are made so the lambda below can capture them.
    final String regionLatitude = String.valueOf(latitude);
    final String regionLongitude = String.valueOf(longitude);
    final b regionNameDisposable =
      p.i(() -> c.k.d.o.o.y1(regionLatitude, regionLongitude))
        .q(v.c.b0.a.b)
        .l(v.c.s.a.a.a())
        .e(new WeatherAction(0, this))
        .o(new RegionNameConsumer<>(0, this), ErrorLogger.REGION_NAME);
    disposables.b(regionNameDisposable);

    final String airLatitude = String.valueOf(latitude);
    final String airLongitude = String.valueOf(longitude);
    final b airRegionNameDisposable =
      p.i(() -> c.k.d.o.o.x1(airLatitude, airLongitude))
        .q(v.c.b0.a.b)
        .l(v.c.s.a.a.a())
        .e(new WeatherAction(1, this))
        .o(new RegionNameConsumer<>(1, this), ErrorLogger.AIR_REGION_NAME);
    disposables.b(airRegionNameDisposable);

    // 광고 load
    final Context context = getContext();
    // The ad loads only when a context is available and the "ad_weather_enable" flag is true.
    if (context != null && c.k.d.p.g.b().a("ad_weather_enable")) {
      // Only a value equal to FACEBOOK's value selects Facebook; every other value selects AdMob.
      final int adPriority = (int) c.k.d.p.g.b().c("ad_weather_priority");
      final b adDisposable =
        c.f.a.q.k.d.x0(context,
            adPriority == AdPriority.FACEBOOK.getValue() ? AdPriority.FACEBOOK : AdPriority.ADMOB,
            c.k.d.p.g.b().d("ad_facebook_native_weather_id"),
            AdSize.RECTANGLE_HEIGHT_250,
            c.k.d.p.g.b().d("ad_admob_native_weather_id"),
            com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE)
          .e()
          .e(v.c.s.a.a.a())
          .g(new AdLoadedConsumer<>(this),
            new AdErrorConsumer<>(this),
            Functions.EMPTY_ACTION);

      disposables.b(adDisposable);
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode,
    Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Reloads for any result, including a cancel; if the location is still missing, the prompt
    // appears again.
    loadWeather();
  }

  @Override public void onDestroyView() {
    // After disposing, a new container is created so that subscriptions from a later view start
    // out in an empty one.
    disposables.dispose();
    disposables = new v.c.t.a();

    ((LinearLayout) _$_findCachedViewById(ViewIds.adSpace)).removeAllViews();
    if (adHolder != null) {
      adHolder.a();
    }
    showAd(null);

    super.onDestroyView();
    // The cache is cleared last so the lookups earlier in this method still find their views.
    if (findViewCache != null) {
      findViewCache.clear();
    }
  }

  @Override public void onPause() {
    if (adHolder != null) {
      // Only an AdView held in adHolder.a is paused; any other kind of held object is left as it
      // is.
      if (adHolder.a instanceof AdView) {
        ((AdView) adHolder.a).pause();
      }
    }
    super.onPause();
  }


  @Override public void onResume() {
    super.onResume();
    if (adHolder != null) {
      if (adHolder.a instanceof AdView) {
        ((AdView) adHolder.a).resume();
      }
    }
  }

  /**
   * The view argument is ignored; this helper always clears the ad.
   */
  public static final void clearAd(WeatherFragment fragment, View view) {
    fragment.showAd(null);
  }

  public final void showAd(View nativeAdView) {
    // A lookup made when no view exists returns null, so the calls below would throw; the catch
    // turns that into a printed stack trace.
    try {
      ((LinearLayout) _$_findCachedViewById(ViewIds.adSpace)).removeAllViews();
      if (nativeAdView == null) {
        ((LinearLayout) _$_findCachedViewById(ViewIds.adSpace)).setVisibility(View.GONE);
      } else {
        ((LinearLayout) _$_findCachedViewById(ViewIds.adSpace)).setVisibility(View.VISIBLE);
        ((LinearLayout) _$_findCachedViewById(ViewIds.adSpace)).addView(nativeAdView);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns null, and caches nothing, when the fragment has no view; a null result from
   * findViewById is looked up again on the next call.
   */
  public View _$_findCachedViewById(int id) {
    if (findViewCache == null) {
      findViewCache = new HashMap<>();
    }
    View view = (View) findViewCache.get(id);
    if (view == null) {
      View root = getView();
      if (root == null) {
        return null;
      }
      view = root.findViewById(id);
      findViewCache.put(id, view);
    }
    return view;
  }

}
