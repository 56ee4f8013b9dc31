/*
 * Runs the full-screen alarm screens, which share a view model, a stop receiver and an ongoing
 * notification. onCreate wakes the screen and shows the window over the lock screen. It then
 * registers stateReceiver and passes the loaded AlarmEntity to the subclass through onAlarmLoaded.
 * When a controller broadcasts ACTION_STATE_STOPPED, the subclass gets onAlarmStateStopped and the
 * activity finishes; onDestroy then cancels notification 1001 and unregisters the receiver. The
 * companion picks which screen to launch for an alarm's dismiss type, and showNotification wraps
 * that same intent so tapping the notification reopens the screen.
 */
package com.syrorel.shakeit.presentation.alarm

import android.Manifest
import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.shakeit.common.presentation.BaseBindingActivity
import c.f.a.q.k.d
import com.syrorel.shakeit.R
import com.syrorel.shakeit.backend.db.model.AlarmDismissType
import com.syrorel.shakeit.backend.db.model.AlarmEntity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.Calendar

abstract class BaseAlarmActivity<T : ViewDataBinding> : BaseBindingActivity<T>(){

    /**
     * The alarm id comes from the EXTRA_ID extra that createAlarmIntent puts on the intent; if the
     * extra is missing, the view model gets -1.
     */
    val viewModel: AlarmViewModel by viewModel { parametersOf(intent.getIntExtra("EXTRA_ID", -1)) }

    // 알람이 종료됐을 때 호출할 stopService랑 함께 보내줄 broadcast
    val stateReceiver = object : BroadcastReceiver(){
        // Only ACTION_STATE_STOPPED is acted on; a null intent or any other action falls through
        // the when and does nothing.
        override fun onReceive(context: Context?, intent: Intent?) {
            when(intent?.action){
                "ACTION_STATE_STOPPED" -> {
                    onAlarmStateStopped()
                    finish()
                }
            }
        }
    }

    companion object{



        /**
         * Being lazy in the companion, the draw happens once on first access, and later Random
         * alarms in the same process reuse that type, including the intent rebuilt each time
         * showNotification runs.
         */
        val randomDismissType: AlarmDismissType by lazy{

            // Math.random() is in [0,1), so value is in [0,7) and the modulo leaves it unchanged;
            // the thresholds 2 and 4 cut that range into widths 2, 2 and 3, e.g. 1.3 gives Shake,
            // 3.9 gives Touch and 5.2 gives OneTouch.
            val value = (Math.random() * 7) % 7
            when{
                value < 2 -> AlarmDismissType.Shake
                value < 4 -> AlarmDismissType.Touch
                else -> AlarmDismissType.OneTouch
            }
        }

        // 알람이 울릴 때 노티 표시
        fun notifyAlarm(parent: BaseAlarmActivity<*>, alarm: AlarmEntity){

            parent.showNotification(alarm)
        }

        // 끄기 방식에 따라 Activity Intent 생성
        fun createAlarmIntent(context: Context, alarm: AlarmEntity): Intent{



            // The inner when resolves Random to a concrete type first, and the outer when maps
            // that type to an activity; any type not listed, including a OneTouch draw, falls to
            // OneTouchAlarmActivity.
            val intent = when(when(alarm.dismissType){
                AlarmDismissType.Random -> randomDismissType
                // 흔들기 -> 2/7, 터치 2/7, 원터치 3/7
                else -> alarm.dismissType
            }){
                AlarmDismissType.Shake -> Intent(context, ShakeAlarmActivity::class.java).apply{ putExtra("EXTRA_ID", alarm.id) }
                AlarmDismissType.Shout -> {

                    // The permission is checked each time the intent is built, not when the alarm
                    // was saved, so granting or revoking it later changes which screen opens.
                    if(ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {

                        Intent(context, ShoutAlarmActivity::class.java).apply { putExtra("EXTRA_ID", alarm.id) }
                    }else{

                        // 보이스 끄기 권한 없을 때 원터치로 대체

                        OneTouchAlarmActivity.createIntent(context, alarm.id)
                    }
                }
                AlarmDismissType.Touch -> Intent(context, TouchAlarmActivity::class.java).apply{ putExtra("EXTRA_ID", alarm.id) }
                else -> OneTouchAlarmActivity.createIntent(context, alarm.id)
            }

            // NEW_TASK is needed to start an activity from a Context that is not an Activity,
            // which callers of this factory may pass.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            return intent
        }
    }

    // 자식 Activity의 종료 시 호출
    abstract fun onAlarmStateStopped()


    // 알람 데이터가 로드됐을 때 호출
    abstract fun onAlarmLoaded(alarm: AlarmEntity)


    fun showNotification(alarm: AlarmEntity){

        d0.a.a.f("Displaying alarm notification for alarm instance: ${alarm.id}")

        // The title falls back to the app name when empty. Ongoing with no auto-cancel keeps the
        // notification up until onDestroy cancels it. Request code 1001 with FLAG_UPDATE_CURRENT
        // means a repeat call replaces the extras of the existing pending intent rather than
        // creating a new one.
        val notification =
                NotificationCompat.Builder(this, "CHANNEL_ALARM_FIRE")
                        .setContentTitle(if(alarm.title.isEmpty()) resources.getString(R.string.app_name) else alarm.title)
                        .setContentText(alarm.getDateString(this, Calendar.getInstance().get(Calendar.DAY_OF_WEEK)))
                        .setColor(q.a.b.a.b.I(resources, R.color.greenish_teal, null))
                        .setSmallIcon(R.drawable.noti_alarm)
                        .setOngoing(true)
                        .setAutoCancel(false)
                        .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                        .setWhen(0)
                        .setCategory(NotificationCompat.CATEGORY_ALARM)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setLocalOnly(true)
                        .setContentIntent(
                                PendingIntent.getActivity(
                                        this,
                                        1001,
                                        createAlarmIntent(this, alarm),
                                        PendingIntent.FLAG_UPDATE_CURRENT
                                )
                        )


        getSystemService(Context.NOTIFICATION_SERVICE).also { manager ->

            manager as NotificationManager

            // Id 1001 is fixed, so a repeat post from onStop replaces the shown notification
            // instead of adding another, and onDestroy cancels this same id.
            manager.notify(1001, notification.build())
        }

        return
    }

    @SuppressLint("InlinedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout flags let content draw behind the status bar, which is then made transparent
        // from Lollipop on.
        window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        window.apply{
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                statusBarColor = Color.TRANSPARENT
            }


            // These window flags are added on every API level; the version checks below also use
            // setTurnScreenOn, setShowWhenLocked and requestDismissKeyguard on O and O_MR1 and
            // above.
            addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)

            addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)






