/*
 * Full-screen activity that takes over a video ad presenter from a VideoAdView elsewhere in the
 * app. onCreate reads the manager key from the intent, pulls the presenter and UI config
 * registered under it from VideoLandingManager, builds its own VideoAdView with a landing overlay
 * and points the presenter at it. Depending on the display type it shows the video alone or stacks
 * it above a WebView loading the landing URL; in the stacked case the fullscreen button and back
 * key switch between that portrait layout and a landscape video-only layout. onDestroy unregisters
 * the key so the presenter returns to the original view.
 */
package com.zenvitec.buzzad.benefit.presentation.video;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.zenvitec.lib.BuzzLog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleObserver;

public class VideoLandingActivity extends AppCompatActivity implements LifecycleObserver {
    public static final String EXTRA_LANDING_URL = "EXTRA_LANDING_URL";
    public static final String EXTRA_DISPLAY_TYPE = "EXTRA_DISPLAY_TYPE";
    public static final String EXTRA_LANDING_MANAGER_KEY = "EXTRA_LANDING_MANAGER_KEY";
    /**
     * Log tag, the fully qualified class name.
     */
    public static final String TAG = VideoLandingActivity.class.getName();

    public VideoAdContract.Presenter presenter;
    public VideoAdView adView;
    public WebView webView;
    public int managerKey;

    public String landingUrl;
    public OverlayDisplayType displayType;

    public VideoLandingManager landingManager;
    public VideoPlayerOverlayLandingView overlayLandingView;

    /**
     * Chosen by the caller and passed in EXTRA_DISPLAY_TYPE; only PORTRAIT_WITH_LANDINGPAGE
     * creates the WebView and allows switching modes.
     */
    public enum OverlayDisplayType {
        LANDSCAPE_FULLSCREEN, PORTRAIT_FULLSCREEN, PORTRAIT_WITH_LANDINGPAGE
    }

    /**
     * Needs webView, so it is only reached for PORTRAIT_WITH_LANDINGPAGE. Fullscreen locks sensor
     * landscape, swaps the fullscreen button for the landing button, sets ratio 0 with
     * MATCH_PARENT so the video fills the screen, and hides and pauses the page; the other branch
     * restores portrait, the default ratio with wrapped height, and shows and resumes the page.
     */
    public final void setFullscreenMode(boolean isFullscreen) {
        if (isFullscreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            overlayLandingView.setLandingButtonVisible(true);
            overlayLandingView.setFullscreenButtonVisible(false);

            adView.setAspectRatio(0);
            adView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            webView.setVisibility(View.GONE);
            webView.onPause();
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            overlayLandingView.setLandingButtonVisible(false);
            overlayLandingView.setFullscreenButtonVisible(true);

            final float videoMaxAspectRatio = VideoAdView.DEFAULT_ASPECT_RATIO;
            adView.setAspectRatio(videoMaxAspectRatio);
            adView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            webView.setVisibility(View.VISIBLE);
            webView.onResume();
        }
    }

