/*
 * Shows a result screen with a success or failure image, an optional native ad and an optional
 * weather and fine-dust card; the close button finishes the activity. The ad and weather parts are
 * each gated by a remote-config key passed to c. The ad request runs as a subscription kept in
 * disposables, and once it delivers, onAdLoaded stores the request in nativeAd, after which
 * onResume, onPause and onDestroy forward to it. Weather arrives through a DataCallback from
 * WeatherManager, which hides the progress view and fills whichever of the weather and dust halves
 * are present.
 */
package com.syrorel.shakeit.component;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdSize;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.syrorel.shakeit.R;
import com.syrorel.shakeit.ad.NativeAdRequest;
import com.syrorel.shakeit.common.dto.WeatherDto;
import com.syrorel.shakeit.model.datamanager.StatisticsManager;
import com.syrorel.shakeit.model.datamanager.WeatherManager;
import com.syrorel.shakeit.model.datamanager.callback.DataCallback;
import com.syrorel.shakeit.model.datasource.network.WeatherApi;
import com.syrorel.shakeit.util.ColorCompat;
import com.syrorel.shakeit.util.DisplayUtils;

import io.reactivex.disposables.Disposable;

import java.text.NumberFormat;
import java.util.Locale;

public class ResultActivity extends BaseActivity {
    /**
     * Spinner hidden by the weather callback, whether it succeeds or fails.
     */
    private View progressBar;

    /**
     * Null until an ad loads, and every lifecycle forward checks for null, so nothing is forwarded
     * when ads are off or the request failed.
     */
    private NativeAdRequest nativeAd;

    /**
     * Defaults to true; readIntent overwrites it from EXTRA_SUCCESS, which also falls back to true
     * when the extra is missing.
     */
    private boolean isSuccess = true;

    /**
     * Holds the ad subscription added in loadNativeAd; onDestroy calls a() on it before the loaded
     * ad gets its onDestroy.
     */
    private io.reactivex.disposables.a disposables = new io.reactivex.disposables.a();

