/*
 * Activity that dismisses an alarm once the phone has been shaken enough times. onCreate looks up
 * the accelerometer and, if none is found, redirects to OneTouchActivity with the same name extra.
 * onResume and onPause register and unregister the listener, so readings arrive only while the
 * screen is in front. A reading is used only if it comes more than 100 ms after the last one used;
 * when the movement value passes 400, the inherited dismissCount rises and the gauge widens at
 * fixed fractions of dismissGoal. Reaching dismissGoal fills the gauge, shows the end state and
 * finishes the activity one second later.
 */
package com.syrorel.shakeit.frontend.dismiss;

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

import app.alarm.ui.dismiss.base.BaseDismissActivity;
import common.util.math.helper.MotionMath;

import com.syrorel.shakeit.R;
import com.syrorel.shakeit.backend.db.model.AlarmInfo;

public class ShakeActivity extends BaseDismissActivity implements SensorEventListener {
    public Sensor accelerometer;
    public SensorManager sensorManager;
    public DismissGauge gaugeBar = null;
    /**
     * Axis values from the last sampled reading; they start at 0, so the first sample is measured
     * against zero.
     */
    public float lastX, lastY, lastZ;
    /**
     * Time in ms of the last sampled reading; it starts at 0, so the first event always passes the
     * 100 ms check.
     */
    public long lastSampleTime;
    public ImageView animView;
    public View initState;
    public View endState;

    public static Intent createIntent(Context context, int intExtra) {
        Intent intent = new Intent(context, ShakeActivity.class);
        intent.putExtra("EXTRA_NAME_ID", intExtra);
        return intent;
    }

