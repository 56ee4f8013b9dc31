/*
 * Shows the feed as a tabbed pager, an ad tab and a shopping tab, with up to two header slots
 * above it. A FeedConfig arrives through init or from saved state. setupViewPager and
 * bindViewModel run from both onViewCreated and init, so whichever comes last, once view and
 * config both exist, wires the pager and the activity-scoped FeedViewModel. Child tabs are caught
 * in onAttachFragment and configured by initAdTab and initCpsTab, whose TotalRewardObservers write
 * the tabs' summed reward into the view model for the header and the activity toolbar. Visit time,
 * first open and tab switches go to a FeedEventTracker built from the config's unit ID.
 */
package com.zenvitec.buzzad.benefit.presentation.feed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.presentation.bi.FeedEventTracker;
import com.zenvitec.buzzad.benefit.presentation.feed.ad.DefaultAdsAdapter;
import com.zenvitec.buzzad.benefit.presentation.feed.article.DefaultArticlesAdapter;
import com.zenvitec.buzzad.benefit.presentation.feed.header.DefaultFeedHeaderViewAdapter;
import com.zenvitec.buzzad.benefit.presentation.feed.header.FeedHeaderViewAdapter;
import com.zenvitec.buzzad.benefit.presentation.feed.header.ProfileFeedHeaderViewAdapter;
import com.zenvitec.buzzad.benefit.presentation.feed.tab.FeedTabAdFragment;
import com.zenvitec.buzzad.benefit.presentation.feed.tab.FeedTabCpsFragment;
import com.zenvitec.buzzad.benefit.presentation.feed.tab.FeedTabFragment;
import com.zenvitec.buzzad.benefit.presentation.feed.viewmodel.FeedViewModel;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView;
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager;
import com.zenvitec.buzzad.benefit.profile.util.BuzzUserProfileUtil;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * {@link FeedFragment} displays Native Ads in {@link FeedTabFragment}.
 */

public class FeedFragment extends Fragment implements NativeAdView.OnNativeAdEventListener {

  /**
   * Null until init or state restore; setupViewPager and bindViewModel do nothing while it is
   * null.
   */
  public FeedConfig config;

  public FeedViewModel viewModel;
  public ViewPager viewPager;
  public TabLayout tabLayout;
  public View paddingView;
  public FeedHeaderViewAdapter headerViewAdapter;
  public View headerView;
  public ViewGroup firstHeaderLayout;
  public ViewGroup secondHeaderLayout;

  public FeedTabFragment adTab;
  public FeedTabFragment cpsTab;

  /**
   * Created once per tab, so later init calls do not subscribe a second observer to the same tab.
   */
  public Observer<Integer> adRewardObserver;
  public Observer<Integer> cpsRewardObserver;

  /**
   * Wall-clock time of the last onResume; onPause adds the time since then to stayDuration.
   */
  public long resumedAt;
  public long stayDuration = 0L;
  /**
   * Keeps FIRST_OPEN to one event per fragment instance, however many times it resumes.
   */
  public boolean firstOpenTracked = false;

  public FeedEventTracker eventTracker = null;
  public FeedEventListener eventListener = null;
  public FeedScrollListener scrollListener = null;

  /**
   * Create a {@link FeedFragment}.
   */
  public FeedFragment() {
  }

  /**
   * Consent callback: tabs reload only when consent was granted, and nothing happens on refusal.
   */
  private void refreshOnConsent(boolean consentGranted) {
    if (consentGranted) {
      refreshTabs();
    }
  }

  /**
   * Callback for the profile header: it removes the header and reloads the tabs, which also
   * reports the profile state again through onFeedInit.
   */
  private void hideSecondHeaderAndRefresh() {
    secondHeaderLayout.setVisibility(View.GONE);
    refreshTabs();
  }

  /**
   * Initialize the {@link FeedFragment}.
   */
  public void init(Context context, String unitId) {
    // Uses the default header, ads and articles adapters and passes no event listener.
    init(
        new FeedConfig.Builder(context, unitId)
            .feedHeaderViewAdapterClass(DefaultFeedHeaderViewAdapter.class)
            .adsAdapterClass(DefaultAdsAdapter.class)
            .articlesAdapterClass(DefaultArticlesAdapter.class)
            .build());
  }

