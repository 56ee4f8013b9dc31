/*
 * Overlay service that dismisses an alarm by shaking, working like ShakeActivity but with its own
 * inherited counters dismissProgress and dismissTarget. createContentView inflates the shake
 * layout and keeps the view references, and applyDifficulty sets the target. startDetection then
 * registers for accelerometer readings, and onDestroy unregisters them. Readings are sampled at
 * most once every 100 ms, are counted when the movement value passes 400, and drive the gauge.
 * Reaching the target shows the end state, and one second later the overlay is removed and the
 * service stops itself.
 */
package com.syrorel.shakeit.frontend.dismiss;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import common.util.math.helper.MotionMath;
import app.alarm.ui.dismiss.base.BaseDismissService;

import com.syrorel.shakeit.R;
import com.syrorel.shakeit.backend.db.model.AlarmInfo;

public class ShakeService extends BaseDismissService implements SensorEventListener {
    public SensorManager sensorManager;
    /**
     * Set in createContentView; onSensorChanged uses the views without null checks, so readings
     * must not arrive before that call.
     */
    public DismissGauge gaugeBar = null;
    public ImageView animView;
    /**
     * Last sampled axis values, starting at 0.
     */
    public float lastX, lastY, lastZ;
    public long lastSampleTime;
    public View initState;
    public View endState;

    public static Intent createIntent(Context context, int intExtra) {
        Intent intent = new Intent(context, ShakeService.class);
        intent.putExtra("EXTRA_NAME_ID", intExtra);
        return intent;
    }

    @Override
    public View createContentView(WindowManager windowManager, LayoutInflater layoutInflater, String name) {
        View view = layoutInflater.inflate(R.layout.activity_shake, null, false);
        gaugeBar = (DismissGauge) view.findViewById(R.id.activity_shake_gauge_bar);

        gaugeBar.setType(AlarmInfo.AlarmDismissType.Shake);
        gaugeBar.setTitle(name);

        animView = (ImageView) view.findViewById(R.id.anim_view);
        AnimationDrawable animation = (AnimationDrawable) animView.getDrawable();
        // The frames repeat until completion stops them.
        animation.setOneShot(false);

        initState = view.findViewById(R.id.init_state);
        endState = view.findViewById(R.id.end_state);
        endState.setVisibility(View.GONE);

        initTutorialToast(view.findViewById(R.id.tutorialToast));

        return view;
    }

    @Override
    public void startDetection() {
        // The service is fetched here rather than at creation, so onDestroy may find it null if
        // detection never started.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        if (null == sensorManager) {
            // There is no fallback here: a missing service or sensor throws to whoever called
            // startDetection.
            throw new IllegalStateException();
        }

        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        if (null == accelerometer) {
            throw new IllegalStateException();
        }

