/*
 * Fills a weather screen from three separate WeatherManager requests: current weather with fine
 * dust, a short-range forecast that also carries sunrise and sunset, and a mid-range forecast.
 * Each section is made visible only when its data arrives. Any success hides the progress view,
 * and an error shows only after three failures. A native ad is requested when remote config
 * enables it; its resume, pause and destroy calls follow the activity lifecycle, and its
 * subscription is kept in disposables.
 */
package com.syrorel.shakeit.component;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdSize;
import com.syrorel.shakeit.R;
import com.syrorel.shakeit.ad.NativeAdRequest;
import com.syrorel.shakeit.common.dto.ForecastDto;
import com.syrorel.shakeit.common.dto.WeatherDto;
import com.syrorel.shakeit.model.datamanager.StatisticsManager;
import com.syrorel.shakeit.model.datamanager.WeatherManager;
import com.syrorel.shakeit.model.datamanager.callback.DataCallback;
import com.syrorel.shakeit.model.datasource.network.WeatherApi;
import com.syrorel.shakeit.ui.ForecastItemView;
import com.syrorel.shakeit.util.ColorCompat;
import com.syrorel.shakeit.util.DisplayUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class WeatherActivity extends BaseActivity {

    private View progressView;
    private ViewGroup adContainer;

    private NativeAdRequest nativeAd;

    /**
     * Holds the ad subscription made in loadNativeAd; onDestroy uses it before the ad is
     * destroyed.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Counts the failure callbacks seen so far; onWeatherRequestFailed compares it with 3, the
     * number of requests loadWeather starts.
     */
    private int failedWeatherRequests;

    public static Intent newIntent(Context context) {
        return new Intent(context, WeatherActivity.class);
    }

    @Override
    protected void onActivityReady() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather);
        // Views are looked up first because the weather callbacks and the ad use progressView and
        // adContainer.
        initViews();
        loadWeather();
        loadNativeAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // nativeAd stays null when remote config turns the ad off, hence the null checks here, in
        // onPause and in onDestroy.
        if (nativeAd != null)
            nativeAd.resume();
    }

    @Override
    protected void onPause() {
        if (nativeAd != null)
            nativeAd.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {

        disposables.a();

        if (nativeAd != null)
            nativeAd.destroy();

        super.onDestroy();
    }

    private void initViews() {
        progressView = findViewById(R.id.progress);
        adContainer = findViewById(R.id.adSpace);

        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void loadWeather() {
        // The three requests are independent and may finish in any order; any one success hides
        // the progress view.
        WeatherManager.getInstance().getWeather(new DataCallback<WeatherDto>() {
            @Override
            public void onSuccess(final WeatherDto data) {
                progressView.setVisibility(View.GONE);
                // Either part of the response may be null, and then that section is not shown.
                if (data.weatherResponse != null) showCurrentWeather(data.weatherResponse);
                if (data.dustResponse != null) showDust(data.dustResponse);
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                onWeatherRequestFailed(errorMessage);
            }
        });
        WeatherManager.getInstance().getShortForecast(new DataCallback<ForecastDto>() {

            @Override
            public void onSuccess(ForecastDto data) {
                progressView.setVisibility(View.GONE);
                showShortForecast(data);
                // Sunrise and sunset come from the short forecast response, so a failed short
                // forecast also leaves the sun section without being made visible.
                showSunTimes(data.forecastsResponse.sunRise, data.forecastsResponse.sunSet);
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                onWeatherRequestFailed(errorMessage);
            }
        });
        WeatherManager.getInstance().getMidForecast(new DataCallback<ForecastDto>() {

            @Override
            public void onSuccess(ForecastDto data) {
                progressView.setVisibility(View.GONE);
                showMidForecast(data);
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                onWeatherRequestFailed(errorMessage);
            }
        });
    }

    private void onWeatherRequestFailed(String errorMessage) {
        // The pre-increment counts this failure before the compare. With one success and two
        // failures the count stops at 2, so only three failures hide the progress view and show
        // the last error message, and only when that message is not null.
        if (++failedWeatherRequests == 3) {
            progressView.setVisibility(View.GONE);
            if (errorMessage != null)
                Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    private void showCurrentWeather(WeatherApi.WeatherResponse weatherResponse) {
        findViewById(R.id.current_weather_layout).setVisibility(View.VISIBLE);

        TextView cityView = findViewById(R.id.city);
        cityView.setText(weatherResponse.city);

        TextView skyNameView = findViewById(R.id.sky_name);
        skyNameView.setText(weatherResponse.skyName);

        ImageView iconView = findViewById(R.id.icon);
        // The drawable is looked up by name: a skyCode of 3 gives ic_weather_3. getIdentifier
        // returns 0 when no such drawable exists, which leaves the icon empty.
        iconView.setImageResource(getResources().getIdentifier("ic_weather_" + weatherResponse.skyCode, "drawable", getPackageName()));

        // The casts truncate toward zero, so 23.7 shows as 23 and -3.7 as -3.
        int tc = (int) weatherResponse.temperature;
        int tmax = (int) weatherResponse.maxTemperature;
        int tmin = (int) weatherResponse.minTemperature;

        TextView tcView = findViewById(R.id.tc);
        tcView.setText(String.format(Locale.getDefault(), "%d%s", tc, WeatherApi.getTemperatureSymbol(weatherResponse.temperatureUnit)));

        TextView tmaxTminView = findViewById(R.id.tmax_tmin);
        tmaxTminView.setText(String.format(Locale.getDefault(), "%d%s/%d%s", tmax, WeatherApi.getTemperatureSymbol(weatherResponse.temperatureUnit),
                tmin, WeatherApi.getTemperatureSymbol(weatherResponse.temperatureUnit)));

        View weatherPongBtn = findViewById(R.id.btn_weather_pong);
        // The extra button is shown and wired only for country code KR, in any letter case;
        // otherwise its visibility stays as inflated. A click logs a statistics event and opens a
        // fixed web link with ACTION_VIEW.
        if ("KR".equalsIgnoreCase(weatherResponse.country)) {
            weatherPongBtn.setVisibility(View.VISIBLE);

            weatherPongBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsManager.getInstance().sendWeatherClickEvent();
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("https://weatherpong.app.link/asDtW6vTwD"));
                    startActivity(i);
                }
            });
        }

        findViewById(R.id.precipitation_wind_layout).setVisibility(View.VISIBLE);

        TextView precipitationView = findViewById(R.id.precipitation);
        // Types 1, 2 and 3 pick the rain, snow-and-rain and snow icons; any other type keeps
        // whatever drawable the layout gives.
        if (1 == weatherResponse.precipitationType) {
            precipitationView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_precipitation, 0, 0, 0);
        } else if (2 == weatherResponse.precipitationType) {
            precipitationView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_snow_rain, 0, 0, 0);
        } else if (3 == weatherResponse.precipitationType) {
            precipitationView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_snow, 0, 0, 0);
        }
        // Snow (type 3) is shown in cm and every other type in mm, both truncated: a value of 2.6
        // with type 3 gives 2cm.
        precipitationView.setText(String.format(Locale.getDefault(), "%d%s", (int) weatherResponse.precipitationValue, weatherResponse.precipitationType == 3 ? "cm" : "mm"));

        TextView humidity = findViewById(R.id.humidity);
        // %% prints a literal percent sign, so a humidity of 65.4 shows as 65%.
        humidity.setText(String.format(Locale.getDefault(), "%d%%", (int) weatherResponse.humidity));

        TextView windSpeed = findViewById(R.id.wind_speed);
        windSpeed.setText(String.format(Locale.getDefault(), "%dm/s", (int) weatherResponse.windSpeed));

        TextView windDirection = findViewById(R.id.wind_direction);
        windDirection.setText(weatherResponse.windDirection);
    }

    private void showSunTimes(long sunRise, long sunSet) {
        findViewById(R.id.sun_layout).setVisibility(View.VISIBLE);

        SimpleDateFormat format;
        // Follows the device's 24-hour setting, so the same time shows as 18:30 or as 06:30 PM.
        if (DateFormat.is24HourFormat(WeatherActivity.this))
            format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        else
            format = new SimpleDateFormat("hh:mm a", Locale.getDefault());

        TextView sunRiseView = findViewById(R.id.sun_rise);
        sunRiseView.setText(format.format(new Date(sunRise)));

        TextView sunSetView = findViewById(R.id.sun_set);
        sunSetView.setText(format.format(new Date(sunSet)));

        // Day and night bars are weighted by their share of a 24 hour day in milliseconds
        int dayWeight =((int) (sunSet - sunRise));
        // Example: sunrise at 06:00 and sunset at 18:30 give a day weight of 45,000,000 and a
        // night weight of 41,400,000, about 52% and 48% of the bar.
        int nightWeight = (86400000) - dayWeight;

        View dayGraph = findViewById(R.id.day_graph);
        View nightGraph = findViewById(R.id.night_graph);
        // The layout params are changed and set back, so the parent lays out the bars again with
        // the new weights.
        LinearLayout.LayoutParams dayLp = (LinearLayout.LayoutParams) dayGraph.getLayoutParams();
        dayLp.weight = dayWeight;
        dayGraph.setLayoutParams(dayLp);
        LinearLayout.LayoutParams nightLp = (LinearLayout.LayoutParams) nightGraph.getLayoutParams();
        nightLp.weight = nightWeight;
        nightGraph.setLayoutParams(nightLp);
    }

    private void showDust(WeatherApi.DustResponse dustResponse) {
        findViewById(R.id.dust_layout).setVisibility(View.VISIBLE);

        TextView pm10 = findViewById(R.id.pm10);
        // The PM10 value fills the string resource's placeholder, and two spaces then separate it
        // from the coloured grade.
        pm10.setText(getResources().getString(R.string.label_fine_dust_pm10, String.valueOf(dustResponse.value)));

        pm10.append("  ");

        SpannableStringBuilder builder = new SpannableStringBuilder(dustResponse.gradeText);
        // Good and Normal grades are coloured lightish blue and every other grade watermelon. Both
        // spans cover the whole grade text, which is appended after the unstyled label.
        builder.setSpan(new ForegroundColorSpan(ColorCompat.getColor(this, dustResponse.grade == WeatherApi.DustResponse.Grade.Good || dustResponse.grade == WeatherApi.DustResponse.Grade.Normal ? R.color.lightish_blue : R.color.watermelon, null)), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        pm10.append(builder);
    }

    private void showShortForecast(ForecastDto data) {
        LinearLayout layout = findViewById(R.id.short_forecast_layout);
        layout.setVisibility(View.VISIBLE);

        // count limits the row to 7 items. Forecasts whose time has already passed are skipped
        // without counting, so the row starts at the next upcoming entry.
        int count = 0;
        for(WeatherApi.Forecast forecast : data.forecastsResponse.forecasts) {
            if (count == 7) break;

            if (System.currentTimeMillis() <= forecast.time) {
                ++count;
                ForecastItemView item = new ForecastItemView(this);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(forecast.time));
                // Shows the hour in two digits in the device time zone, so nine o'clock becomes
                // 09.
                item.setTime(String.format(Locale.getDefault(), "%02d", calendar.get(Calendar.HOUR_OF_DAY)));
                item.setIcon(forecast.sky);
                item.setTemperature1(String.format(Locale.getDefault(), "%d%s", (int) forecast.temperature,
                        WeatherApi.getTemperatureSymbol(forecast.temperatureUnit)));

                // Zero width with weight 1 gives each item an equal share of the row.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.weight = 1f;
                layout.addView(item, lp);
            }
        }
    }

    private void showMidForecast(ForecastDto data) {
        LinearLayout layout = findViewById(R.id.mid_forecast_layout);
        layout.setVisibility(View.VISIBLE);

        // Starts at index 1, skipping the first entry, and stops before index 8, so at most 7 days
        // show; a list of 5 forecasts gives indexes 1 to 4.
        for(int i=1; i < Math.min(data.forecastsResponse.forecasts.size(), 8); i++) {
            WeatherApi.Forecast forecast = data.forecastsResponse.forecasts.get(i);

            ForecastItemView item = new ForecastItemView(this);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(forecast.time));
            // Short weekday name in the default locale, such as Mon in English.
            item.setTime(calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()));
            item.setIcon(forecast.sky);
            // The first temperature is the day's maximum and the second the minimum, both
            // truncated.
            item.setTemperature1(String.format(Locale.getDefault(), "%d%s", (int) forecast.maxTemperature,
                    WeatherApi.getTemperatureSymbol(forecast.temperatureUnit)));
            item.setTemperature2(String.format(Locale.getDefault(), "%d%s", (int) forecast.minTemperature,
                    WeatherApi.getTemperatureSymbol(forecast.temperatureUnit)));

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.weight = 1f;
            layout.addView(item, lp);
        }
    }
    private void loadNativeAd() {
        // The ad is requested only when the ad_weather_enable remote config flag is true;
        // otherwise nativeAd stays null.
        if (com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getBoolean("ad_weather_enable")) {

            // The banner width is the screen width in dp minus 16, with a fixed height of 80, so a
            // screen 360 dp wide gives 344 by 80.
            int adWidth = (int) DisplayUtils.pxToDp(this, getResources().getDisplayMetrics().widthPixels) - 16;
            AdSize admobAdViewSize = new AdSize(adWidth, 80);

            // Both network unit ids and the priority come from remote config, and the priority is
            // cast to int.
            nativeAd = new NativeAdRequest(this, "AD_WEATHER",
                    com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("ad_facebook_native_weather_id"),
                    com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("ad_admob_native_weather_id"),
                    (int) com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().a("ad_weather_priority"),
                    NativeAdView.Type.HEIGHT_120, admobAdViewSize);
            nativeAd.load();

            // The result comes through the observable: showNativeAd places the ad and errors go to
            // handleAdError.
            Disposable disposable = NativeAdRequest.observe(nativeAd)
                    .a(this::showNativeAd, WeatherActivity::handleAdError);
            disposables.a(disposable);
        }
    }
    private void showNativeAd(NativeAdRequest request) throws Exception {
        // Takes the view from the nativeAd field, not from the request argument.
        setAdView(nativeAd.getAdView());
    }

    /**
     * Ad errors are dropped, which leaves the ad container as it was.
     */
    private static void handleAdError(Throwable throwable) throws Exception {

    }

    private void setAdView(View adView) {
        try {
            adContainer.setVisibility(View.VISIBLE);
            // Removing old views first keeps at most one ad in the container. Any exception, such
            // as the ad view still having another parent, is printed and the screen carries on.
            adContainer.removeAllViews();
            adContainer.addView(adView);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
