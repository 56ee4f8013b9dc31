package com.syrorel.shakeit.page;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.telephony.SmsManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.syrorel.shakeit.R;
import com.syrorel.shakeit.model.dto.AlarmInfoDto;
import com.syrorel.shakeit.ui.item.DismissGauge;
import com.syrorel.shakeit.ui.item.IcedAnimal;

public abstract class DismissBase extends ActivityBase {

	/**
	 * Delay in milliseconds before the alarm gives up on being dismissed: 600000 ms = 10 minutes.
	 */
	private final static int MAXWAIT = 600000; // 10분

	/**
	 * This is number of shaking to dismiss these alarm-like.
	 */
	protected static int sMaxShake = 90;

	// mIsOff is true If user succeed to dismiss alarm or give up to dismiss alarm.
	protected boolean mIsOff;

	/**
	 * This is read from the "alarm_info" extra in onCreate. Nearly every method dereferences it,
	 * so the extra must be present.
	 */
	protected AlarmInfoDto mDto = null; // This is an instance identifying detail information about alarm
	/**
	 * Counts shakes that passed the threshold. It is reset to 0 in onCreate.
	 */
	protected int mCount; // This is counter in order to dismiss this alarm.
	protected IcedAnimal mIcedAnimal = null; // This is meant to show the change of iced animal when user is shaking.
	protected DismissGauge mGauge = null; // This is a gauge-bar as guide to dismiss this alarm with shake.

	private Vibrator mVibrator;
	private AudioManager mAudioManager;
	private int mPreVolume;
	private MediaPlayer mPlayer;
	private AdView mAdView;

	/**
	 * 알람이 울리는 도중에 핸드폰 진동을 위한 패턴
	 * 패턴 : 진동재생시간, 무진동 지속시간, 진동재생시간, 무진동 지속시간,...,
	 */
	private final long[] mPattern = {100, 3000, 200, 4000, 100, 2000, 150, 3000, 100};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

		// 논리 변수 초기화
		mIsOff = false;
		// Both flags are reset before the timeout is posted, because the timeout reads mIsOff to
		// decide whether to fire.
		mCount = 0;
		

		// The layout must be set before the findViewById calls below and the ad view lookup.
		setContentView(R.layout.activity_dismiss);

		mIcedAnimal = (IcedAnimal) findViewById(R.id.activity_dismiss_iced_animal);
		mGauge = (DismissGauge) findViewById(R.id.activity_dismiss_gauge_bar);

		Intent intent = getIntent();
		// 알람 상세정보를 DTO로 변환
		mDto = (AlarmInfoDto) intent.getSerializableExtra("alarm_info");