    @Override
    public void setupContentView(String name) {
        setContentView(R.layout.activity_shake);
        gaugeBar = (DismissGauge) findViewById(R.id.activity_shake_gauge_bar);

        gaugeBar.setType(AlarmInfo.AlarmDismissType.Shake);
        gaugeBar.setTitle(name);

        animView = (ImageView) findViewById(R.id.anim_view);
        AnimationDrawable animation = (AnimationDrawable) animView.getDrawable();
        // Makes the frame animation repeat until it is stopped on completion.
        animation.setOneShot(false);

        initState = findViewById(R.id.init_state);
        endState = findViewById(R.id.end_state);
        // Hidden until the goal is reached.
        endState.setVisibility(View.GONE);

        setupTutorialToast((View) findViewById(R.id.tutorialToast));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both lookups throw into the same catch, so a missing service and a missing sensor take
        // one fallback path.
        try {
            sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

            if (null == sensorManager) {
                throw new IllegalStateException();
            }

            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

            if (null == accelerometer) {
                throw new IllegalStateException();
            }

        } catch (Exception e) {
            e.printStackTrace();
            // No accelerometer: fall back to one-touch dismissal
            isRedirecting = true;
            // The name extra is passed on under the same key, with -1 if this intent carried none.
            startActivity(OneTouchActivity.createIntent(ShakeActivity.this, getIntent().getIntExtra("EXTRA_NAME_ID", -1)));
            // Closes this screen so that only the one-touch screen remains.
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (null != sensorManager) {
            // The null check covers a failed lookup in onCreate.
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped on the fallback path, where accelerometer stays null and the activity is already
        // finishing.
        if (null != accelerometer) {
            // SENSOR_DELAY_GAME delivers readings faster than the 100 ms sampling below, so that
            // check drops most of them.
            sensorManager.registerListener(ShakeActivity.this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Ignore events until the views are set up or once dismissed
        if (null == initState || null == gaugeBar || null == animView || null == endState || isDismissed) {
            return;
        }

        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            long curTime = System.currentTimeMillis();
            // only allow one update every 100ms.
            if ((curTime - lastSampleTime) > 100) {

                // Updated before the threshold test, so even weak readings restart the 100 ms
                // window.
                lastSampleTime = curTime;
                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];

                // The x change goes in squared, and the result of this call is passed into the
                // second call together with the z values; only that final value is compared with
                // 400.
                float speed = MotionMath.a(lastY, y, lastY - y, (lastX - x) * (lastX - x));
                speed = MotionMath.a(lastZ, z, lastZ - z, speed);

                // Each passing sample adds exactly one, and at most one sample passes per 100 ms,
                // so a goal of 90 takes at least 9 seconds of shaking.
                if (speed > 400) {
                    ++dismissCount;

                    // Only the first counted shake switches the view, because initState is gone
                    // afterwards.
                    if (View.VISIBLE == initState.getVisibility()) {
                        initState.setVisibility(View.GONE);
                        animView.setVisibility(View.VISIBLE);
                        AnimationDrawable frameAnimation = (AnimationDrawable) animView.getDrawable();
                        frameAnimation.start();
                    }

                    // Steps fall every dismissGoal/18 counts, using integer division. For a goal
                    // of 90 the step is 5, so the bar changes at 5, 10, and so on up to 90. For 60
                    // the step is 3 and the last step is at 54. A goal under 18 gives a step of 0,
                    // which the count never equals after incrementing, so no step fires.
                    if (dismissCount == (dismissGoal/18)) {
                        gaugeBar.setGaugeBar(0.11111111111f);
                    } else if (dismissCount == ((dismissGoal/18) * 2)) {
                        gaugeBar.setGaugeBar(0.1388888888f);
                    } else if (dismissCount == ((dismissGoal/18) * 3)) {
                        gaugeBar.setGaugeBar(0.1666666666f);
                    } else if (dismissCount == ((dismissGoal/18) * 4)) {
                        gaugeBar.setGaugeBar(0.1944444444f);
                    } else if (dismissCount == ((dismissGoal/18) * 5)) {
                        gaugeBar.setGaugeBar(0.2222222222f);
                    } else if (dismissCount == ((dismissGoal/18) * 6)) {
                        gaugeBar.setGaugeBar(0.25f);
                    } else if (dismissCount == ((dismissGoal/18) * 7)) {
                        gaugeBar.setGaugeBar(0.2777777778f);
                    } else if (dismissCount == ((dismissGoal/18) * 8)) {
                        gaugeBar.setGaugeBar(0.3055555555f);
                    } else if (dismissCount == ((dismissGoal/18) * 9)) {
                        gaugeBar.setGaugeBar(0.3333333333f);
                    } else if (dismissCount == ((dismissGoal/18) * 10)) {
                        gaugeBar.setGaugeBar(0.3611111111f);
                    } else if (dismissCount == ((dismissGoal/18) * 11)) {
                        gaugeBar.setGaugeBar(0.3888888889f);
                    } else if (dismissCount == ((dismissGoal/18) * 12)) {
                        gaugeBar.setGaugeBar(0.4166666666f);
                    } else if (dismissCount == ((dismissGoal/18) * 13)) {
                        gaugeBar.setGaugeBar(0.4444444445f);
                    } else if (dismissCount == ((dismissGoal/18) * 14)) {
                        gaugeBar.setGaugeBar(0.5555555556f);
                    } else if (dismissCount == ((dismissGoal/18) * 15)) {
                        gaugeBar.setGaugeBar(0.5833333333f);
                    } else if (dismissCount == ((dismissGoal/18) * 16)) {
                        gaugeBar.setGaugeBar(0.6111111111f);
                    } else if (dismissCount == ((dismissGoal/18) * 17)) {
                        gaugeBar.setGaugeBar(0.6388888889f);
                    } else if (dismissCount == ((dismissGoal/18) * 18)) {
                        // The 18th step sets two thirds; when that step lands on the goal itself,
                        // as at 90, the check below replaces it with a full bar at once.
                        gaugeBar.setGaugeBar(1f / 1.5f);
                    }

                    // Uses >= rather than ==, so the end is still reached if the count passes the
                    // goal.
                    if (dismissCount >= dismissGoal) {
                        gaugeBar.setGaugeBar(1f);
                        completeDismiss();
                        AnimationDrawable frameAnimation = (AnimationDrawable) animView.getDrawable();
                        frameAnimation.stop();
                        animView.setVisibility(View.GONE);
                        endState.setVisibility(View.VISIBLE);
                        // The Handler binds to the current thread's looper, which is the main
                        // thread because the listener was registered without a handler. finish
                        // therefore runs there after 1000 ms, and the end state stays visible for
                        // a second.
                        Handler delayHandler = new Handler();
                        delayHandler.postDelayed(ShakeActivity.this::finish, 1000);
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
