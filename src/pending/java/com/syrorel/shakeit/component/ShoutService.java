/*
 * Runs an alarm dismissal in which the user must keep making loud sound into the microphone.
 * checkPermissionAndStart either hands the alarm to ShoutActivity or, when recording is not
 * permitted, falls back to ShakeService. createView builds the gauge, animation and state views.
 * startListening records 16-bit mono PCM on a background thread, turns each read into an RMS
 * amplitude and posts a runnable that counts loud reads toward dismissGoalCount, which
 * applyDismissDifficulty sets. The recording thread and the runnable share amplitude and both stop
 * acting once isDismissed is true; after the goal is reached the view is removed and the service
 * stops a second later, and onDestroy releases the recorder.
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
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.syrorel.shakeit.R;
import com.syrorel.shakeit.common.dto.AlarmInfoDto;
import com.syrorel.shakeit.model.datamanager.StatisticsManager;
import com.syrorel.shakeit.ui.DismissGauge;

/**
 * 목청 끓기 모드 알람 서비스.
 */
public class ShoutService extends BaseDismissService {

    /**
     * Static RMS level a single read must reach to count as a shout, on the 16-bit sample scale
     * where magnitudes run up to 32768; e.g. a read whose samples all sit at ±14000 just
     * qualifies.
     */
    private static int soundThreshold = 14000;    // 목청 끊기 알람 감지 사운드 크기.
    /**
     * Latest RMS value, written by the recording thread after each read and compared against
     * soundThreshold by the runnable posted to the handler.
     */
    private int amplitude;  // 신호의 세기
    /**
     * Sized in startListening from AudioRecord.getMinBufferSize; each read fills at most its
     * length.
     */
    short[] audioBuffer;    // 녹음 버퍼
    /**
     * Created in startListening, then stopped and released in onDestroy; stays null if listening
     * never started.
     */
    private AudioRecord audioRecord; // 녹음기

    private ImageView animView;
    private View initStateView; // 초기 상태 뷰.
    private View endStateView;  // 알람 해제 후 상태 뷰.

    private DismissGauge gauge = null;  // 알람 해제율 표시 게이지.