  /**
   * Initialize the {@link FeedFragment} with {@link FeedConfig} and {@link FeedEventListener}.
   *
   * @param config            {@link FeedConfig}
   * @param eventListener     {@link FeedEventListener}
   */
  public void init(FeedConfig config, FeedEventListener eventListener) {
    this.config = config;
    this.eventTracker = new FeedEventTracker(config.getUnitId());
    this.eventListener = eventListener;

    // Binding and pager setup run again here because config may still have been null when
    // onViewCreated ran; the pager gets its adapter first, so binding can choose the start tab.
    setupViewPager();
    bindViewModel();
    initAdTab(config);
    initCpsTab(config);

    // The header is first bound with a reward of 0; the total-reward observer from bindViewModel
    // rebinds it with each new sum.
    headerViewAdapter = config.buildHeaderViewAdapter();
    if (headerViewAdapter != null) {
      headerView = headerViewAdapter.onCreateView(getContext(), firstHeaderLayout);
      headerViewAdapter.onBindView(headerView, 0);
      firstHeaderLayout.addView(headerView);
    }

    BuzzUserProfileUtil buzzUserProfileUtil = new BuzzUserProfileUtil();
    // The profile header appears only while the profile still needs more information.
    if (buzzUserProfileUtil.needMoreInformation()) {
      ProfileFeedHeaderViewAdapter profileFeedHeaderViewAdapter =
          new ProfileFeedHeaderViewAdapter(
              config.getUnitId(), () -> FeedFragment.this.hideSecondHeaderAndRefresh());
      View profileFeedHeaderView =
          profileFeedHeaderViewAdapter.onCreateView(getContext(), secondHeaderLayout);
      profileFeedHeaderViewAdapter.onBindView(profileFeedHeaderView, 0);
      secondHeaderLayout.addView(profileFeedHeaderView);
    }

    if (eventListener != null) {
      // Reports the same profile check to the host, which for FeedActivity records the profile
      // banner.
      eventListener.onFeedInit(buzzUserProfileUtil.needMoreInformation());
    }
  }

