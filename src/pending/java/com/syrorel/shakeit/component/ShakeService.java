/*
 * Dismisses a ringing alarm when the user shakes the device, as a service built on
 * BaseDismissService. When the home button is not disabled, or overlays cannot be drawn, it hands
 * the alarm to ShakeActivity and stops; otherwise the overlay comes from createView and the
 * accelerometer is attached in registerSensor. onSensorChanged counts shakes into the inherited
 * shakeCount against the targetCount set by applyDismissDifficulty and moves the gauge in steps.
 * At the target it reports the elapsed time, shows the end state, and one second later releases
 * the alarm and stops itself.
 */
package com.syrorel.shakeit.component;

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

import com.syrorel.shakeit.R;
import com.syrorel.shakeit.common.dto.AlarmInfoDto;
import com.syrorel.shakeit.model.datamanager.StatisticsManager;
import com.syrorel.shakeit.ui.DismissGauge;

public class ShakeService extends BaseDismissService implements SensorEventListener {

    private SensorManager sensorManager;
    private Sensor accelerometer;
    /**
     * Starts at zero, so the first accelerometer event always passes the 100 ms sampling check.
     */
    private long lastSampleTime;
    /**
     * Previous values start at zero, so the first sample is measured against a zero vector; a
     * device at rest reads about 9.8 in total, a squared change near 96, which stays under the 400
     * threshold.
     */
    private float curX, curY, curZ, prevX, prevY, prevZ;
    private DismissGauge dismissGauge = null;
    private ImageView animView;
    private View endState;
    private View initState;


    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused, so the service can only be started.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * Packs each alarm field under its own extra key; start below instead puts the whole
     * AlarmInfoDto under the single key alarm_info, so a reader must use the key of the path that
     * built the intent.
     */
    public static Intent createIntent(
            Context context,
            int id, boolean isActive, String dayOfWeek,
            int hour, int min,
            boolean isRing, boolean isVibe,
            String phoneNumber, int dismissType,
            int dismissDifficulty, String ringTone, int ringToneVolume,
            String title,
            boolean isHomeButtonDisabled) {

        Intent i = new Intent(context, ShakeService.class);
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
        i.putExtra("EXTRA_NAME_HOME_BUTTON_DISABLED",isHomeButtonDisabled);

        return i;
    }

    public static void start(Context context, AlarmInfoDto alarmInfoDto){
        // The service is started from the application context, with the alarm DTO as one extra.
        Context appContext = context.getApplicationContext();
        Intent intent = new Intent(appContext, ShakeService.class);
        intent.putExtra("alarm_info", alarmInfoDto);
        appContext.startService(intent);
    }

