/*
 * Dismisses a ringing alarm by shaking: accelerometer readings are sampled at most once per 100
 * ms, and each sample that differs enough from the previous one raises the inherited shakeCount.
 * onCreate prepares the gauge, the looping frame animation and the initial and end views before
 * calling setupAlarm. The sensor listener is registered in onResume and removed in onPause, so
 * shakes count only while the screen is in the foreground. The first counted shake swaps the
 * initial view for the animation, the gauge steps up as the count reaches multiples of
 * targetShakes / 18, and reaching targetShakes calls dismissAlarm, reports the elapsed time to
 * StatisticsManager, shows the end view and finishes one second later.
 */
package com.syrorel.shakeit.component;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.syrorel.shakeit.R;
import com.syrorel.shakeit.common.dto.AlarmInfoDto;
import com.syrorel.shakeit.model.datamanager.StatisticsManager;
import com.syrorel.shakeit.ui.DismissGauge;

/**
 * 알람 해제 액티비티
 * - 해제조건 : 쉐이크
 */

public class ShakeActivity extends BaseAlarmActivity implements SensorEventListener{
    private SensorManager sensorManager;
    private Sensor accelerometer;

    private DismissGauge dismissGauge = null;

    private ImageView animView;

    /**
     * Last sampled reading, starting at zero, so the first sample is compared against the origin;
     * a device at rest reads about gravity alone, roughly 9.8 squared or 96, well below the 400
     * threshold.
     */
    private float previousX;
    private float previousY;
    private float previousZ;
    /**
     * Time of the last sample, counted or not; it gates the 100 ms sampling interval.
     */
    private long lastShakeTime;

    private float currentX;
    private float currentY;
    private float currentZ;

    /**
     * initState stays visible until the first counted shake; endState is hidden in onCreate and
     * shown only on dismissal.
     */
    private View initState;
    private View endState;

    /**
     * Puts each alarm property in its own extra, unlike createIntentFromAlarm, which carries one
     * AlarmInfoDto under alarm_info and builds the intent from the application context.
     */
    public static Intent createIntent(Context context, int id, boolean isActive,
                                      String dayOfWeek, int hour, int min,
                                      boolean isRing, boolean isVibe, String phoneNumber,
                                      int dismissType, int dismissDifficulty, String ringTone, int ringToneVolume,
                                      String title, boolean homeButtonDisabled) {
        Intent intent = new Intent(context, ShakeActivity.class);
        intent.putExtra("EXTRA_NAME_ID", id);
        intent.putExtra("EXTRA_NAME_IS_ACTIVE", isActive);
        intent.putExtra("EXTRA_NAME_DAY_OF_WEEK", dayOfWeek);
        intent.putExtra("EXTRA_NAME_HOUR", hour);
        intent.putExtra("EXTRA_NAME_MIN", min);
        intent.putExtra("EXTRA_NAME_IS_RING", isRing);
        intent.putExtra("EXTRA_NAME_IS_VIBE", isVibe);
        intent.putExtra("EXTRA_NAME_PHONE_NUMBER", phoneNumber);
        intent.putExtra("EXTRA_NAME_DISMISS_TYPE", dismissType);
        intent.putExtra("EXTRA_NAME_DISMISS_DIFFICULTY", dismissDifficulty);
        intent.putExtra("EXTRA_NAME_RING_TONE", ringTone);
        intent.putExtra("EXTRA_NAME_RING_TONE_VOLUME", ringToneVolume);
        intent.putExtra("EXTRA_NAME_TITLE", title);
        intent.putExtra("EXTRA_NAME_HOME_BUTTON_DISABLED", homeButtonDisabled);
        return intent;
    }

    public static Intent createIntentFromAlarm(Context context, AlarmInfoDto alarmInfo) {
        Intent intent = new Intent(context.getApplicationContext(), ShakeActivity.class);
        intent.putExtra("alarm_info", alarmInfo);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shake);

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        dismissGauge = (DismissGauge)findViewById(R.id.activity_shake_gauge_bar);
        dismissGauge.setType(AlarmInfoDto.AlarmDismissType.Shake);
        // alarmInfo is inherited and must be non-null by now, since its title is read.
        dismissGauge.setTitle(alarmInfo.title);

        animView = (ImageView) findViewById(R.id.anim_view);
        // The layout's drawable must be an AnimationDrawable or this cast fails; looping is turned
        // on here, but playback starts only on the first counted shake.
        final AnimationDrawable frameAnimationUp = (AnimationDrawable) animView.getDrawable();
        frameAnimationUp.setOneShot(false);

        initState = findViewById(R.id.init_state);
        endState = findViewById(R.id.end_state);
        endState.setVisibility(View.GONE);