  public final void setupViewPager() {
    // Before the fragment is added and a config exists there is nothing to wire; the next call,
    // from onViewCreated or init, does the work.
    if (!isAdded() || config == null) {
      return;
    }

    // The second argument is passed through to FeedTabPagerAdapter unchanged.
    FeedTabPagerAdapter pagerAdapter = new FeedTabPagerAdapter(getChildFragmentManager(), 1);
    viewPager.setAdapter(pagerAdapter);
    // Keeps up to two pages on each side of the current page alive.
    viewPager.setOffscreenPageLimit(2);

    // The paired listeners keep the tab strip and the pager on the same position whichever one the
    // user moves.
    viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    TabLayout.ViewPagerOnTabSelectedListener tabSelectedListener =
        new TabLayout.ViewPagerOnTabSelectedListener(viewPager);
    // The contains check keeps repeat calls from adding duplicate tab listeners (it is
    // addOnTabSelectedListener's own).
    tabLayout.addOnTabSelectedListener(tabSelectedListener);
    // The tab strip is only ever made visible here; without tab UI it stays as the layout defines
    // it.
    if (config.isTabUiEnabled()) {
      tabLayout.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onAttachFragment(Fragment fragment) {
    super.onAttachFragment(fragment);

    // Tabs are told apart by class and remembered before being configured, so tabs restored by the
    // child fragment manager are set up as well as new ones.
    if (fragment instanceof FeedTabAdFragment) {
      adTab = ((FeedTabFragment) fragment);
      initAdTab(config);
    } else if (fragment instanceof FeedTabCpsFragment) {
      cpsTab = ((FeedTabFragment) fragment);
      initCpsTab(config);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Config is read before super.onCreate so it is already set if restored child tabs attach
    // during that call and reach initAdTab or initCpsTab.
    if (savedInstanceState != null) {
      config =
          (FeedConfig) savedInstanceState.getSerializable(
              "com.zenvitec.buzzad.benefit.presentation.feed.KEY_FEED_CONFIG");
    }

    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    View View = inflater.inflate(R.layout.bz_fragment_feed, container, false);
    viewPager = View.findViewById(R.id.feedViewPager);
    tabLayout = View.findViewById(R.id.feedTabLayout);
    paddingView = View.findViewById(R.id.paddingView);
    firstHeaderLayout = View.findViewById(R.id.feedFirstHeaderLayout);
    secondHeaderLayout = View.findViewById(R.id.feedSecondHeaderLayout);

    return View;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    if (eventTracker != null) {
      Map<String, Object> parameter = new HashMap<>();
      parameter.put(FeedEventTracker.EventAttributeKey.DURATION.toString(), stayDuration);
      eventTracker.trackEvent(
          FeedEventTracker.EventType.FEED_DESTROY,
          FeedEventTracker.EventName.STAY_DURATION,
          parameter);
    }
  }

  @Override
  public void onPause() {
    super.onPause();

    // Negative spans from a clock set back count as 0. Example: resumed at 10000 ms and paused at
    // 12500 ms adds 2500 ms.
    stayDuration += Math.max(System.currentTimeMillis() - resumedAt, 0);
  }

  @Override
  public void onResume() {
    super.onResume();

    resumedAt = System.currentTimeMillis();
    // No tracker exists before init, so a resume before init records nothing and the first resume
    // after init records the first open.
    if (eventTracker != null && !firstOpenTracked) {
      eventTracker.trackEvent(
          FeedEventTracker.EventType.FEED_CREATE,
          FeedEventTracker.EventName.FIRST_OPEN);
      firstOpenTracked = true;
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    // Saved only when set, so a fragment that was never initialised restores with a null config.
    if (config != null) {
      outState.putSerializable(
          "com.zenvitec.buzzad.benefit.presentation.feed.KEY_FEED_CONFIG", config);
    }
  }

  @Override
  public void onStart() {
    super.onStart();

    PrivacyPolicyManager privacyPolicyManager = BuzzAdBenefit.getPrivacyPolicyManager();
    // The consent prompt is shown on each start while consent is not granted, but only once
    // bindViewModel has set the view model.
    if (getContext() != null && viewModel != null
        && privacyPolicyManager != null && !privacyPolicyManager.isConsentGranted()) {
      privacyPolicyManager.showConsentUI(getContext(), this::refreshOnConsent);
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    setupViewPager();
    bindViewModel();
  }

  /**
   * Set {@link FeedScrollListener} and view height to provide header animation.
   *
   * @param scrollListener {@link FeedScrollListener}
   * @param anchorViewHeight {@link int}
   */
  public void setFeedHeaderAnimationSettings(
      FeedScrollListener scrollListener, int anchorViewHeight) {
    this.scrollListener = scrollListener;

    // The padding view reserves the anchor height above the content for the header animation; it
    // is skipped until the fragment is added.
    if (isAdded()) {
      paddingView.setMinimumHeight(anchorViewHeight);
    }

    // Tabs not yet added are skipped here; initAdTab and initCpsTab pass the stored scrollListener
    // when they run.
    if (adTab != null && adTab.isAdded()) {
      if (scrollListener != null) {
        adTab.setFeedScrollListener(scrollListener);
      }
    }
    if (config != null && config.isTabUiEnabled()) {
      if (cpsTab != null && cpsTab.isAdded()) {
        if (scrollListener != null) {
          cpsTab.setFeedScrollListener(scrollListener);
        }
      }
    }
  }

  /**
   * Initialize the {@link FeedFragment} with {@link FeedConfig}.
   *
   * @param config            {@link FeedConfig}
   */
  public void init(FeedConfig config) {
    init(config, null);
  }

  /**
   * May run twice for the same tab, from onAttachFragment and from init; tab init and the listener
   * are applied each time, the reward observer only once.
   */
  public final void initAdTab(FeedConfig config) {
    if (adTab != null) {
      adTab.init(config, scrollListener);
      adTab.setOnNativeAdEventListener(this);
      if (adRewardObserver == null) {
        adRewardObserver = new TotalRewardObserver(this);
        adTab.observeTotalReward(adRewardObserver);
      }
    }
  }

  public final void initCpsTab(FeedConfig config) {
    if (cpsTab != null) {
      // Without tab UI the shopping tab is neither initialised nor observed, though it still gets
      // the ad event listener.
      if (config.isTabUiEnabled()) {
        cpsTab.init(config, scrollListener);
      }
      cpsTab.setOnNativeAdEventListener(this);
      if (cpsRewardObserver == null && config.isTabUiEnabled()) {
        cpsRewardObserver = new TotalRewardObserver(this);
        cpsTab.observeTotalReward(cpsRewardObserver);
      }
    }
  }

  @Override
  public void onRewardRequested(NativeAdView feedCardView, NativeAd nativeAd) {

  }

  @Override
  public void onParticipated(NativeAdView feedCardView, NativeAd nativeAd) {

  }

  @Override
  public void onRewarded(NativeAdView feedCardView, NativeAd nativeAd, RewardResult rewardResult) {

  }

  @Override
  public void onImpressed(NativeAdView feedCardView, NativeAd nativeAd) {

  }

  @Override
  public void onClicked(NativeAdView feedCardView, NativeAd nativeAd) {

  }

  /**
   * Each tab reloads only when attached, the shopping tab only with tab UI on; the host then
   * receives a fresh profile check.
   */
  public final void refreshTabs() {
    if (adTab != null && adTab.isAdded()) {
      adTab.refresh();
    }
    if (cpsTab != null && cpsTab.isAdded() && config.isTabUiEnabled()) {
      cpsTab.refresh();
    }
    if (eventListener != null) {
      BuzzUserProfileUtil buzzUserProfileUtil = new BuzzUserProfileUtil();
      eventListener.onFeedInit(buzzUserProfileUtil.needMoreInformation());
    }
  }

  public final void bindViewModel() {
    // Needs both an activity and a config; init calls it again after an early return from
    // onViewCreated.
    FragmentActivity activity = getActivity();
    if (activity == null || config == null) {
      return;
    }

    // Uses the activity's ViewModelStore, so this is the same FeedViewModel that FeedActivity
    // observes for its toolbar.
    viewModel = new ViewModelProvider(activity.getViewModelStore(),
        new FeedViewModelFactory(activity, config)).get(FeedViewModel.class);
    viewModel.getTotalReward()
        .observe(
            getViewLifecycleOwner(),
            integer -> {
              if (headerViewAdapter != null) {
                headerViewAdapter.onBindView(headerView, integer);
              }
            });

    // Opens on the shopping page (index 1) when the ads feed is empty but shopping ads exist.
    if (!viewModel.hasFeedItems() && viewModel.hasCpsAds()) {
      viewPager.setCurrentItem(1);
    }

    viewPager.addOnPageChangeListener(
        new ViewPager.OnPageChangeListener() {
          @Override
          public void onPageSelected(int position) {
            if (eventTracker != null) {
              // Index 0 is recorded as the ad tab; any other index is recorded as the shopping
              // tab.
              eventTracker.trackEvent(
                  FeedEventTracker.EventType.FEED_CLICK,
                  position == 0
                      ? FeedEventTracker.EventName.TAB_AD
                      : FeedEventTracker.EventName.TAB_SHOPPING);
            }
          }

          @Override
          public void onPageScrolled(int i, float v, int i1) {
          }

          @Override
          public void onPageScrollStateChanged(int i) {
          }
        });
  }

  public interface FeedEventListener {
    /**
     * refreshRequired carries BuzzUserProfileUtil.needMoreInformation() from init and refreshTabs.
     */
    void onFeedInit(boolean refreshRequired);
  }

  public interface FeedScrollListener {
     /**
      * Handed to both tabs as their scroll listener, so the host can animate its header.
      */
     void onScroll(int dx, int dy);
  }
}
