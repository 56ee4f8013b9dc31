/*
 * Runs the shake-to-dismiss alarm: DismissBase sets up the screen, the timeout and the needed
 * shake count, and this class then starts the ringing and listens to the accelerometer. Each
 * accelerometer reading at least 100 ms after the last accepted one is turned into a speed score.
 * Scores above the threshold raise the shared counter mCount, which melts the iced animal and
 * fills the gauge in eighteen steps. When mCount reaches sMaxShake, the alarm stops, mIsOff is
 * set, and the screen closes after a delay.
 */
package com.syrorel.shakeit.page;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.WindowManager;

import com.syrorel.shakeit.common.SleepTask;
import com.syrorel.shakeit.model.dto.AlarmInfoDto;

/**
 * 흔들기 알람 class
 * 지정된 알람을 울리게 만들고 지정된 알람을 흔들기 방법으로 해제한다.
 */
public class ShakeActivity extends DismissBase implements SensorEventListener {

    private Sensor mAccelerormeterSensor;
	private SensorManager mSensorManager;
	private long mLastTime;
	private float mLastX, mLastY, mLastZ;
	private float mX, mY, mZ, mSpeed;
	/**
	 * Compared against the scaled score from onSensorChanged; it has no physical unit.
	 */
	private static final int SHAKE_THRESHOLD = 900;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        
        // 알람이 실행될 때 화면을 켠다.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        
        // Sensor 객체를 얻음
        mSensorManager = (SensorManager) this.getSystemService(SENSOR_SERVICE);
		// 가속도 sensor 호출
		mAccelerormeterSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

		// iced animal과 gauge를 흔들기 방식으로 설정한다.
		mIcedAnimal.setType(AlarmInfoDto.AlarmDismissType.Shake);
		mGauge.setType(AlarmInfoDto.AlarmDismissType.Shake);
        
		// Without an accelerometer no listener is registered, so shaking can never dismiss and
		// only the base class's timeout or the ad callback can end the alarm.
		if (mAccelerormeterSensor != null) {
			// 리스너 등록
			mSensorManager.registerListener(this, mAccelerormeterSensor, SensorManager.SENSOR_DELAY_GAME);
		}

		// Called last, after the views and the sensor are set up; setDifficulty has already chosen
		// sMaxShake in super.onCreate.
		startAlarm();
    }

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// onDestroy()에서 sensor listener를 해제하도록 한다.
		if (mSensorManager != null) {
			// Unregisters before super.onDestroy so that no further readings reach an activity
			// that is being torn down.
			mSensorManager.unregisterListener(this);
		}
		super.onDestroy();
	}
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		// sensor의 정확도가 변했을 때 호출된다.
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		
		// sensor 값이 변경될 때마다 호출
		if (!mIsOff && event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			
			long currentTime = System.currentTimeMillis();
			long gabOfTime = currentTime - mLastTime;
			// mLastTime starts at 0, so the first reading passes this check with a very large gap,
			// which makes its score near zero, and it only seeds the previous values.
			if (gabOfTime > 100) {
				mLastTime = currentTime;

				// x,y,z축의 이동 변화량을 구한다.
				mX = event.values[0];
				mY = event.values[1];
				mZ = event.values[2];

				// Example: a 150 ms gap and an axis sum that changed by 15 gives 15 / 150 * 10000
				// = 1000, which is above 900 and counts as one shake.
				mSpeed = Math.abs(mX + mY + mZ - mLastX - mLastY - mLastZ) / gabOfTime * 10000;

				// 이때 SHAKE_THRESHOLD 력보다 속도가 높으면 흔들기로 간주
				if (mSpeed > SHAKE_THRESHOLD) {

					mCount++;

					// 일정 카운트에 달하면 iced animal을 조금씩 녹이고, gauge를 길게 만든다.
					if (mCount == sMaxShake / 18) {
						mIcedAnimal.disAppear(1);
						mGauge.setGaugeBar(0.055555556f);
					} else if (mCount == (sMaxShake / 18) * 2) {
						mIcedAnimal.disAppear(2);
						mGauge.setGaugeBar(0.11111111f);
					} else if (mCount == (sMaxShake / 18) * 3) {
						mIcedAnimal.disAppear(3);
						mGauge.setGaugeBar(0.16666667f);
					} else if (mCount == (sMaxShake / 18) * 4) {
						mIcedAnimal.disAppear(4);
						mGauge.setGaugeBar(0.22222222f);
					} else if (mCount == (sMaxShake / 18) * 5) {
						mIcedAnimal.disAppear(5);
						mGauge.setGaugeBar(0.2777778f);
					} else if (mCount == (sMaxShake / 18) * 6) {
						mIcedAnimal.disAppear(6);
						mGauge.setGaugeBar(0.33333334f);
					} else if (mCount == (sMaxShake / 18) * 7) {
						mIcedAnimal.disAppear(7);
						mGauge.setGaugeBar(0.3888889f);
					} else if (mCount == (sMaxShake / 18) * 8) {
						mIcedAnimal.disAppear(8);
						mGauge.setGaugeBar(0.44444445f);
					} else if (mCount == (sMaxShake / 18) * 9) {
						mIcedAnimal.disAppear(9);
						mGauge.setGaugeBar(0.5f);
					} else if (mCount == (sMaxShake / 18) * 10) {
						mIcedAnimal.disAppear(10);
						mGauge.setGaugeBar(0.5555556f);
					} else if (mCount == (sMaxShake / 18) * 11) {
						mIcedAnimal.disAppear(11);
						mGauge.setGaugeBar(0.6111111f);
					} else if (mCount == (sMaxShake / 18) * 12) {
						mIcedAnimal.disAppear(12);
						mGauge.setGaugeBar(0.6666667f);
					} else if (mCount == (sMaxShake / 18) * 13) {
						mIcedAnimal.disAppear(13);
						mGauge.setGaugeBar(0.7222222f);
					} else if (mCount == (sMaxShake / 18) * 14) {
						mIcedAnimal.disAppear(14);
						mGauge.setGaugeBar(0.7777778f);
					} else if (mCount == (sMaxShake / 18) * 15) {
						mIcedAnimal.disAppear(15);
						mGauge.setGaugeBar(0.8333333f);
					} else if (mCount == (sMaxShake / 18) * 16) {
						mIcedAnimal.disAppear(16);
						mGauge.setGaugeBar(0.8888889f);
					} else if (mCount == (sMaxShake / 18) * 17) {
						mIcedAnimal.disAppear(17);
						mGauge.setGaugeBar(0.9444444f);
					} else if (mCount == (sMaxShake / 18) * 18) {
						mIcedAnimal.disAppear(18);
						mGauge.setGaugeBar(0.9444444f);
					}

					// On Normal, the count of 90 hits the last step and this check on the same
					// reading, so the gauge ends at 1.
					if (mCount >= sMaxShake) {
						// 흔들기 목표횟수 도달시 알람을 끔
						mGauge.setGaugeBar(1);
						mIcedAnimal.changeAnimal();
						stopAlarm();
						
						// 3초가 지나면 화면을 종료한다.
						mIsOff = true;
						SleepTask sleepTask = SleepTask.newInstance();
						sleepTask.setSleepTaskListener(new SleepTask.SleepTaskListener() {

							@Override
							public void onSleepTaskCompleted() {
								finish();
							}
						});

						sleepTask.execute(3000);
					}
				}

				// Saved only for accepted readings, so the next score compares against the last
				// reading that passed the 100 ms check.
				mLastX = event.values[0];
				mLastY = event.values[1];
				mLastZ = event.values[2];
			}
		}
	}

}
