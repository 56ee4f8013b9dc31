/*
 * Hosts a full-screen activity for a VAST video ad, shown either as a reward video or as an
 * interstitial according to flags in its launching intent. onCreate reads the intent extras,
 * builds a transparent FrameLayout as the content view, and then passes the VAST data to
 * loadVastData. When the activity is destroyed, it reports the close to whichever notifier matches
 * its type. The back key closes it only for the non-reward type.
 */
package com.igaworks.ssp.part.video.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.igaworks.ssp.common.util.log.Logger;
import com.igaworks.ssp.part.interstitial.listener.InterstitialEventNotifier;
import com.igaworks.ssp.part.video.listener.RewardVideoEventNotifier;

public class IGAWVideoActivity extends Activity {

	public FrameLayout contentLayout;
	public Context context;
	public String vastWebData;
	public boolean isRewardVideo = false;
	public boolean isPlaybackDone = false;
	public boolean isActive = false;
	public String rewardCompleteUrl = "";
	public boolean isLoaded = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.context = IGAWVideoActivity.this;

		// If reading the extras fails, the error is printed and onCreate still continues, so any
		// field not yet read keeps its default: vastWebData stays null and isRewardVideo stays
		// false.
		try {
			Intent intent = getIntent();
			vastWebData = intent.getStringExtra("vast_video_web_data");
			isRewardVideo = intent.getBooleanExtra("is_reward_video_type", false);

			// The completion URL is read only for reward videos; otherwise rewardCompleteUrl stays
			// the empty string.
			if (isRewardVideo) {
				rewardCompleteUrl = intent.getStringExtra("reward_video_complete_url");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// The layout is built first, then preparation runs, then loading; vastWebData may be null
		// at this point if the extra was absent or reading it failed.
		createContentLayout();
		prepareVideo();
		loadVastData(vastWebData);
	}

	private void prepareVideo() {
	}

	private void loadVastData(String vastData) {

	}

	@Override
	public void onDestroy() {
		// The close event goes to either the reward-video notifier or the interstitial notifier,
		// never both, and only when that notifier has a listener registered; the interstitial
		// close is reported with mode 1.
		if (isRewardVideo) {
			if (RewardVideoEventNotifier.getInstance().getListener() != null) {
				RewardVideoEventNotifier.getInstance().notifyClosed();
			}
		} else {
			if (InterstitialEventNotifier.getInstance().getListener() != null) {
				InterstitialEventNotifier.getInstance().notifyClosed(1);
			}
		}

		super.onDestroy();
	}

	@Override
	public void onPause() {
		Logger.debug(Thread.currentThread(), "IGAWVideoActivity onPause");
		super.onPause();
	}

	@Override
	public void onResume() {
		Logger.debug(Thread.currentThread(), "IGAWVideoActivity onResume");
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		Logger.debug(Thread.currentThread(), "IGAWVideoActivity onBackPressed");

		// Reward videos ignore the back key, so the user cannot leave them this way; only the
		// other type closes here.
		if(this.isRewardVideo){
			return;
		}

		closeActivity();
	}

	private void closeActivity() {
		// isActive is cleared before finishing, and if anything throws, finish is still called
		// from the catch.
		try {
			this.isActive = false;
			finish();
		} catch (Exception exception) {
			finish();
		}
	}

	private void createContentLayout() {
		// The layout is built on the application context and set as this activity's only content
		// view, with a transparent background.
		this.contentLayout = new FrameLayout(
				this.context.getApplicationContext());
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				-1, -1);
		layoutParams.gravity = 48;
		this.contentLayout.setLayoutParams(layoutParams);
		this.contentLayout.setBackgroundResource(android.R.color.transparent);
		setContentView(this.contentLayout);
	}
}