    /**
     * isSuccess travels in EXTRA_SUCCESS for readIntent; isNewTask adds FLAG_ACTIVITY_NEW_TASK,
     * which Android requires when the caller starts the activity from a context that is not an
     * activity.
     */
    public static Intent createIntent(Context context, boolean isSuccess, boolean isNewTask) {
        Intent intent = new Intent(context, ResultActivity.class);
        intent.putExtra("EXTRA_SUCCESS", isSuccess);
        if (isNewTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        Window window = getWindow();
        // Lays the content out behind a transparent status bar; setStatusBarColor exists only from
        // API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        ImageView resultImage = findViewById(R.id.result);
        resultImage.setImageResource(isSuccess ? R.drawable.success : R.drawable.img_fail);

        loadNativeAd();

        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Weather is fetched only when c returns true for weather_enable; otherwise the weather
        // and dust sections keep their layout state.
        if (firebaseRemoteConfig.c("weather_enable")) {
            loadWeather();
        }

        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        progressBar = findViewById(R.id.progress);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Forwarding starts only after onAdLoaded has stored the request.
        if (nativeAd != null) {
            nativeAd.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (nativeAd != null) {
            nativeAd.onPause();
        }

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        disposables.a();
        if (nativeAd != null) {
            nativeAd.onDestroy();
        }

        super.onDestroy();
    }

    // Note : 인텐트를 읽어들이는 메수드
    @Override
    protected void readIntent() {
        isSuccess = getIntent().getBooleanExtra("EXTRA_SUCCESS", true);
    }

    public void loadWeather() {
        // Both outcomes hide the spinner first; an error leaves the weather and dust sections
        // untouched.
        WeatherManager.getInstance().getWeather(new DataCallback<WeatherDto>() {
            @Override
            public void onSuccess(WeatherDto weatherDto) {
                progressBar.setVisibility(View.GONE);

                // Each half of the DTO is optional and shown only when non-null, so a response
                // carrying only dust data still shows the dust line.
                WeatherApi.WeatherResponse weatherResponse = weatherDto.weatherResponse;
                if (weatherResponse != null) {
                    showWeather(weatherResponse);
                }

                WeatherApi.DustResponse dustResponse = weatherDto.dustResponse;
                if (dustResponse != null) {
                    showDust(dustResponse);
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void showWeather(WeatherApi.WeatherResponse weatherResponse) {
        findViewById(R.id.weather_layout).setVisibility(View.VISIBLE);

        TextView cityTextView = findViewById(R.id.city);
        cityTextView.setText(weatherResponse.city);

        ImageView iconImageView = findViewById(R.id.icon);
        // The drawable is looked up by a name built from skyCode, so a skyCode rendered as 3 gives
        // ic_weather_3; getIdentifier returns 0 when no drawable has that name.
        int resourceId = getResources()
                .getIdentifier("ic_weather_" + weatherResponse.skyCode, "drawable", getPackageName());
        iconImageView.setImageResource(resourceId);

        // The casts drop any fraction toward zero: a temperature of 23.7 shows as 23 and -3.6 as
        // -3.
        int tc = (int) weatherResponse.temperature;
        int tmax = (int) weatherResponse.maxTemperature;
        int tmin = (int) weatherResponse.minTemperature;
        TextView tcTextView = findViewById(R.id.tc);
        tcTextView.setText(String.format(Locale.getDefault(), "%d%s",
                tc,
                WeatherApi.getTemperatureSymbol(weatherResponse.temperatureUnit)));
        TextView tmaxTminTextView = findViewById(R.id.tmax_tmin);
        // Max then min, each followed by the unit symbol and joined by a slash.
        tmaxTminTextView.setText(String.format(Locale.getDefault(), "%d%s/%d%s",
                tmax, WeatherApi.getTemperatureSymbol(weatherResponse.temperatureUnit),
                tmin, WeatherApi.getTemperatureSymbol(weatherResponse.temperatureUnit)));

        View weatherPongButton = findViewById(R.id.btn_weather_pong);
        // The external link button is shown and wired only when country is KR, matched without
        // regard to case; for any other country this method leaves the button's visibility as it
        // was.
        if ("KR".equalsIgnoreCase(weatherResponse.country)) {
            weatherPongButton.setVisibility(View.VISIBLE);
            weatherPongButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is recorded in statistics before the link is handed to whatever
                    // app handles ACTION_VIEW.
                    StatisticsManager.getInstance().sendWeatherClickEvent();

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://weatherpong.app.link/asDtW6vTwD"));
                    startActivity(intent);
                }
            });
        }
    }

    private void showDust(WeatherApi.DustResponse dustResponse) {
        findViewById(R.id.dust_layout).setVisibility(View.VISIBLE);

        TextView pm10TextView = findViewById(R.id.pm10);

        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        // The PM10 value goes into the label_fine_dust_pm10 format string as text through
        // String.valueOf.
        String message = getResources().getString(R.string.label_fine_dust_pm10,
                String.valueOf(dustResponse.value));
        pm10TextView.setText(message);
        pm10TextView.append("  ");

        // Good and Normal grades are coloured lightish_blue and every other grade watermelon; both
        // spans cover the whole grade text.
        SpannableStringBuilder builder = new SpannableStringBuilder(dustResponse.gradeText);
        builder.setSpan(new ForegroundColorSpan(ColorCompat.getColor(this,
                        dustResponse.grade == WeatherApi.DustResponse.Grade.Good ||
                                dustResponse.grade == WeatherApi.DustResponse.Grade.Normal
                                ? R.color.lightish_blue : R.color.watermelon,
                        null)),
                0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // append keeps the spans, so only the grade text is coloured and bold, not the label
        // before it.
        pm10TextView.append(builder);
    }

    public void loadNativeAd() {
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        if (firebaseRemoteConfig.c("ad_result_enable")) {
            int widthPx = getResources().getDisplayMetrics().widthPixels;
            // The width is the value of DisplayUtils.pxToDp for the screen width, less 40, and the
            // height keeps a 280:250 ratio. If pxToDp returns 360, adWidth is 320 and adHeight is
            // 250 * 320 / 280 = 285 after integer division; multiplying before dividing keeps that
            // precision.
            int adWidth = (int) DisplayUtils.pxToDp(this, (float) widthPx) - 40;
            int adHeight = 250 * adWidth / 280;
            AdSize admobAdViewSize = new AdSize(adWidth, adHeight);

            // Passes the AD_RESULT tag, the values b returns for the two id keys, the value a
            // returns for the priority key cast to int, the HEIGHT_300 type and the computed size.
            NativeAdRequest nativeAdRequest = new NativeAdRequest(this,
                    "AD_RESULT",
                    firebaseRemoteConfig.b("ad_facebook_native_result_id"),
                    firebaseRemoteConfig.b("ad_admob_native_result_id"),
                    (int) firebaseRemoteConfig.a("ad_result_priority"),
                    NativeAdView.Type.HEIGHT_300,
                    admobAdViewSize);

            // A delivered request goes to onAdLoaded; failures are swallowed, leaving nativeAd
            // null and the ad area unchanged.
            Disposable disposable = NativeAdRequest.request(nativeAdRequest)
                    .a(
                            this::onAdLoaded,
                            throwable -> {
                                // Note : 광고 로드 실패는 무시한다
                            });
            disposables.a(disposable);
        }
    }

    private void onAdLoaded(NativeAdRequest nativeAdRequest) throws Exception {
        // Storing the request here is what turns on lifecycle forwarding in onResume, onPause and
        // onDestroy.
        nativeAd = nativeAdRequest;

        showAdView(nativeAd.getAdView());
    }

    private void showAdView(View adView) {
        // ad_layout is emptied first, so a repeated load replaces the previous ad instead of
        // stacking. Any exception, such as addView throwing IllegalStateException when the view
        // already has a parent, is only printed.
        try {
            ViewGroup adSpace = findViewById(R.id.ad_layout);

            adSpace.removeAllViews();
            adSpace.addView(adView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