    @Override
    public void onBackPressed() {
        // The requested orientation doubles as the fullscreen flag: in the stacked layout while
        // landscape, back returns to portrait instead of closing.
        if (OverlayDisplayType.PORTRAIT_WITH_LANDINGPAGE == displayType &&
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE == getRequestedOrientation()) {
            setFullscreenMode(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window flags and FEATURE_NO_TITLE are set before super.onCreate and setContentView,
        // since requestWindowFeature must come before content is added.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        super.onCreate(savedInstanceState);
        // A missing extra reads as 0.
        managerKey = getIntent().getIntExtra(EXTRA_LANDING_MANAGER_KEY, 0);
        VideoLandingManager videoLandingManager = Injection.getVideoLandingManager();
        adView = new VideoAdView(this, videoLandingManager, videoLandingManager.getVideoUIConfig(managerKey));
        overlayLandingView = new VideoPlayerOverlayLandingView(this);

        landingManager = Injection.getVideoLandingManager();
        presenter = landingManager.getRegisteredPresenter(managerKey);

        // The manager holds the presenter only weakly, so it can already be gone; then the
        // activity logs and closes.
        if (presenter == null) {
            BuzzLog.e(TAG, "VideoPresenter does not exist for the ID.");
            finish();
            return;
        }

        landingUrl = getIntent().getStringExtra(EXTRA_LANDING_URL);
        displayType = (OverlayDisplayType) getIntent().getSerializableExtra(EXTRA_DISPLAY_TYPE);
        adView.setVideoPlayerOverlayView(overlayLandingView);
        overlayLandingView.setOnLandingButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onLandingButtonClicked();
            }
        });
        overlayLandingView.setOnBackButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoLandingActivity.this.finish();
            }
        });
        overlayLandingView.setOnFullscreenButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored for other display types, which never create the WebView.
                if (OverlayDisplayType.PORTRAIT_WITH_LANDINGPAGE == displayType) {
                    boolean isFullscreen = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE == getRequestedOrientation();
                    setFullscreenMode(!isFullscreen);
                }
            }
        });

        // From here the presenter drives this activity's view; auto play is requested so playback
        // continues without a tap.
        presenter.setView(adView);
        presenter.setAutoPlayRequired(true);
        View videoContainer = adView;

        switch (displayType) {
            case PORTRAIT_WITH_LANDINGPAGE: {
                overlayLandingView.setFullscreenButtonVisible(true);
                LinearLayout rootLayout = new LinearLayout(this);
                rootLayout.setBackgroundColor(Color.BLACK);
                rootLayout.setOrientation(LinearLayout.VERTICAL);
                // Video on top at wrapped height, page below filling the rest.
                rootLayout.addView(videoContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                webView = new WebView(this);

                WebSettings webSettings = webView.getSettings();

                webView.setFocusableInTouchMode(true);
                webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
                webView.setVerticalScrollBarEnabled(true);
                webSettings.setDomStorageEnabled(true);
                webSettings.setJavaScriptEnabled(true);
                webSettings.setDefaultTextEncodingName("UTF-8");
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setUseWideViewPort(true);
                webSettings.setTextZoom(100);

                // File access is turned off for the page.
                webSettings.setAllowFileAccess(false);
                webSettings.setAllowFileAccessFromFileURLs(false);
                webSettings.setAllowUniversalAccessFromFileURLs(false);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                }

                webView.setWebViewClient(new WebViewClient() {

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // http and https stay inside the WebView by returning false; any other
                        // scheme goes to the system through ACTION_VIEW, a launch failure is only
                        // logged, and returning true keeps the WebView from loading it itself.
                        if (url.startsWith("http://") || url.startsWith("https://")) {
                            return false;
                        } else {
                            // 처리 불가능한 scheme 이면 알려줌
                            try {
                                VideoLandingActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            } catch (Exception e) {
                                com.zenvitec.lib.BuzzLog.d(TAG, e.getMessage());
                            }
                        }

                        return true;
                    }
                });
                webView.loadUrl(landingUrl);

                rootLayout.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                // The vertical layout becomes the content view instead of the bare ad view.
                videoContainer = rootLayout;
                break;
            }
            case LANDSCAPE_FULLSCREEN: {
                // No break: landscape falls through to the default setup after locking the
                // orientation.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
            default: {
                // Video-only setup: landing button shown, ratio 0 so the video fills the screen,
                // black background, fullscreen toggle hidden.
                overlayLandingView.setLandingButtonVisible(true);
                adView.setAspectRatio(0);
                videoContainer.setBackgroundColor(Color.BLACK);
                overlayLandingView.setFullscreenButtonVisible(false);
            }
        }
        setContentView(videoContainer);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hands the presenter back to the view it came from and removes the key's entries.
        landingManager.unregister(managerKey, presenter, adView);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Spinner hidden on pause; webView is null outside the stacked layout, hence the checks.
        adView.hideLoading();

        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (webView != null) {
            webView.onResume();
        }
    }
}