            // On O and above, this first request is made only while the keyguard is actually
            // locked; the block further down requests dismissal again without that check.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                (getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).let { keyguardManager ->

                    if(keyguardManager.isKeyguardLocked){

                        keyguardManager.requestDismissKeyguard(this@BaseAlarmActivity, null)
                    }
                }
            }

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1){

                setTurnScreenOn(true)
            }else{

                addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
            }

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1){

                setShowWhenLocked(true)
            }else{

                addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
            }

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                (getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?)?.let { keyguardManager ->

                    keyguardManager.requestDismissKeyguard(this@BaseAlarmActivity, null)
                }
            }else{

                addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
            }
        }

        // Controllers end the alarm by broadcasting ACTION_STATE_STOPPED, so the receiver must
        // stay registered for the activity's lifetime; onDestroy unregisters it.
        registerReceiver(stateReceiver, IntentFilter("ACTION_STATE_STOPPED"))

        // The Observer hands each AlarmEntity emitted by viewModel.alarm to the subclass's
        // onAlarmLoaded.
        d.z0(viewModel.alarm, this, Observer<AlarmEntity> {

            onAlarmLoaded(it)
        })

        return
    }

    /**
     * Back presses are swallowed by not calling super, so the alarm screen cannot be closed with
     * the back key.
     */
    override fun onBackPressed() {

        return
    }

    override fun onDestroy() {

        // 알람 종료 전 들어왔다 죽으면 노티 지우기

        try {

            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancel(1001)

            // Any exception from cancelling or unregistering is caught and ignored, so
            // super.onDestroy below still runs.
            unregisterReceiver(stateReceiver)
        }catch (e: Exception){

        }

        super.onDestroy()
    }


    // 오버레이 느낌으로 띄우기
    override fun overridePendingTransition(enterAnim: Int, exitAnim: Int) {
        // Whatever animations a caller asks for, zero is passed, so screens switch with no
        // transition.
        super.overridePendingTransition(0,0)
    }

    override fun onStop() {

        // If the screen is hidden without finishing and the alarm cannot draw an overlay, the
        // notification is posted again so the user can tap back in; when no alarm has loaded yet,
        // the value is null and nothing is posted.
        if(!isFinishing){

            viewModel.alarm.value?.let{
                if (!it.canDrawOverlay(this)){

                    showNotification(it)
                }
            }
        }

        super.onStop()
    }
}
