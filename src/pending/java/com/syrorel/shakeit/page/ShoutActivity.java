/*
 * Dismisses a ringing alarm by shouting. The screen is turned on, the alarm starts and a
 * background thread reads 16-bit mono microphone audio at 16 kHz, turning each buffer into a
 * root-mean-square volume. After each read the thread posts one check to the UI thread. That check
 * counts buffers at or above SHOUT_THRESHOLD and steps the animal and gauge through 18 stages.
 * When the count reaches sMaxShake, which setDifficulty chooses, the alarm stops, mIsOff ends the
 * read loop and the screen closes after the wait; onDestroy stops and releases the recorder.
 */
package com.syrorel.shakeit.page;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.WindowManager;

import com.syrorel.shakeit.common.SleepTask;
import com.syrorel.shakeit.model.dto.AlarmInfoDto;

public class ShoutActivity extends DismissBase {

  public static final int SAMPLE_RATE = 16000;

  /**
   * Minimum RMS volume, on the 16-bit sample scale (at most 32767), that a buffer needs to count;
   * a buffer whose samples are all at plus or minus 16000 gives exactly 16000 and counts.
   */
  private static int SHOUT_THRESHOLD = 16000;

  /**
   * Filled by the read thread on each pass; its length is set in initRecorder.
   */
  short[] mBuffer;
  AudioRecord mRecorder;
  /**
   * Written by the read thread and read by the check on the UI thread, so a check sees the volume
   * current when it runs, not necessarily the one from the read that posted it.
   */
  private int mVolume;
  // Set in onDestroy so the read thread ends with the screen; mIsOff stays for the base's timeout.
  private volatile boolean mDestroyed;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 알람 시 화면 켜기
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

    mIcedAnimal.setType(AlarmInfoDto.AlarmDismissType.Shout);
    mGauge.setType(AlarmInfoDto.AlarmDismissType.Shout);
    startAlarm();

    // Must run before the read thread below starts, since that thread uses mRecorder and mBuffer
    // without checks.
    initRecorder();

    // Runs on the UI thread once per buffer read; each loud buffer adds one to mCount, which
    // DismissBase keeps together with sMaxShake.
    final Runnable r = new Runnable() {
      public void run() {
        // 소리가 최소한의 세기를 넘어설 경우여야 함
        if (SHOUT_THRESHOLD <= mVolume) {
          mCount++;

          // 18 단계로 나누어, 횟수에 따른 화면 업데이트 (단계 별 애니메이션 + 상태바 사이즈)
          if (mCount == sMaxShake / 18) {
            mIcedAnimal.disAppear(1);
            mGauge.setGaugeBar(0.5f / 9f);
          } else if (mCount == ((sMaxShake / 18) * 2)) {
            mIcedAnimal.disAppear(2);
            mGauge.setGaugeBar(1f / 9f);
          } else if (mCount == ((sMaxShake / 18) * 3)) {
            mIcedAnimal.disAppear(3);
            mGauge.setGaugeBar(1.5f / 9f);
          } else if (mCount == ((sMaxShake / 18) * 4)) {
            mIcedAnimal.disAppear(4);
            mGauge.setGaugeBar(2f / 9f);
          } else if (mCount == ((sMaxShake / 18) * 5)) {
            mIcedAnimal.disAppear(5);
            mGauge.setGaugeBar(2.5f / 9f);
          } else if (mCount == ((sMaxShake / 18) * 6)) {
            mIcedAnimal.disAppear(6);
            mGauge.setGaugeBar(3f / 9f);
          } else if (mCount == ((sMaxShake / 18) * 7)) {
            mIcedAnimal.disAppear(7);
            mGauge.setGaugeBar(3.5f / 9f);
          } else if (mCount == ((sMaxShake / 18) * 8)) {
            mIcedAnimal.disAppear(8);
            mGauge.setGaugeBar(4f / 9f);
          } else if (mCount == ((sMaxShake / 18) * 9)) {
            mIcedAnimal.disAppear(9);
            mGauge.setGaugeBar(4.5f / 9f);
          } else if (mCount == ((sMaxShake / 18) * 10)) {
            mIcedAnimal.disAppear(10);
            mGauge.setGaugeBar(5f / 9f);
          } else if (mCount == ((sMaxShake / 18) * 11)) {
            mIcedAnimal.disAppear(11);
            mGauge.setGaugeBar(5.5f / 9f);
          } else if (mCount == ((sMaxShake / 18) * 12)) {
            mIcedAnimal.disAppear(12);
            mGauge.setGaugeBar(6f / 9f);
          } else if (mCount == ((sMaxShake / 18) * 13)) {
            mIcedAnimal.disAppear(13);
            mGauge.setGaugeBar(6.5f / 9f);
          } else if (mCount == ((sMaxShake / 18) * 14)) {
            mIcedAnimal.disAppear(14);
            mGauge.setGaugeBar(7f / 9f);
          } else if (mCount == ((sMaxShake / 18) * 15)) {
            mIcedAnimal.disAppear(15);
            mGauge.setGaugeBar(7.5f / 9f);
          } else if (mCount == ((sMaxShake / 18) * 16)) {
            mIcedAnimal.disAppear(16);
            mGauge.setGaugeBar(8f / 9f);
          } else if (mCount == ((sMaxShake / 18) * 17)) {
            mIcedAnimal.disAppear(17);
            mGauge.setGaugeBar(8.5f / 9f);
          } else if (mCount == ((sMaxShake / 18) * 18)) {
            mIcedAnimal.disAppear(18);
            mGauge.setGaugeBar(8.5f / 9f);
          }

          // 최대 흔들기 수 도달 시
          if (mCount >= sMaxShake) {
            // 상태바 꽉 채움
            mGauge.setGaugeBar(1f);

            // 동물 교체
            mIcedAnimal.changeAnimal();

            // 알람 off 처리
            stopAlarm();
            // Also ends the recording loop, which tests mIsOff before each read.
            mIsOff = true;

            // 3초 후 액티비티 종료
            SleepTask task = SleepTask.newInstance();
            task.setSleepTaskListener(new SleepTask.SleepTaskListener() {
              @Override public void onSleepTaskCompleted() {
                finish();
              }
            });
            task.execute(3000);
          }
        }
      }
    };

