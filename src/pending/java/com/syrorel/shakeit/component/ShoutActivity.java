/*
 * Dismisses an alarm when the user shouts, as an activity built on BaseAlarmActivity. With
 * RECORD_AUDIO granted, it builds the gauge view, sets up a 44.1 kHz mono recorder and starts a
 * worker thread that reads audio until the inherited finished flag is set. The thread writes each
 * buffer's RMS level into the amplitude field and posts a UI runnable. That runnable counts each
 * loud reading into shakeCount against the targetCount from applyDismissDifficulty, moves the
 * gauge in steps, and at the target reports the elapsed time and finishes after one second.
 */
package com.syrorel.shakeit.component;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.syrorel.shakeit.R;
import com.syrorel.shakeit.common.dto.AlarmInfoDto;
import com.syrorel.shakeit.model.datamanager.StatisticsManager;
import com.syrorel.shakeit.ui.DismissGauge;

public class ShoutActivity extends BaseAlarmActivity {

    /**
     * Created in initRecorder, read by the worker thread, and stopped and released in onDestroy.
     */
    AudioRecord audioRecord;
    short[] audioBuffer;

    /**
     * Compared against the RMS level of 16-bit samples, whose magnitude goes up to 32768.
     */
    private static int threshold = 14000;
    /**
     * Written by the recording thread and read by the UI runnable that each read posts.
     */
    private int amplitude;

    private DismissGauge gauge = null;
    private ImageView animView;
    private View initState;
    private View endState;

    /**
     * Uses the same extra keys as ShakeService.createIntent; the overload below instead carries
     * the whole AlarmInfoDto under alarm_info.
     */
    public static Intent createIntent(
            Context context,
            int id, boolean isActive, String dayOfWeek,
            int hour, int min,
            boolean isRing, boolean isVibe,
            String phoneNumber, int dismissType,
            int dismissDifficulty, String ringTone, int ringToneVolume,
            String title, boolean isHomeButtonDisabled) {

        Intent i = new Intent(context, ShoutActivity.class);
        i.putExtra("EXTRA_NAME_ID", id);
        i.putExtra("EXTRA_NAME_IS_ACTIVE", isActive);
        i.putExtra("EXTRA_NAME_DAY_OF_WEEK", dayOfWeek);
        i.putExtra("EXTRA_NAME_HOUR", hour);
        i.putExtra("EXTRA_NAME_MIN", min);
        i.putExtra("EXTRA_NAME_IS_RING", isRing);
        i.putExtra("EXTRA_NAME_IS_VIBE", isVibe);
        i.putExtra("EXTRA_NAME_PHONE_NUMBER", phoneNumber);
        i.putExtra("EXTRA_NAME_DISMISS_TYPE", dismissType);
        i.putExtra("EXTRA_NAME_DISMISS_DIFFICULTY", dismissDifficulty);
        i.putExtra("EXTRA_NAME_RING_TONE", ringTone);
        i.putExtra("EXTRA_NAME_RING_TONE_VOLUME", ringToneVolume);
        i.putExtra("EXTRA_NAME_TITLE", title);
        i.putExtra("EXTRA_NAME_HOME_BUTTON_DISABLED", isHomeButtonDisabled);

        return i;
    }

