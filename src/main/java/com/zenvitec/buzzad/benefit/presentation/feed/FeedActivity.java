/*
 * Hosts the feed screen. It resolves a unit ID from the launching intent and closes at once when
 * none is found. Otherwise it builds a FeedConfig from the EXTRA_CONFIG extra or from defaults.
 * The config drives the optional exit toast, the optional toolbar and the FeedViewModel. That view
 * model lives in this activity's ViewModelStore, so FeedFragment, given the same config through
 * init, shares it. Feed-show and lifecycle events go to a FeedEventTracker, and the fragment
 * reports back through onFeedInit.
 */
package com.zenvitec.buzzad.benefit.presentation.feed;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zenvitec.buzzad.benefit.presentation.bi.FeedActivityEventTracker;
import com.zenvitec.buzzad.benefit.presentation.bi.FeedEventTracker;
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.FeedToolbarHolder;
import com.zenvitec.buzzad.benefit.presentation.feed.viewmodel.FeedViewModel;
import com.zenvitec.lib.BuzzLog;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public class FeedActivity extends AppCompatActivity implements FeedFragment.FeedEventListener {

  public static final String EXTRA_UNIT_ID =
      "com.zenvitec.buzzad.benefit.presentation.feed.EXTRA_UNIT_ID";
  public static final String EXTRA_CONFIG =
      "com.zenvitec.buzzad.benefit.presentation.feed.EXTRA_CONFIG";
  public static final String EXTRA_REFERRER =
      "com.zenvitec.buzzad.benefit.presentation.feed.EXTRA_REFERRER";
  public FeedEventTracker eventTracker;

  public FeedToolbarHolder feedToolbarHolder;
  /**
   * When true, the first back press only shows a toast, and a second press within three seconds
   * closes the screen.
   */
  public boolean closeToastEnabled;
  /**
   * True from a toast-showing back press until resetExitToastRunnable runs 3000 ms later.
   */
  public boolean exitToastShowing;

  public Handler handler = new Handler();
  public Runnable resetExitToastRunnable =
      new Runnable() {
        @Override
        public void run() {
          exitToastShowing = false;
        }
      };

  /**
   * Looks first at the EXTRA_UNIT_ID string extra, then at a unit_id query parameter of the
   * intent's data URI, and returns null when neither is present; onCreate treats null or empty as
   * fatal.
   */
  public final String getUnitId() {
    Bundle bundle = getIntent().getExtras();
    if (bundle != null && bundle.getString(EXTRA_UNIT_ID) != null) {
      return bundle.getString(EXTRA_UNIT_ID);
    }

    Uri uri = getIntent().getData();
    if (uri != null && uri.getQueryParameter("unit_id") != null) {
      return uri.getQueryParameter("unit_id");
    }

    return null;
  }

  @Override
  public void onBackPressed() {
    // Example: presses at 0 s and 1 s show the toast and then close; presses at 0 s and 4 s show
    // the toast twice, because the flag was reset at 3 s.
    if (closeToastEnabled && !exitToastShowing) {
      Toast.makeText(this, R.string.bz_feed_exit_toast, Toast.LENGTH_SHORT).show();
      handler.postDelayed(resetExitToastRunnable, 3000);
      exitToastShowing = true;
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.bz_activity_feed);

    if (getSupportActionBar() != null) {
      getSupportActionBar().hide();
    }

    String unitId = getUnitId();
    // Without a unit ID neither the tracker nor the config can be built, so the activity logs and
    // finishes before setting any other state.
    if (TextUtils.isEmpty(unitId)) {
      BuzzLog.e(FeedActivity.class.getCanonicalName(), "Unit ID should be set for FeedActivity.");
      finish();
      return;
    }
    eventTracker = new FeedEventTracker(unitId);

    final Bundle bundle = getIntent().getExtras();
    Serializable serializable =
        bundle == null
            ? null
            : bundle.getSerializable(EXTRA_CONFIG);
    FeedConfig config;
    // A missing extra, or one that is not a FeedConfig, falls back to a default config for the
    // same unit ID.
    if (serializable instanceof FeedConfig) {
      config = (FeedConfig) serializable;
    } else {
      config = new FeedConfig.Builder(this, getUnitId()).build();
    }

    closeToastEnabled = config.isCloseToastEnabled();
    exitToastShowing = false;
    feedToolbarHolder = config.buildFeedToolbarHolder();
    // The toolbar container keeps its layout state unless the config supplies a holder.
    if (feedToolbarHolder != null) {
      ViewGroup container = findViewById(R.id.toolbarLayout);
      container.setVisibility(View.VISIBLE);
      container.addView(feedToolbarHolder.getView(this, getUnitId()));
    }

    if (Build.VERSION.SDK_INT >= 21) {
      getWindow().setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.bz_feed_status_default));
    }

    // Getting the view model here creates it in the activity's ViewModelStore; later gets for the
    // same class, here and in FeedFragment.bindViewModel, receive that same instance.
    new ViewModelProvider(
            getViewModelStore(),
            new FeedViewModelFactory(this, config)).get(FeedViewModel.class);
    // The toolbar's reward label follows the shared total reward for as long as this activity is
    // alive.
    if (feedToolbarHolder != null) {
      ((FeedViewModel) new ViewModelProvider(
              getViewModelStore(),
              new FeedViewModelFactory(
                  this, config))
          .get(FeedViewModel.class)).getTotalReward()
          .observe(
              this,
              totalReward -> FeedActivity.this.feedToolbarHolder.setTotalReward(totalReward));
    }

    Map<String, Object> eventAttributes = new HashMap<>();
    eventAttributes.put(FeedEventTracker.EventAttributeKey.UNIT_ID.toString(), unitId);
    // The lifecycle observer gets the unit ID attribute and reports through the same tracker as
    // the show event below.
    getLifecycle()
        .addObserver(
            new FeedActivityEventTracker(
                eventTracker, eventAttributes));

    Bundle extras = getIntent().getExtras();
    Map<String, Object> parameter = new HashMap<>();
    parameter.put(FeedEventTracker.EventAttributeKey.UNIT_ID.toString(), unitId);
    // The referrer is attached only when the caller supplied it.
    if (extras != null && extras.getString(EXTRA_REFERRER) != null) {
      parameter.put(FeedEventTracker.EventAttributeKey.REFERRER.toString(),
          extras.getString(EXTRA_REFERRER));
    }
    eventTracker.trackEvent(
        FeedEventTracker.EventType.FEED, FeedEventTracker.EventName.SHOW, parameter);

    FeedFragment feedFragment =
        (FeedFragment) getSupportFragmentManager().findFragmentById(R.id.feedFragment);
    // The fragment comes from the layout; init hands it the config used for the view model and
    // this activity as its FeedEventListener.
    if (feedFragment != null) {
      feedFragment.init(config, this);
    }
  }

  @Override
  public void onDestroy() {
    // Removing the pending reset keeps the handler from running the callback after the activity is
    // destroyed.
    handler.removeCallbacks(resetExitToastRunnable);

    super.onDestroy();
  }

  @Override
  public void onFeedInit(boolean refreshRequired) {
    Map<String, Object> parameter = new HashMap<>();
    parameter.put(FeedEventTracker.EventAttributeKey.VISIBILITY.toString(), refreshRequired);
    eventTracker.trackEvent(
        FeedEventTracker.EventType.FEED, FeedEventTracker.EventName.PROFILE_BANNER, parameter);
  }
}
