/*
 * Shows a weather screen for the location from LocationRepository: one location request feeds a
 * BehaviorSubject, and four separate chains built on it fetch current weather in two variants,
 * short-range forecasts and mid-range forecasts. Each result is handled on the main thread and
 * fills its own section of the layout, making that section visible only when data arrives. The
 * progress view is hidden by the first response of any chain. A native ad is loaded only when a
 * remote-config flag is set and is placed in the ad container when ready. Every subscription is
 * held in one CompositeDisposable that onDestroy disposes together with the ad.
 */
package com.syrorel.shakeit.frontend.weather;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAdView;
import com.taltevia.adkit.adwrapper.NativeAdWrapper;
import com.google.android.gms.ads.AdSize;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.syrorel.shakeit.R;
import com.syrorel.shakeit.common.ColorUtil;
import com.syrorel.shakeit.common.DimensionUtil;
import com.syrorel.shakeit.backend.location.repository.LocationRepository;
import com.syrorel.shakeit.backend.location.model.LocationData;
import com.syrorel.shakeit.backend.weatherpong.unit.UnitFormatter;
import com.syrorel.shakeit.backend.weatherpong.api.WeatherApi;
import com.syrorel.shakeit.backend.weatherpong.model.DustResponse;
import com.syrorel.shakeit.backend.weatherpong.model.ForecastItem;
import com.syrorel.shakeit.backend.weatherpong.model.ForecastsResponse;
import com.syrorel.shakeit.backend.weatherpong.model.WeatherResponse;
import com.syrorel.shakeit.frontend.BaseActivity;
import com.syrorel.shakeit.util.StatisticsManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import static java.util.Objects.nonNull;

public class WeatherActivity extends BaseActivity {
    private View progressView;
    /**
     * Collects the location, weather and ad-event subscriptions so a single dispose() in onDestroy
     * cancels them all and no callback updates views after the screen is gone.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private ViewGroup adContainer;
    /**
     * Stays null unless the remote-config flag in loadAd enables ads, which is why each lifecycle
     * method checks it before use.
     */
    private NativeAdWrapper adWrapper;

    public static Intent createIntent(Context context) {
        return new Intent(context, WeatherActivity.class);
    }