        // Note : 알람 켜기
        setupAlarm();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On a device without an accelerometer nothing is registered, so shaking never advances
        // the count there.
        if (accelerometer != null) {
            // SENSOR_DELAY_GAME delivers events faster than the 100 ms window in onSensorChanged,
            // which drops the surplus.
            sensorManager.registerListener(this, accelerometer, sensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering on pause stops counting while the screen is hidden.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onAccuracyChanged(Sensor event, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (isDismissed) {
            return;
        }

        if(sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER){
            long currentTime = System.currentTimeMillis();

            // Samples within 100 ms of the last one are dropped entirely, including the update of
            // the previous reading below, so each comparison spans at least 100 ms.
            if((currentTime - lastShakeTime) > 100){

                lastShakeTime = currentTime;
                currentX = sensorEvent.values[0];
                currentY = sensorEvent.values[1];
                currentZ = sensorEvent.values[2];

                // A squared distance above 400 means a change of more than 20 m/s². From (0, 0,
                // 9.8) to (16, 0, -4) gives 256 + 0 + 190.44 = 446.44, which counts; to (12, 0,
                // -5) gives 144 + 219.04 = 363.04, which does not.
                if(((previousX - currentX)*(previousX -currentX) + (previousY - currentY)*(previousY - currentY) +
                        (previousZ - currentZ)*(previousZ - currentZ)) > 400){
                    shakeCount++;

                    // Only the first counted shake finds initState visible, so the swap and
                    // animation start happen once.
                    if (initState.getVisibility() == View.VISIBLE) {
                        initState.setVisibility(View.GONE);
                        animView.setVisibility(View.VISIBLE);
                        final AnimationDrawable frameAnimationUp = (AnimationDrawable) animView.getDrawable();
                        frameAnimationUp.start();
                    }

                    // Each rung fires only when the count exactly equals k * (targetShakes / 18)
                    // with integer division, at most one rung per shake. With targetShakes 36 the
                    // step is 2: count 2 gives 1/9, count 4 gives 5/36, and so on up to count 36
                    // giving 2/3 just before the check below sets 1. Rungs rise by 1/36 each
                    // except the 14th, which goes from 4/9 to 5/9. Below 18 the step is 0, no
                    // positive count matches, and the gauge jumps straight to 1 at the target.
                    if(shakeCount == targetShakes/18){
                        dismissGauge.setGaugeBar((1f/9f));
                    }
                    else if(shakeCount == ((targetShakes/18)*2)){
                        dismissGauge.setGaugeBar((5f/36f));
                    }
                    else if(shakeCount == ((targetShakes/18)*3)){
                        dismissGauge.setGaugeBar((1f/6f));
                    }
                    else if(shakeCount == ((targetShakes/18)*4)){
                        dismissGauge.setGaugeBar((7f/36f));

                    }
                    else if(shakeCount == ((targetShakes/18)*5)){
                        dismissGauge.setGaugeBar((2f/9f));

                    }
                    else if(shakeCount == ((targetShakes/18)*6)){
                        dismissGauge.setGaugeBar((1f/4f));
                    }
                    else if(shakeCount == ((targetShakes/18)*7)){
                        dismissGauge.setGaugeBar((5f/18f));
                    }
                    else if(shakeCount == ((targetShakes/18)*8)){
                        dismissGauge.setGaugeBar((11f/36f));
                    }
                    else if(shakeCount == ((targetShakes/18)*9)){
                        dismissGauge.setGaugeBar((1f/3f));
                    }
                    else if(shakeCount == ((targetShakes/18)*10)){
                        dismissGauge.setGaugeBar((13f/36f));
                    }
                    else if(shakeCount == ((targetShakes/18)*11)){
                        dismissGauge.setGaugeBar((7f/18f));
                    }
                    else if(shakeCount == ((targetShakes/18)*12)){
                        dismissGauge.setGaugeBar((5f/12f));
                    }
                    else if(shakeCount == ((targetShakes/18)*13)){
                        dismissGauge.setGaugeBar((4f/9f));
                    }
                    else if(shakeCount == ((targetShakes/18)*14)){
                        dismissGauge.setGaugeBar((5f/9f));
                    }
                    else if(shakeCount == ((targetShakes/18)*15)){
                        dismissGauge.setGaugeBar((7f/12f));
                    }
                    else if(shakeCount == ((targetShakes/18)*16)){
                        dismissGauge.setGaugeBar((11f/18f));
                    }
                    else if(shakeCount == ((targetShakes/18)*17)){
                        dismissGauge.setGaugeBar((23f/36f));
                    }
                    else if(shakeCount == ((targetShakes/18)*18)){
                        dismissGauge.setGaugeBar((2f/3f));
                    }

                    // The comparison is >= rather than equality. With a remainder, such as
                    // targetShakes 40 (step 2, last rung at count 36), the gauge holds at 2/3
                    // through counts 37 to 39 and fills at 40.
                    if(shakeCount >= targetShakes){
                        dismissGauge.setGaugeBar((1f));

                        dismissAlarm();

                        // Elapsed milliseconds, measured with System.currentTimeMillis against the
                        // inherited startTime.
                        long duration = (System.currentTimeMillis() - startTime);
                        StatisticsManager.getInstance().sendAlarmDismissEvent(duration);

                        // The animation is stopped and hidden before endState is shown, so the two
                        // never overlap.
                        final AnimationDrawable frameAnimationUp = (AnimationDrawable) animView.getDrawable();
                        frameAnimationUp.stop();
                        animView.setVisibility(View.GONE);

                        endState.setVisibility(View.VISIBLE);

                        // The Handler posts to the thread delivering sensor events, which is the
                        // main thread for a listener registered without one, and finishes after
                        // 1000 ms so the end view stays up for a second.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);
                    }
                }

                // The previous reading is updated on every sample, counted or not, so the next
                // comparison is always against the latest sample.
                previousX = sensorEvent.values[0];
                previousY = sensorEvent.values[1];
                previousZ = sensorEvent.values[2];
            }
        }
    }
}