		// 지정된 시간(10분)이 지나면 알람을 끄고 문자를 보냄
		Handler handler = new Handler();
		// If neither a dismiss nor an ad click has set mIsOff within MAXWAIT, the alarm is
		// stopped, an SMS goes to the stored number when one is set, and the screen closes.
		handler.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				// mIsOff is set both by a successful dismiss and by leaving through an ad, so
				// either one suppresses the timeout.
				if (!mIsOff) {
					// 알람을 끔
					stopAlarm();
					// 문자 발송
					if (!mDto.phoneNumber.isEmpty()) {
						// 보내질 문자 메세지 내용 작성
						StringBuilder sbMsg = new StringBuilder()
								.append(getString(R.string.alarm_sms_title))
								.append("\n")
								.append(getString(R.string.alarm_sms_contents1))
								.append("\n")
								.append(getString(R.string.alarm_sms_contents2));
					
						// The SMS is sent only when phoneNumber is non-empty. An empty number
						// skips sending, but finish() still runs.
						sendSMS(mDto.phoneNumber, sbMsg.toString());
					}

					finish();
				}
			}
		}, MAXWAIT); // 10분을 대기한다
		
		// Must run after mDto is read, because it branches on mDto.dismissDifficulty.
		setDifficulty();
		
		// 광고 초기화
		mAdView = (AdView) findViewById(R.id.adSpace).findViewById(R.id.adView);
	    mAdView.loadAd(new AdRequest.Builder().build());
	    mAdView.setAdListener(new CustomAdListener());
	    
	    // BroadCastReceiver 생성
	    IntentFilter intentFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
	    // Paired with unregisterReceiver in onDestroy. Every created instance registers exactly
	    // once here.
	    registerReceiver(mScreenOffBroadCastReceiver, intentFilter);
	}

	/**
	* AlarmInfoDTO의 Difficulty에 따른 필요 흔들기 횟수
	*/
	protected void setDifficulty() {
		// 알람 설정에 따라 alarm 해제시 필요한 shake 횟수를 설정
		if(mDto.dismissDifficulty == AlarmInfoDto.AlarmDismissDifficulty.Hard) {
			// Hard needs 120 shakes, so each of the 18 stages in ShakeActivity is 120 / 18 = 6
			// shakes.
			sMaxShake = 120;
		} else if(mDto.dismissDifficulty == AlarmInfoDto.AlarmDismissDifficulty.Normal) {
			// Normal needs 90 shakes, so each stage is 90 / 18 = 5 shakes.
			sMaxShake = 90;
		} else {
			// Any other difficulty falls back to 60 shakes, so each stage is 60 / 18 = 3 shakes.
			sMaxShake = 60;
		}
	
	}
	
	// Method which is called when alarm-like is activated.
	// as its name and details about this alarm is decided by mDto.
	protected void startAlarm() {
		
		// 진동 설정 내용이 true일 경우, 핸드폰 진동을 킨다.
		if (mDto.isVibe) {
			// 핸드폰 진동 기능 켬
			mVibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
			// A repeat index of 0 loops the whole pattern from its start until cancel() is called.
			mVibrator.vibrate(mPattern, 0);
		}

		// stopAlarm() branches on the same mDto flags. The player and audio manager exist only
		// when this flag is true.
		boolean isRing = mDto.isRing;

		try {
			if (isRing) {
				// 벨소리 설정 내용이 true 일 경우 멜로디를 재생한다.

				// 알람 볼륨 조절
				mAudioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
				// The current alarm volume is saved so stopAlarm() can restore it.
				mPreVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_ALARM);
				int iMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM);
				// ringToneVolume is a percentage of the stream maximum, truncated. For example,
				// max 7 at 50 gives (int) 3.5 = 3.
				mAudioManager.setStreamVolume(AudioManager.STREAM_ALARM, (int) (iMaxVolume * (mDto.ringToneVolume / 100f)), 0);

				mPlayer = new MediaPlayer();

				// A null ringTone is treated the same as the first default code and plays the
				// system default ringtone.
				if (mDto.ringTone == null || "code_ringtone_default1".equals(mDto.ringTone)) {
					// 기존 기본알람 재생
					// 기본설정일 경우엔 값이 Null로 들어 갈 수도 있다.
					mPlayer.setDataSource(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
				} else if ("code_ringtone_default2".equals(mDto.ringTone)) {
					// assets 폴더에 있는 mp3 재생
					AssetFileDescriptor afd = getAssets().openFd("default_alarm.mp3");
					mPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
					// The descriptor is closed once setDataSource has taken the offset and length.
					afd.close();
				} else {
					// 벨소리 설정 내용이 파일 경로일 경우
					mPlayer.setDataSource(mDto.ringTone);
				}

				mPlayer.setAudioStreamType(AudioManager.STREAM_ALARM); // 알람 mod
				mPlayer.setLooping(true);
				// prepare() is synchronous and must finish before start().
				mPlayer.prepare();
				mPlayer.setVolume(1, 1); // left, right

				mPlayer.start();
			}

		} catch (Exception e) {
			// A failure in playback falls back to the system default ringtone. If that also fails,
			// the player is released and the screen stays up with vibration alone.
			e.printStackTrace();
			if (mPlayer != null) {
				try {
					mPlayer.reset();
					mPlayer.setDataSource(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
					mPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
					mPlayer.setLooping(true);
					mPlayer.prepare();
					mPlayer.start();
				} catch (Exception e2) {
					e2.printStackTrace();
					mPlayer.release();
					mPlayer = null;
				}
			}
		}
	}

	// alarm-like would be turned off.
	protected void stopAlarm() {
		if (mDto.isRing) {
			// This relies on startAlarm() having created mAudioManager whenever isRing is true.
			// mPlayer is null when no tone could be started.
			if (mPlayer != null) {
				mPlayer.stop();
			}
			// Restores the volume that was saved in startAlarm().
			mAudioManager.setStreamVolume(AudioManager.STREAM_ALARM, mPreVolume, 0);
		}
		
		if (mDto.isVibe) {
			// 핸드폰 진동을 끔
			mVibrator.cancel();
		}
	}

	// send sms to receiver.
	protected void sendSMS(String receiver, String message) {  //전송할 전화번호와 메시지 내용
	
		SmsManager smsManager = SmsManager.getDefault();
		// There are no sent or delivery intents, so the outcome of the send is not reported.
		smsManager.sendTextMessage(receiver, null, message, null, null);	
	}
	

	/**
	 * Left empty and final so that Back cannot close the alarm screen without dismissing it.
	 */
	@Override
	public final void onBackPressed()
	{
		// 핸드폰의 BackButton 예외처리
		// 알람을 끄지 안고 꺼지면 안되기 때문에
	}

	@Override
	protected void onDestroy()
	{
		// Common
		if (mAdView != null) {
			mAdView.destroy();
		}
		finish();
		
		// Alarm
		unregisterReceiver(mScreenOffBroadCastReceiver);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Common
		if (mAdView != null) {
			mAdView.resume();
		}
		// Alarm
		if (mVibrator != null && mDto.isVibe) {
			// Vibration is restarted on resume, but only after startAlarm() has created mVibrator.
			mVibrator.vibrate(mPattern, 0);
		}
		
	}

	@Override
	protected void onPause() {
		// Common
		if (mAdView != null) {
			mAdView.pause();
		}
		super.onPause();
	}
	
	// class for the Advertisement
	private class CustomAdListener extends AdListener {
		
		public CustomAdListener() {
			super();
		}
	
		@Override
		public void onAdLoaded() {
			
		}

		@Override
		public void onAdFailedToLoad(int errorCode) {
			
		}

		@Override
		public void onAdOpened() {

		}

		@Override
		public void onAdClosed() {
			
		}

		/**
		 * 광고를 클릭하여 ShakeIt 앱이 아닌 다른 앱으로 이동시 알람을 실행 취소한다.
		 */
		@Override
		public void onAdLeftApplication() {
			// Leaving the app through an ad click counts as turning the alarm off. mIsOff also
			// stops the 10-minute timeout from sending an SMS.
			stopAlarm();
			mIsOff = true;
			finish();
		}
	}

	// restarts the vibration when the screen is turned off while the alarm is active
	private BroadcastReceiver mScreenOffBroadCastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if(Intent.ACTION_SCREEN_OFF == intent.getAction() && mVibrator
					!= null &&	mDto.isVibe) {
				// The pattern restarts from its beginning when the screen turns off.
				mVibrator.vibrate(mPattern, 0);
			}
		}
	};
}