    public static Intent createIntent(Context context, AlarmInfoDto alarmInfoDto){
        Context appContext = context.getApplicationContext();
        // Built on the application context; no flags are added here.
        Intent i = new Intent(appContext, ShoutActivity.class);
        i.putExtra("alarm_info", alarmInfoDto);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the record permission fall back to the shake dismiss
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            setContentView(R.layout.activity_shout);

            gauge = (DismissGauge) findViewById(R.id.activity_shout_gauge_bar);
            gauge.setType(AlarmInfoDto.AlarmDismissType.Shout);
            gauge.setTitle(alarmInfo.title);
            animView = (ImageView) findViewById(R.id.anim_view);
            ((AnimationDrawable)animView.getDrawable()).setOneShot(false);

            initState = findViewById(R.id.init_state);
            endState = findViewById(R.id.end_state);
            endState.setVisibility(View.GONE);

            prepareDismiss();
            initRecorder();
            final Runnable r = new Runnable() {
                @Override
                public void run() {
                    // Each buffer read with an RMS level of at least 14000 adds one count, so the
                    // count's rate depends on buffer size and sustained loudness, not on separate
                    // shouts.
                    if (threshold <= amplitude) {
                        ++shakeCount;
                        // Only the first loud reading swaps the start view for the looping
                        // animation.
                        if(initState.getVisibility() == View.VISIBLE) {
                            initState.setVisibility(View.GONE);
                            animView.setVisibility(View.VISIBLE);
                            ((AnimationDrawable)animView.getDrawable()).start();
                        }
                        // The step is targetCount/18 in integer division. Hard 200 gives 11, with
                        // steps at 11 up to 198. Normal 100 gives 5, with the last step at 90
                        // before 1.0 at 100. Easy 50 gives 2, with the last step at 36 and no
                        // change until 50.
                        if(shakeCount == (targetCount/18))
                            gauge.setGaugeBar(0.11111111f);
                        else if (shakeCount == (targetCount/18)*2)
                            gauge.setGaugeBar(0.1388889f);
                        else if (shakeCount == (targetCount/18)*3)
                            gauge.setGaugeBar(0.16666667f);
                        else if (shakeCount == (targetCount/18)*4)
                            gauge.setGaugeBar(0.19444445f);
                        else if (shakeCount == (targetCount/18)*5)
                            gauge.setGaugeBar(0.22222222f);
                        else if (shakeCount == (targetCount/18)*6)
                            gauge.setGaugeBar(0.25f);
                        else if (shakeCount == (targetCount/18)*7)
                            gauge.setGaugeBar(0.2777778f);
                        else if (shakeCount == (targetCount/18)*8)
                            gauge.setGaugeBar(0.30555555f);
                        else if (shakeCount == (targetCount/18)*9)
                            gauge.setGaugeBar(0.33333334f);
                        else if (shakeCount == (targetCount/18)*10)
                            gauge.setGaugeBar(0.3611111f);
                        else if (shakeCount == (targetCount/18)*11)
                            gauge.setGaugeBar(0.3888889f);
                        else if (shakeCount == (targetCount/18)*12)
                            gauge.setGaugeBar(0.41666666f);
                        else if (shakeCount == (targetCount/18)*13)
                            gauge.setGaugeBar(0.44444445f);
                        else if (shakeCount == (targetCount/18)*14)
                            gauge.setGaugeBar(0.5555556f);
                        else if (shakeCount == (targetCount/18)*15)
                            gauge.setGaugeBar(0.5833333f);
                        else if (shakeCount == (targetCount/18)*16)
                            gauge.setGaugeBar(0.6111111f);
                        else if (shakeCount == (targetCount/18)*17)
                            gauge.setGaugeBar(0.6388889f);
                        else if (shakeCount == (targetCount/18)*18)
                            gauge.setGaugeBar(0.66666667f);


                        // This runs on the UI thread, so the handler below posts finish to the
                        // main thread one second after the end state is shown.
                        if (shakeCount >= targetCount) {
                            gauge.setGaugeBar(1.0f);
                            onGaugeFull();
                            long elapsedTime = System.currentTimeMillis() - startTime;
                            StatisticsManager.getInstance().sendAlarmDismissEvent(elapsedTime);
                            ((AnimationDrawable)animView.getDrawable()).stop();
                            animView.setVisibility(View.GONE);
                            endState.setVisibility(View.VISIBLE);

                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 1000);
                        }
                    }
                }
            };

            // The worker calls startRecording itself and loops on blocking reads until finished is
            // set; each read fills at most audioBuffer.length samples.
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    audioRecord.startRecording();
                    while(!finished) {
                        double sum = 0;
                        int readSize = audioRecord.read(audioBuffer, 0, audioBuffer.length);
                        for (int i = 0; i < readSize; i++) {
                            // Each square is computed as an int before it is added to the double
                            // sum; the largest, 32768 squared = 1,073,741,824, still fits in an
                            // int.
                            sum += audioBuffer[i] * audioBuffer[i];
                        }
                        // Root mean square of the samples read
                        if (readSize > 0) {
                            // This local holds the mean square and shadows the field; only its
                            // square root is stored in the field.
                            final double amplitude = sum / readSize;
                            ShoutActivity.this.amplitude = (int)Math.sqrt(amplitude);
                            runOnUiThread(r);
                        }
                    }
                }
            });
            t.start();
        }
        else {
            // The new activity is started from this activity's context, and finish then closes
            // this one.
            Intent i = ShakeActivity.createIntentFromAlarm(this, alarmInfo);

            startActivity(i);
            finish();
        }
    }

    private void initRecorder() {
        // The minimum size is returned in bytes; the same number sets the short array length and
        // the recorder's buffer size, at 44100 Hz mono 16-bit PCM.
        int bufferSize = AudioRecord.getMinBufferSize(
                44100,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);

        this.audioBuffer = new short[bufferSize];
        audioRecord = new AudioRecord(
                MediaRecorder.AudioSource.MIC,
                44100,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // audioRecord is only created on the permission path, so on the fallback path stop and
        // release are skipped.
        if(audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
        }

        super.onDestroy();
    }

    @Override
    protected void applyDismissDifficulty() {
        // Hard needs 200 loud readings and Normal 100; any other difficulty falls through to 50.
        if(alarmInfo.dismissDifficulty == AlarmInfoDto.AlarmDismissDifficulty.Hard)
            targetCount = 200;
        else if(alarmInfo.dismissDifficulty == AlarmInfoDto.AlarmDismissDifficulty.Normal)
            targetCount = 100;
        else
            targetCount = 50;
    }
}
