/*
 * Counts accelerometer shakes and ends the alarm once the count reaches a target set by
 * difficulty. The constructor sets up the gauge, the tutorial animation and the state views, and
 * may load an ad; counting starts only after startSensor registers the listener. Each counted jolt
 * raises the gauge, and the first one swaps the intro view for the shake animation. At the target,
 * stopAlarm(true) unregisters the sensor and shows the end state. One second later it sends the
 * stop command and the ACTION_STATE_STOPPED broadcast that closes the activity.
 */
package com.syrorel.shakeit.presentation.alarm

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.shakeit.common.presentation.snooze.SnoozeHelper
import com.syrorel.shakeit.R
import com.syrorel.shakeit.backend.db.model.AlarmDismissDifficulty
import com.syrorel.shakeit.backend.db.model.AlarmDismissType
import com.syrorel.shakeit.backend.db.model.AlarmEntity
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class ShakeAlarmController(context: Context, val alarm: AlarmEntity, val view: View): BaseAlarmController(context), SensorEventListener{
    private var shakeCount = 0
    private var lastShakeTime = 0L
    private var lastX = 0F
    private var lastY = 0F
    private var lastZ = 0F
    /**
     * Hard needs 120 counted shakes, Middle 90 and Easy 60. At most one count is made per 100 ms
     * sample, so Easy takes at least six seconds of shaking.
     */
    private val maxShakes = when(alarm.dismissDifficulty){

        AlarmDismissDifficulty.Hard -> 120
        AlarmDismissDifficulty.Middle -> 90
        AlarmDismissDifficulty.Easy -> 60
    }
    private val sensorManager: SensorManager by lazy{

        context.getSystemService("sensor") as SensorManager
    }
    private val accelerometer: Sensor? by lazy { sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) }
    private var tutorialAnimation: Animation? = null



    init{
        view.findViewById<DismissGauge>(R.id.gaugeView).setType(AlarmDismissType.Shake)

        view.findViewById<DismissGauge>(R.id.gaugeView).setTitle(alarm.title)

        view.findViewById<ConstraintLayout>(R.id.tutorialToast).let {

            tutorialAnimation = AnimationUtils.loadAnimation(context,R.anim.fade_in_out_reverse)

            it.startAnimation(tutorialAnimation)
        }

        view.findViewById<View>(R.id.initStateView).visibility = View.VISIBLE
        view.findViewById<View>(R.id.endStateView).visibility = View.GONE


        if(!(context is Activity) || !alarm.canDrawOverlay(context)){

            // 광고 로드

            loadAd(view.findViewById<RelativeLayout>(R.id.adSpaceTop),view.findViewById<RelativeLayout>(R.id.adSpace))
        }
    }

    @SuppressLint("CheckResult")
    override fun stopAlarm(success: Boolean) {

        d0.a.a.a("stop")

        SnoozeHelper.clearSnoozeCond(context)

        // Unregistering before the timer means no more shakes are counted during the one-second
        // delay.
        sensorManager.unregisterListener(this)

        resetViews()

        // 1초 후 알람 종료 명령과 종료 broadcast 전송

        Completable.timer(1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe({

            AlarmService.sendStopCommand(context, alarm.id, success)
            // BaseAlarmActivity's stateReceiver receives this, calls onAlarmStateStopped and
            // finishes the activity.
            context.sendBroadcast(Intent("ACTION_STATE_STOPPED"))
        }, {

            d0.a.a.h(it)
        })

        // Completing the signal at once ends the loadAd stream without waiting for the timer.
        disposeSignal.onComplete()
    }

    /**
     * Switches from the intro and shake views to the end state and drops the tutorial animation;
     * the cast requires animView's drawable to be an AnimationDrawable.
     */
    fun resetViews(){

        view.findViewById<ImageView>(R.id.animView).visibility = View.GONE
        ((view.findViewById<ImageView>(R.id.animView).drawable) as AnimationDrawable).stop()
        view.findViewById<ConstraintLayout>(R.id.tutorialToast).clearAnimation()
        tutorialAnimation?.cancel()
        tutorialAnimation = null
        view.findViewById<View>(R.id.initStateView).visibility = View.GONE
        view.findViewById<View>(R.id.endStateView).visibility = View.VISIBLE
        view.findViewById<ConstraintLayout>(R.id.tutorialToast).visibility = View.GONE
    }

    /**
     * Nothing in this controller calls this, so its owner must call it for counting to begin;
     * stopAlarm and stopSensor unregister the listener.
     */
    fun startSensor(){

        d0.a.a.a("start")

        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME)
    }

    fun stopSensor(){

        sensorManager.unregisterListener(this)
    }




    override fun onSensorChanged(event: SensorEvent?) {

        event?.let {
            if (it.sensor.type != Sensor.TYPE_ACCELEROMETER) {
                return
            }

            val curTime = System.currentTimeMillis()

            // Readings within 100 ms of the last sampled one are dropped entirely, and lastX/Y/Z
            // are updated only on sampled readings, so each comparison spans at least 100 ms.
            if (curTime - lastShakeTime > 100) {
                lastShakeTime = curTime


                val x = it.values[0]
                val y = it.values[1]
                val z = it.values[2]

                // 이전 값과의 차이 제곱합
                val speed = (lastX - x) * (lastX - x) + (lastY - y) * (lastY - y) + (lastZ - z) * (lastZ - z)

                // Comparing the squared sum with 20*20 avoids a square root. From (0, 9.8, 0) to
                // (15, 9.8, 15) gives 225 + 0 + 225 = 450 > 400, so one shake is counted. The
                // first reading is compared with zeros, so a resting device reading about 9.8 on
                // one axis gives about 96 and is not counted.
                if (speed > 20 * 20) {

                    shakeCount++

                    if (view.findViewById<View>(R.id.initStateView).visibility == View.VISIBLE) {

                        // 클릭 없이 USER 흔들기 모션 시작하면 안내 애니메이션 종료
                        view.findViewById<View>(R.id.initStateView).visibility = View.GONE
                        view.findViewById<ImageView>(R.id.animView).visibility = View.VISIBLE
                        ((view.findViewById<ImageView>(R.id.animView).drawable) as AnimationDrawable).start()
                    }

                    // The gauge receives the fraction done; 30 counts out of Easy's 60 gives 0.5.
                    view.findViewById<DismissGauge>(R.id.gaugeView).setGaugeBar(shakeCount.toFloat() / maxShakes)

                    // This is the only stopAlarm(true) call; ad interactions in the base class
                    // call stopAlarm(false).
                    if (shakeCount >= maxShakes) {

                        stopAlarm(true)
                    }
                }

                lastX = it.values[0]
                lastY = it.values[1]
                lastZ = it.values[2]
            }

        }


    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        return
    }
}