    public ShoutService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding throws, so the service can only be started, for example with an intent from
        // createIntent.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * Builds a start intent with one extra per alarm field, using the same key set as
     * TouchActivity.createIntent.
     */
    public static Intent createIntent(Context context,
                                      int id,
                                      boolean isActive,
                                      String dayOfWeek,
                                      int hour,
                                      int min,
                                      boolean isRing,
                                      boolean isVibe,
                                      String phoneNumber,
                                      int dismissType,
                                      int dismissDifficulty,
                                      String ringTone,
                                      int ringToneVolume,
                                      String title,
                                      boolean isHomeButtonDisabled) {
        Intent i = new Intent(context, ShoutService.class);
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

    @Override
    protected void checkPermissionAndStart() {
        // RECORD_AUDIO 권한 체크.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            // 오버레이를 띄울 수 없거나 홈 버튼 비활성화를 쓰지 않으면 액티비티로 대신한다.
            if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this) || !alarmInfo.isHomeButtonDisabled) {
                // Java groups this condition as (API 23+ and no overlay permission) or home-button
                // disabling off, so either case sends the alarm to ShoutActivity; when permission
                // is granted and neither holds, this method does nothing further.
                startShoutActivity();
            }
        } else {
            // Backup alarm
            ShakeService.start(this, alarmInfo);
            // Without RECORD_AUDIO nothing can be measured, so ShakeService runs the alarm instead
            // and this service ends.
            stopSelf();
        }
    }

    @Override
    protected void startShoutActivity() {

        Intent i = ShoutActivity.createIntent(this, alarmInfo);
        // Needed because the activity is started from a service context rather than from an
        // activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);

        // The activity now owns the dismissal, so this service stops.
        stopSelf();
    }

    @Override
    protected View createView(WindowManager windowManager, LayoutInflater layoutInflater) {
        View v = layoutInflater.inflate(R.layout.activity_shout, null);

        // 알람 해제를 위한 게이지 바 위젯.
        gauge = (DismissGauge) v.findViewById(R.id.activity_shout_gauge_bar);
        gauge.setType(AlarmInfoDto.AlarmDismissType.Shout);
        gauge.setTitle(alarmInfo.title);

        // 애니메이션 뷰 드로워블 설정.
        animView = (ImageView) v.findViewById(R.id.anim_view);
        AnimationDrawable animDrawable = (AnimationDrawable) animView.getDrawable();
        // Looped so the animation keeps cycling from its start in the runnable until it is stopped
        // on dismissal.
        animDrawable.setOneShot(false);

        initStateView = v.findViewById(R.id.init_state);
        endStateView = v.findViewById(R.id.end_state);
        // Hidden until the goal is reached; the runnable then shows it in place of the animation.
        endStateView.setVisibility(View.GONE);

        return v;
    }

    @Override
    protected void startListening() {

        final int sampleRate = 44100;   // 샘플링 주파수 44.1KHz(CD급 음질)
        final int channelConfig = AudioFormat.CHANNEL_IN_MONO;    // 모노 채널 설정.
        final int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        // Returns a size in bytes for these settings, which is reused both as the short-buffer
        // length and as the recorder's buffer size.
        final int bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        audioBuffer = new short[bufferSize];
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelConfig, audioFormat, bufferSize);

        // Bound to the looper of the thread that calls startListening, so r runs there instead of
        // on the recording thread; r is the only code here that touches the views.
        final Handler handler = new Handler();

        // 소리 크기를 확인해 게이지를 채우는 런너블.
        final Runnable r = new Runnable() {
            @Override
            public void run() {
                // Each post that finds the last amplitude at or above soundThreshold adds one
                // count; quiet reads and posts arriving after isDismissed turns true change
                // nothing.
                if (!isDismissed && soundThreshold <= amplitude) {
                    // Gauge steps fire when the count equals a multiple of dismissGoalCount / 18
                    // in integer division. With Normal's goal of 100 the step is 5, so counts 5,
                    // 10 … 90 set the bar from 0.111 to 0.667, and other counts leave it as it is.
                    // Hard gives a step of 11, and the goal of 50 a step of 2.
                    dismissCount++;

                    // 처음으로 알람이 해제될 낌새가 보이면 초기 상태 뷰를 안보이게 하고, 애니메이션 뷰를 보이게 한다.
                    if (initStateView.getVisibility() == View.VISIBLE) {
                        // Only the first loud read takes this branch, since it hides initStateView
                        // and nothing here shows it again.
                        initStateView.setVisibility(View.GONE);
                        animView.setVisibility(View.VISIBLE);
                        AnimationDrawable animDrawable = (AnimationDrawable) animView.getDrawable();
                        animDrawable.start();
                    }

                    // Count가 쌓일수록 게이지를 채워서 보여준다.
                    if (dismissCount == dismissGoalCount / 18)
                        gauge.setGaugeBar(0.11111111f);
                    else if (dismissCount == (dismissGoalCount / 18) * 2)
                        gauge.setGaugeBar(0.1388889f);
                    else if (dismissCount == (dismissGoalCount / 18) * 3)
                        gauge.setGaugeBar(0.16666667f);
                    else if (dismissCount == (dismissGoalCount / 18) * 4)
                        gauge.setGaugeBar(0.19444445f);
                    else if (dismissCount == (dismissGoalCount / 18) * 5)
                        gauge.setGaugeBar(0.22222222f);
                    else if (dismissCount == (dismissGoalCount / 18) * 6)
                        gauge.setGaugeBar(0.25f);
                    else if (dismissCount == (dismissGoalCount / 18) * 7)
                        gauge.setGaugeBar(0.2777778f);
                    else if (dismissCount == (dismissGoalCount / 18) * 8)
                        gauge.setGaugeBar(0.30555555f);
                    else if (dismissCount == (dismissGoalCount / 18) * 9)
                        gauge.setGaugeBar(0.33333334f);
                    else if (dismissCount == (dismissGoalCount / 18) * 10)
                        gauge.setGaugeBar(0.3611111f);
                    else if (dismissCount == (dismissGoalCount / 18) * 11)
                        gauge.setGaugeBar(0.3888889f);
                    else if (dismissCount == (dismissGoalCount / 18) * 12)
                        gauge.setGaugeBar(0.41666666f);
                    else if (dismissCount == (dismissGoalCount / 18) * 13)
                        gauge.setGaugeBar(0.44444445f);
                    else if (dismissCount == (dismissGoalCount / 18) * 14)
                        gauge.setGaugeBar(0.5555556f);
                    else if (dismissCount == (dismissGoalCount / 18) * 15)
                        gauge.setGaugeBar(0.5833333f);
                    else if (dismissCount == (dismissGoalCount / 18) * 16)
                        gauge.setGaugeBar(0.6111111f);
                    else if (dismissCount == (dismissGoalCount / 18) * 17)
                        gauge.setGaugeBar(0.6388889f);
                    else if (dismissCount == (dismissGoalCount / 18) * 18)
                        gauge.setGaugeBar(0.6666667f);

                    // 충분히 소리를 질러서 알람이 해제된 경우.
                    if (dismissCount >= dismissGoalCount) {
                        // At the goal the bar jumps to full, e.g. from 0.667 at count 90 to 1.0 at
                        // count 100 for Normal.
                        gauge.setGaugeBar(1.0f);
                        dismissAlarm();
                        // Elapsed time from startTimeMillis to this dismissal is reported as the
                        // dismiss duration.
                        long dismissTimeMillisec = System.currentTimeMillis() - startTimeMillis;
                        StatisticsManager.getInstance().sendAlarmDismissEvent(dismissTimeMillisec);

                        // 애니메이션 멈춤.
                        AnimationDrawable animDrawable = (AnimationDrawable) animView.getDrawable();
                        animDrawable.stop();
                        animView.setVisibility(View.GONE);

                        // 알람 해제 종료 상태 뷰를 보여준다.
                        endStateView.setVisibility(View.VISIBLE);

                        // The one-second delay keeps the end-state view on screen before the
                        // overlay is removed and the service stops.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                removeDismissView();
                                stopSelf();
                                onDismissFinished();
                            }
                        }, 1000);

                    }
                }
            }
        };

        // 녹음을 받는 쓰레드.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                // Checks the recorder field, which is assigned just before this thread starts.
                if (audioRecord != null) {
                    audioRecord.startRecording();
                    // Loops, blocking in each read, until isDismissed turns true; the thread then
                    // ends without stopping the recorder, which onDestroy does.
                    while (!isDismissed) {
                        double sum = 0;
                        int readSize = audioRecord.read(audioBuffer, 0, audioBuffer.length);
                        for (int i = 0; i < readSize; i++) {
                            // The int product cannot overflow, since a 16-bit sample squared is at
                            // most 32768², about 1.07e9; the sum accumulates in a double.
                            sum += audioBuffer[i] * audioBuffer[i];
                        }
                        // A zero or negative result, such as an error code, posts nothing, which
                        // also avoids dividing by zero.
                        if (readSize > 0) {
                            double amp = sum / readSize;
                            // Root-mean-square of the read: samples 100, -100, 200, -200 have
                            // squares summing to 100000, a mean of 25000 and an amplitude of 158.
                            amplitude = (int) Math.sqrt(amp);

                            // One post per successful read, so a shout must last for as many loud
                            // reads as dismissGoalCount requires.
                            handler.post(r);
                        }
                    }
                }
            }
        });
        t.start();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Work on application dismiss difficulty.
     */
    @Override
    protected void applyDismissDifficulty() {
        // Hard needs 200 loud reads, Normal 100, and every other difficulty value 50.
        if (alarmInfo.dismissDifficulty == AlarmInfoDto.AlarmDismissDifficulty.Hard)
            dismissGoalCount = 200;
        else if (alarmInfo.dismissDifficulty == AlarmInfoDto.AlarmDismissDifficulty.Normal)
            dismissGoalCount = 100;
        else
            dismissGoalCount = 50;
    }

    /**
     * Release audio record instance.
     */
    @Override
    public void onDestroy() {
        if (audioRecord != null) {
            // Capture is stopped before release frees the recorder, and both happen before
            // super.onDestroy.
            audioRecord.stop();
            audioRecord.release();
        }

        super.onDestroy();
    }
}