    Thread t = new Thread(new Runnable() {
      public void run() {
        mRecorder.startRecording();
        // Each pass blocks in read until a buffer is filled or the read fails; a readSize of zero
        // or less posts nothing.
        while (mIsOff == false && !mDestroyed) {
          double sum = 0;
          int readSize = mRecorder.read(mBuffer, 0, mBuffer.length);
          for (int i = 0; i < readSize; i++) {
            // Each product is computed in int, which holds even 32768 squared, and then added to
            // the double sum.
            sum += mBuffer[i] * mBuffer[i];
          }
          if (readSize > 0) {
            double amplitude = sum / readSize;
            // Square root of the mean square: for the samples 3000, -3000, 4000 and -4000 the mean
            // square is 12,500,000, so mVolume becomes 3535.
            mVolume = (int) Math.sqrt(amplitude);
            runOnUiThread(r);
          }
        }
      }
    });
    t.start();
  }

  /**
   * 녹음을 위한 녹음기 및 필요 변수 초기화
   */
  private void initRecorder() {
    // The minimum size the platform reports for this rate and format serves both as the array
    // length and as the recorder's buffer size.
    int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE,
        AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
    mBuffer = new short[bufferSize];
    mRecorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
        AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
  }

  @Override public void onStart() {
    super.onStart();
  }

  @Override protected void onPause() {
    super.onPause();
  }

  @Override public void onStop() {
    super.onStop();
  }

  @Override public void onDestroy() {
    // Ends the recording loop so the read thread does not outlive the screen.
    mDestroyed = true;
    mRecorder.stop();
    mRecorder.release();
    super.onDestroy();
  }

  /**
   * Sets the count goal: Hard needs 200 loud buffers, Normal needs 100 and any other difficulty
   * needs 50.
   */
  @Override protected void setDifficulty() {
    if (mDto.dismissDifficulty == AlarmInfoDto.AlarmDismissDifficulty.Hard) {
      sMaxShake = 200;
    } else if (mDto.dismissDifficulty == AlarmInfoDto.AlarmDismissDifficulty.Normal) {
      sMaxShake = 100;
    } else {
      sMaxShake = 50;
    }
  }
}