    @Override
    protected void checkOverlayAndLaunch() {
        // The overlay is only used when it can be drawn and the home button is disabled
        if((Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this)) || !alarmInfo.isHomeButtonDisabled) {
            launchShakeActivity();
        }
    }

    @Override
    protected void launchShakeActivity() {
        Intent i = ShakeActivity.createIntentFromAlarm(this, alarmInfo);

        // Starting an activity from a service context needs a new task.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        // The service stops itself once ShakeActivity has the alarm.
        stopSelf();
    }

    @Override
    protected View createView(WindowManager wm, LayoutInflater inflater) {
        // Inflated with no parent; the caller receives the detached view.
        View v = inflater.inflate(R.layout.activity_shake, null);


        dismissGauge = (DismissGauge) v.findViewById(R.id.activity_shake_gauge_bar);
        dismissGauge.setType(AlarmInfoDto.AlarmDismissType.Shake);
        dismissGauge.setTitle(alarmInfo.title);
        animView = (ImageView) v.findViewById(R.id.anim_view);
        ((AnimationDrawable)animView.getDrawable()).setOneShot(false);

        initState = v.findViewById(R.id.init_state);
        endState = v.findViewById(R.id.end_state);

        endState.setVisibility(View.GONE);

        return v;
    }

    @Override
    protected void registerSensor() {
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        // With no accelerometer nothing is registered, so shakes are never counted.
        if (accelerometer != null)
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // sensorManager is null if registerSensor never ran, and unregistering is then skipped.
        if(sensorManager != null)
            sensorManager.unregisterListener(this);

        super.onDestroy();
    }

    @Override
    protected void applyDismissDifficulty() {
        // Hard needs 120 shakes and Normal 90; any other difficulty falls through to 60.
        if(alarmInfo.dismissDifficulty == AlarmInfoDto.AlarmDismissDifficulty.Hard)
            targetCount = 120;
        else if(alarmInfo.dismissDifficulty == AlarmInfoDto.AlarmDismissDifficulty.Normal)
            targetCount = 90;
        else
            targetCount = 60;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The listener stays registered until onDestroy, so this finished check is what stops
        // counting after dismissal.
        if (!finished && event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            long currentTime = System.currentTimeMillis();

            // At most one sample per 100 ms is used, so Hard's 120 shakes take about 12 seconds at
            // least.
            if ((currentTime - lastSampleTime) > 100) {
                lastSampleTime = currentTime;
                curX = event.values[SensorManager.DATA_X];
                curY = event.values[SensorManager.DATA_Y];
                curZ = event.values[SensorManager.DATA_Z];

                // A large squared change between samples counts as one shake
                if (((prevX - curX) * (prevX - curX) + (prevY - curY) * (prevY - curY) + (prevZ - curZ) * (prevZ - curZ)) > 400) {
                    ++shakeCount;
                    // Only the first counted shake swaps the start view for the looping animation,
                    // since initState is gone afterwards.
                    if(initState.getVisibility() == View.VISIBLE) {
                        initState.setVisibility(View.GONE);
                        animView.setVisibility(View.VISIBLE);
                        ((AnimationDrawable)animView.getDrawable()).start();
                    }

                    // The step is targetCount/18 in integer division. Hard 120 gives 6, so the
                    // gauge rises at 6, 12 and so on up to 108 shakes. Normal 90 gives 5 and
                    // reaches 0.667 at 90, the same shake that fills the gauge below. Easy 60
                    // gives 3, with the last step at 54. Between steps the gauge keeps its last
                    // value.
                    if(shakeCount == (targetCount/18))
                        dismissGauge.setGaugeBar(0.11111111f);
                    else if (shakeCount == (targetCount/18)*2)
                        dismissGauge.setGaugeBar(0.1388889f);
                    else if (shakeCount == (targetCount/18)*3)
                        dismissGauge.setGaugeBar(0.16666667f);
                    else if (shakeCount == (targetCount/18)*4)
                        dismissGauge.setGaugeBar(0.19444445f);
                    else if (shakeCount == (targetCount/18)*5)
                        dismissGauge.setGaugeBar(0.22222222f);
                    else if (shakeCount == (targetCount/18)*6)
                        dismissGauge.setGaugeBar(0.25f);
                    else if (shakeCount == (targetCount/18)*7)
                        dismissGauge.setGaugeBar(0.2777778f);
                    else if (shakeCount == (targetCount/18)*8)
                        dismissGauge.setGaugeBar(0.30555555f);
                    else if (shakeCount == (targetCount/18)*9)
                        dismissGauge.setGaugeBar(0.33333334f);
                    else if (shakeCount == (targetCount/18)*10)
                        dismissGauge.setGaugeBar(0.3611111f);
                    else if (shakeCount == (targetCount/18)*11)
                        dismissGauge.setGaugeBar(0.3888889f);
                    else if (shakeCount == (targetCount/18)*12)
                        dismissGauge.setGaugeBar(0.41666666f);
                    else if (shakeCount == (targetCount/18)*13)
                        dismissGauge.setGaugeBar(0.44444445f);
                    else if (shakeCount == (targetCount/18)*14)
                        dismissGauge.setGaugeBar(0.5555556f);
                    else if (shakeCount == (targetCount/18)*15)
                        dismissGauge.setGaugeBar(0.5833333f);
                    else if (shakeCount == (targetCount/18)*16)
                        dismissGauge.setGaugeBar(0.6111111f);
                    else if (shakeCount == (targetCount/18)*17)
                        dismissGauge.setGaugeBar(0.6388889f);
                    else if (shakeCount == (targetCount/18)*18)
                        dismissGauge.setGaugeBar(0.66666667f);


                    // Reaching the target fills the gauge and runs onGaugeFull before reporting
                    // the time since the inherited startTime.
                    if (shakeCount >= targetCount) {
                        dismissGauge.setGaugeBar(1.0f);

                        onGaugeFull();
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        StatisticsManager.getInstance().sendAlarmDismissEvent(elapsedTime);
                        ((AnimationDrawable)animView.getDrawable()).stop();
                        animView.setVisibility(View.GONE);
                        endState.setVisibility(View.VISIBLE);

                        // The handler is bound to the thread running this callback; the one second
                        // delay keeps the end state visible before the alarm is released and the
                        // service stops.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                releaseAlarm();
                                stopSelf();
                                onServiceDismissed();
                            }
                        }, 1000);
                    }

                }
                // prev is updated on every sampled event, counted or not, so each comparison is
                // between consecutive samples at least 100 ms apart.
                prevX = event.values[SensorManager.DATA_X];
                prevY = event.values[SensorManager.DATA_Y];
                prevZ = event.values[SensorManager.DATA_Z];
            }
        }
    }
}