        // Registered without a Handler, so readings arrive on the main thread, where the views can
        // be changed.
        sensorManager.registerListener(ShakeService.this, accelerometer, SensorManager.SENSOR_DELAY_GAME);

    }

    @Override
    public boolean shouldBlockHomeButton(AlarmInfo alarmInfo) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && !Settings.canDrawOverlays(this)) {
            // Without the overlay grant on API 23 and later, the home button is never blocked,
            // whatever the alarm says.
            return false;
        }

        return alarmInfo.isHomeButtonDisabled;
    }

    @Override
    public void applyDifficulty(AlarmInfo alarmInfo) {
        // Hard needs 120 counts, Normal needs 90, and every other value, including null, needs 60.
        // At no more than 10 samples per second, these take at least 12, 9 and 6 seconds.
        if (alarmInfo.dismissDifficulty == AlarmInfo.AlarmDismissDifficulty.Hard) {
            dismissTarget = 120;
        } else if (alarmInfo.dismissDifficulty == AlarmInfo.AlarmDismissDifficulty.Normal) {
            dismissTarget = 90;
        } else {
            dismissTarget = 60;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onDestroy() {

        if (null != sensorManager) {
            // Stops readings once the service is ending; the null check covers a service destroyed
            // before startDetection ran.
            sensorManager.unregisterListener(this);
        }

        super.onDestroy();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Ignore events once dismissal is done
        if (isDismissDone) {
            return;
        }

        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            long curTime = System.currentTimeMillis();
            // only allow one update every 100ms.
            if ((curTime - lastSampleTime) > 100) {

                // The window restarts on every sampled reading, whether or not it is counted.
                lastSampleTime = curTime;
                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];

                // The first call takes the y values plus the squared x change, and its result
                // feeds the second call with the z values; only that final value is tested against
                // 400.
                float speed = MotionMath.a(lastY, y, lastY - y, (lastX - x) * (lastX - x));
                speed = MotionMath.a(lastZ, z, lastZ - z, speed);

                if (speed > 400) {
                    // One count per sample, so the count can rise by at most 10 per second.
                    ++dismissProgress;

                    if (View.VISIBLE == initState.getVisibility()) {
                        initState.setVisibility(View.GONE);
                        animView.setVisibility(View.VISIBLE);
                        AnimationDrawable frameAnimation = (AnimationDrawable) animView.getDrawable();
                        frameAnimation.start();
                    }

                    // Worked example: Hard gives 120/18 = 6, so the gauge moves at 6, 12, and so
                    // on up to 108. Easy gives a step of 3, with the last step at 54 and the jump
                    // to full at 60.
                    if (dismissProgress == (dismissTarget /18)) {
                        gaugeBar.setGaugeBar(0.11111111111f);
                    } else if (dismissProgress == ((dismissTarget /18) * 2)) {
                        gaugeBar.setGaugeBar(0.1388888888f);
                    } else if (dismissProgress == ((dismissTarget /18) * 3)) {
                        gaugeBar.setGaugeBar(0.1666666666f);
                    } else if (dismissProgress == ((dismissTarget /18) * 4)) {
                        gaugeBar.setGaugeBar(0.1944444444f);
                    } else if (dismissProgress == ((dismissTarget /18) * 5)) {
                        gaugeBar.setGaugeBar(0.2222222222f);
                    } else if (dismissProgress == ((dismissTarget /18) * 6)) {
                        gaugeBar.setGaugeBar(0.25f);
                    } else if (dismissProgress == ((dismissTarget /18) * 7)) {
                        gaugeBar.setGaugeBar(0.2777777778f);
                    } else if (dismissProgress == ((dismissTarget /18) * 8)) {
                        gaugeBar.setGaugeBar(0.3055555555f);
                    } else if (dismissProgress == ((dismissTarget /18) * 9)) {
                        gaugeBar.setGaugeBar(0.3333333333f);
                    } else if (dismissProgress == ((dismissTarget /18) * 10)) {
                        gaugeBar.setGaugeBar(0.3611111111f);
                    } else if (dismissProgress == ((dismissTarget /18) * 11)) {
                        gaugeBar.setGaugeBar(0.3888888889f);
                    } else if (dismissProgress == ((dismissTarget /18) * 12)) {
                        gaugeBar.setGaugeBar(0.4166666666f);
                    } else if (dismissProgress == ((dismissTarget /18) * 13)) {
                        gaugeBar.setGaugeBar(0.4444444445f);
                    } else if (dismissProgress == ((dismissTarget /18) * 14)) {
                        gaugeBar.setGaugeBar(0.5555555556f);
                    } else if (dismissProgress == ((dismissTarget /18) * 15)) {
                        gaugeBar.setGaugeBar(0.5833333333f);
                    } else if (dismissProgress == ((dismissTarget /18) * 16)) {
                        gaugeBar.setGaugeBar(0.6111111111f);
                    } else if (dismissProgress == ((dismissTarget /18) * 17)) {
                        gaugeBar.setGaugeBar(0.6388888889f);
                    } else if (dismissProgress == ((dismissTarget /18) * 18)) {
                        // With Hard, the bar sits at two thirds from 108 until the target of 120
                        // fills it. With Normal, the 18th step is 90 itself, and the block below
                        // replaces it at once.
                        gaugeBar.setGaugeBar(1f / 1.5f);
                    }

                    if (dismissProgress >= dismissTarget) {
                        gaugeBar.setGaugeBar(1f);
                        // The full bar and the end state are set right away, and the delayed task
                        // leaves them on screen for one second before the overlay goes away.
                        finishDismiss();
                        AnimationDrawable frameAnimation = (AnimationDrawable) animView.getDrawable();
                        frameAnimation.stop();
                        animView.setVisibility(View.GONE);
                        endState.setVisibility(View.VISIBLE);
                        Handler delayHandler = new Handler();
                        delayHandler.postDelayed(() -> {
                            removeDismissView();
                            // The overlay view is removed first, then stopSelf ends the service,
                            // and the resulting onDestroy unregisters the sensor.
                            stopSelf();
                        }, 1000);
                    }
                }
                // Stored only for sampled readings, so each comparison spans at least 100 ms.
                lastX = event.values[0];
                lastY = event.values[1];
                lastZ = event.values[2];
            }
        }
    }
}