    @Override
    protected void onInit() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather);
        // bindViews must come first, because the callbacks set up by loadWeatherData and loadAd
        // use progressView and adContainer.
        bindViews();
        loadWeatherData();
        loadAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Objects.nonNull(adWrapper)) {
            adWrapper.resume();
        }
    }

    @Override
    protected void onPause() {
        if (Objects.nonNull(adWrapper)) {
            // The ad is paused before super.onPause(), while the activity is still fully active.
            adWrapper.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are disposed before the ad is destroyed, so no pending load event can
        // reach showAdView for a destroyed wrapper.
        disposables.dispose();
        if (Objects.nonNull(adWrapper)) {
            adWrapper.destroy();
        }
        super.onDestroy();
    }

    private void bindViews() {
        progressView = findViewById(R.id.progress);
        adContainer = findViewById(R.id.adSpace);

        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
    }

    private void loadWeatherData() {
        // A BehaviorSubject keeps the latest location and hands it to each of the four chains
        // below, so one location request serves all the API calls, including for a chain that
        // attaches after the location has arrived.
        Subject<LocationData> locationProcessor = BehaviorSubject.create();

        // Location results enter the subject through locationProcessor::onNext; the returned
        // Disposable is kept so onDestroy can cancel the request.
        Disposable locationDisposable = LocationRepository.requestLocation().b(Schedulers.io())
                .c(locationProcessor::onNext);

        // The request uses the location's latitude, longitude and country code;
        // observeOn(mainThread) moves the callback to the UI thread, which the view updates need,
        // while errors are only printed.
        Disposable currentWeatherDisposable = locationProcessor
                .a(location -> WeatherApi.getCurrentWeather(location.latitude, location.longitude, location.countryCode).f_())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            progressView.setVisibility(View.GONE);
                            if (nonNull(response)) {
                                showCurrentWeather(response);
                            }
                        },
                        Throwable::printStackTrace
                );

        // Both current-weather variants render through showCurrentWeather, so whichever response
        // is handled later overwrites the one shown first.
        Disposable currentWeatherOverseaDisposable = locationProcessor
                .a(location -> WeatherApi.getCurrentWeatherOversea(location.latitude, location.longitude, location.countryCode).f_())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            progressView.setVisibility(View.GONE);
                            if (nonNull(response)) {
                                showCurrentWeather(response);
                            }
                        },
                        Throwable::printStackTrace
                );

        // The short-forecast response also carries the sunrise and sunset times that drive the day
        // and night bar.
        Disposable shortForecastDisposable = locationProcessor
                .a(location -> WeatherApi.getShortForecasts(location.latitude, location.longitude).f_())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            progressView.setVisibility(View.GONE);
                            if (nonNull(response)) {
                                showShortForecast(response);
                                // setSunTimes runs only when a short-forecast response is
                                // non-null, so the sun section stays as laid out until one
                                // arrives.
                                setSunTimes(response.sunRise, response.sunSet);
                            }
                        },
                        Throwable::printStackTrace
                );

        Disposable midForecastDisposable = locationProcessor
                .a(location -> WeatherApi.getMidForecasts(location.latitude, location.longitude).f_())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            progressView.setVisibility(View.GONE);
                            if (nonNull(response)) {
                                showMidForecast(response);
                            }
                        },
                        Throwable::printStackTrace
                );

        // All five Disposables are added so that disposing the composite also stops the location
        // request feeding the subject.
        disposables.add(locationDisposable);
        disposables.add(currentWeatherDisposable);
        disposables.add(currentWeatherOverseaDisposable);
        disposables.add(shortForecastDisposable);
        disposables.add(midForecastDisposable);
    }

    /**
     * Fills the current-weather and precipitation/wind sections from one response, looking up each
     * view by id on every call.
     */
    private void showCurrentWeather(WeatherResponse weatherResponse) {
        findViewById(R.id.current_weather_layout).setVisibility(View.VISIBLE);

        ((TextView)findViewById(R.id.city)).setText(weatherResponse.city);
        ((TextView)findViewById(R.id.sky_name)).setText(weatherResponse.skyName);

        ImageView skyView = findViewById(R.id.icon);
        // The drawable is found by name at runtime, e.g. an icon value "3" looks up ic_weather_3;
        // getIdentifier returns 0 when no drawable of that name exists.
        skyView.setImageResource(getResources().getIdentifier("ic_weather_" + weatherResponse.icon, "drawable", getPackageName()));

        // The (int) cast truncates toward zero, so 23.8 shows as "23" and -2.6 as "-2", followed
        // by the unit's symbol.
        String tc = String.format(Locale.getDefault(), "%d%s",
                (int)weatherResponse.tc, UnitFormatter.getTemperatureSymbol(weatherResponse.temperatureUnit));
        ((TextView)findViewById(R.id.tc)).setText(tc);

        String tmaxTmin = String.format(Locale.getDefault(), "%d%s/%d%s",
                (int)weatherResponse.tmax, UnitFormatter.getTemperatureSymbol(weatherResponse.temperatureUnit),
                (int)weatherResponse.tmin, UnitFormatter.getTemperatureSymbol(weatherResponse.temperatureUnit));
        ((TextView)findViewById(R.id.tmax_tmin)).setText(tmaxTmin);

        View weatherPongButton = findViewById(R.id.btn_weather_pong);
        // The link button is shown and wired only when the country equals "KR" ignoring case; for
        // any other country it keeps its layout visibility and has no listener, and each click
        // sends a statistics event before opening the browser.
        if ("KR".equalsIgnoreCase(weatherResponse.country)) {
            weatherPongButton.setVisibility(View.VISIBLE);
            weatherPongButton.setOnClickListener(v -> {
                StatisticsManager.getInstance().sendWeatherClickEvent();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse("https://weatherpong.app.link/asDtW6vTwD"));
                startActivity(browserIntent);
            });
        }

        findViewById(R.id.precipitation_wind_layout).setVisibility(View.VISIBLE);

        TextView precipitationView = findViewById(R.id.precipitation);
        // Types 1, 2 and 3 pick an icon; any other type leaves the view's compound drawable
        // unchanged.
        if (1 == weatherResponse.precipitationType) {
            precipitationView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_precipitation, 0, 0, 0);
        } else if (2 == weatherResponse.precipitationType) {
            precipitationView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_snow_rain, 0, 0, 0);
        } else if (3 == weatherResponse.precipitationType) {
            precipitationView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_snow, 0, 0, 0);
        }
        // Type 3 uses "cm" and every other type "mm", with the value truncated, e.g. 4.9 with type
        // 1 gives "4mm".
        String precipitationString = String.format(Locale.getDefault(), "%d%s",
                (int)weatherResponse.precipitationValue, weatherResponse.precipitationType == 3 ? "cm" : "mm");
        precipitationView.setText(precipitationString);

        // "%%" emits a literal percent sign, so a humidity of 65.4 shows as "65%".
        String humidity = String.format(Locale.getDefault(), "%d%%", (int)weatherResponse.humidity);
        ((TextView)findViewById(R.id.humidity)).setText(humidity);

        String windSpeed = String.format(Locale.getDefault(), "%dm/s", (int)weatherResponse.windSpeed);
        ((TextView)findViewById(R.id.wind_speed)).setText(windSpeed);

        ((TextView)findViewById(R.id.wind_direction)).setText(weatherResponse.windDirection);
    }

    /**
     * Formats the sunrise and sunset epoch milliseconds as clock times and sizes the day and night
     * bars by their share of a 24-hour day.
     */
    private void setSunTimes(long sunRise, long sunSet) {
        findViewById(R.id.sun_layout).setVisibility(View.VISIBLE);

        SimpleDateFormat timeFormat;
        // Follows the device's 12/24-hour setting: 18:30 shows as "18:30" or as "06:30" with the
        // locale's PM marker.
        if (android.text.format.DateFormat.is24HourFormat(this)) {
            timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        } else {
            timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        }

        ((TextView)(findViewById(R.id.sun_rise))).setText(timeFormat.format(new Date(sunRise)));
        ((TextView)(findViewById(R.id.sun_set))).setText(timeFormat.format(new Date(sunSet)));

        // For a sunrise at 06:00 and a sunset at 18:30 this is 45,000,000 ms.
        final long dayLightDuration = sunSet - sunRise;
        View dayGraph = findViewById(R.id.day_graph);
        View nightGraph = findViewById(R.id.night_graph);

        LinearLayout.LayoutParams dayParam = (LinearLayout.LayoutParams)dayGraph.getLayoutParams();
        dayParam.weight = (int)dayLightDuration;
        dayGraph.setLayoutParams(dayParam);

        LinearLayout.LayoutParams nightParam = (LinearLayout.LayoutParams)nightGraph.getLayoutParams();
        // The night weight is the rest of the 86,400,000 ms day, 41,400,000 in the example above,
        // so the two bars split the row about 52 to 48.
        nightParam.weight = (int)TimeUnit.DAYS.toMillis(1) - (int)dayLightDuration;
        nightGraph.setLayoutParams(nightParam);
    }

    private void showDust(DustResponse dustResponse) {
        findViewById(R.id.dust_layout).setVisibility(View.VISIBLE);

        TextView pm10View = findViewById(R.id.pm10);
        pm10View.setText(getResources().getString(R.string.label_fine_dust_pm10, String.valueOf(dustResponse.pm10Value)));

        pm10View.append("  ");

        SpannableStringBuilder sb = new SpannableStringBuilder(dustResponse.pm10GradeString);

        int colorId = R.color.watermelon;
        if (DustResponse.Grade.Good == dustResponse.pm10Grade || DustResponse.Grade.Normal == dustResponse.pm10Grade) {
            colorId = R.color.lightish_blue;
        }
        sb.setSpan(new ForegroundColorSpan(ColorUtil.getColor(this, colorId, null)),
                0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new StyleSpan(Typeface.BOLD),
                0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        pm10View.append(sb);
    }

    /**
     * Adds one item view per upcoming forecast, up to seven, to the short-forecast row; it only
     * appends, so each call adds to any views already there.
     */
    private void showShortForecast(ForecastsResponse forecastResponse) {
        LinearLayout layout = findViewById(R.id.short_forecast_layout);
        layout.setVisibility(View.VISIBLE);

        int count = 0;
        for (ForecastItem item : forecastResponse.forecasts) {
            // The limit is checked before the time filter, so past items use no slot: with 3 past
            // items followed by 10 future ones, the first 7 future items are shown.
            if (count == 7) {
                break;
            }

            // item.time is compared in epoch milliseconds against the current time, so an item at
            // exactly now is still shown.
            if (System.currentTimeMillis() > item.time) {
                continue;
            }
            ++count;

            ForecastItemView forecastItemView = new ForecastItemView(this);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(item.time));
            // The label is the hour in the default time zone, in 24-hour form, padded to two
            // digits, e.g. 9 becomes "09".
            String hour = String.format(Locale.getDefault(), "%02d", calendar.get(Calendar.HOUR_OF_DAY));
            forecastItemView.setLabel(hour);

            forecastItemView.setIcon(item.icon);

            String temperature = String.format(Locale.getDefault(), "%d%s",
                    (int)item.temperature, UnitFormatter.getTemperatureSymbol(item.temperatureUnit));
            forecastItemView.setTemperature(temperature);

            // Width 0 with weight 1 makes every added item take an equal share of the row's width.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1.0f;
            layout.addView(forecastItemView, layoutParams);
        }
    }

    /**
     * Adds one item per day, with high and low temperatures and a weekday label, to the
     * mid-forecast row, appending like the short forecast.
     */
    private void showMidForecast(ForecastsResponse forecastsResponse) {
        LinearLayout layout = findViewById(R.id.mid_forecast_layout);
        layout.setVisibility(View.VISIBLE);

        // Starts at index 1, so the first item is never shown, and stops below min(size, 8),
        // giving at most 7 items: size 5 shows indices 1 to 4, and size 0 or 1 shows none while
        // the row is still made visible.
        for (int i = 1; i < Math.min(forecastsResponse.forecasts.size(), 8); ++i) {
            ForecastItem item = forecastsResponse.forecasts.get(i);

            ForecastItemView forecastItemView = new ForecastItemView(this);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(item.time));
            // The label is the locale's short weekday name for the item's date in the default time
            // zone.
            String day = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
            forecastItemView.setLabel(day);

            forecastItemView.setIcon(item.icon);

            String maxTemperature = String.format(Locale.getDefault(), "%d%s",
                    (int)item.maxTemperature, UnitFormatter.getTemperatureSymbol(item.temperatureUnit));
            forecastItemView.setTemperature(maxTemperature);

            String minTemperature = String.format(Locale.getDefault(), "%d%s",
                    (int)item.minTemperature, UnitFormatter.getTemperatureSymbol(item.temperatureUnit));
            forecastItemView.setMinTemperature(minTemperature);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1.0f;
            layout.addView(forecastItemView, layoutParams);
        }
    }

    private void loadAd() {
        // The whole ad path is gated by this remote-config boolean; when it is false, adWrapper
        // stays null and the ad container is left alone.
        if (FirebaseRemoteConfig.getInstance().getBoolean("ad_weather_enable")) {
            // Ad width in dp: screen width minus margins
            int width = (int) DimensionUtil.pxToDp(this, getResources().getDisplayMetrics().widthPixels) - 16;
            // The height is fixed at 80 and the width follows the screen, e.g. a converted width
            // of 360 gives an ad size of 344 by 80.
            AdSize adSize = new AdSize(width, 80);

            // The two ad unit ids and the priority come from remote config, with the priority
            // narrowed from long to int.
            adWrapper = new NativeAdWrapper(
                    this,
                    "AD_WEATHER",
                    FirebaseRemoteConfig.getInstance().getString("ad_facebook_native_weather_id"),
                    FirebaseRemoteConfig.getInstance().getString("ad_admob_native_weather_id"),
                    (int) FirebaseRemoteConfig.getInstance().getLong("ad_weather_priority"),
                    NativeAdView.Type.HEIGHT_120,
                    adSize
            );
            adWrapper.load();

            // On each load event the view is taken from adWrapper.getAdView() rather than from the
            // emitted value; errors are ignored, so the ad container is left as it was.
            Disposable adDisposable = NativeAdWrapper.loadEvents(adWrapper).a(
                    adView -> showAdView(adWrapper.getAdView()),
                    error -> {}
            );
            disposables.add(adDisposable);
        }
    }

    /**
     * Shows the container and swaps in the given ad view; any exception, such as addView's
     * IllegalStateException for a view that already has a parent, is only printed.
     */
    private void showAdView(View adView) {
        try {
            adContainer.setVisibility(View.VISIBLE);

            // Clearing first keeps at most one ad in the container when load events arrive more
            // than once.
            adContainer.removeAllViews();
            adContainer.addView(adView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
