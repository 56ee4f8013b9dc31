/*
 * Shows a window that turns the screen on and can appear over the lock screen, then closes itself
 * after a delay. onCreate posts a ScreenOnStartedEvent to RxBus and subscribes to that same event,
 * so an older instance still open finishes when a newer one starts. onCreate schedules a 2- or
 * 5-second finish, and every onResume adds waitAndFinish. Each timer and subscription is bound to
 * DESTROY through bindUntilEvent, so none of them outlives the activity.
 */
package com.syrorel.shakeit.frontend.screenon;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import b.u.ka;

import com.alarm.app.data.bus.BusEvent;
import com.alarm.app.data.bus.RxBus;
import com.alarm.app.ui.BaseActivity;
import com.alarm.app.ui.event.ScreenOnStartedEvent;
import com.alarm.app.util.DebugLog;

import com.trello.rxlifecycle3.android.ActivityEvent;

import d.a.d.j;

import java.util.concurrent.TimeUnit;

public class ScreenOnActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, ScreenOnActivity.class);
    }

    /**
     * onCreate reads fromAlarmFired: when true it dismisses the keyguard and cuts the auto-finish
     * from 5 to 2 seconds.
     */
    public static Intent createAlarmIntent(Context context, boolean fromAlarmFired) {
        Intent intent = new Intent(context, ScreenOnActivity.class);
        intent.putExtra("EXTRA_FOR_ALARM_FIRE", fromAlarmFired);
        return intent;
    }

    /**
     * Waits the given number of seconds on b_2.a(), delivers on d.a.a.a.b_2.a(), then finishes.
     * The error callback also finishes, so a failing timer does not leave the window up.
     */
    @SuppressLint("CheckResult")
    public final void scheduleFinish(int seconds) {
        d.a.a_2.a(seconds, TimeUnit.SECONDS, d.a.i.b_2.a())
                .a(d.a.a.a.b_2.a())
                .a(bindUntilEvent(ActivityEvent.DESTROY))
                .a(() -> {
                    // This check skips a second finish when another path has already closed the
                    // activity.
                    if (isFinishing()) return;
                    finish();
                }, e -> {
                    e.printStackTrace();
                    if (isFinishing()) return;
                    finish();
                });
    }

    @SuppressLint("CheckResult")
    public final void waitAndFinish() {
        DebugLog.trace();
        // Passes two sources as an array to d.a.a_2.a: the ka.i chain joined with a 2-second
        // timer, and a plain 5-second timer. Finishing happens in the first callback, and an error
        // also finishes.
        d.a.a_2.a(new d.a.b_2[]{
                ka.i(getApplicationContext()).a(d.a.a_2.a(2L, TimeUnit.SECONDS, d.a.i.b_2.a())).b(d.a.i.b_2.a()),
                d.a.a_2.a(5L, TimeUnit.SECONDS, d.a.i.b_2.a())})
                .b(d.a.i.b_2.a())
                .a(d.a.a.a.b_2.a())
                .a(bindUntilEvent(ActivityEvent.DESTROY))
                .a(() -> {
                    DebugLog.trace();
                    if (isFinishing()) return;
                    finish();
                }, e -> {
                    e.printStackTrace();
                    if (isFinishing()) return;
                    finish();
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugLog.trace();
        RxBus.getInstance().subject.onNext(new ScreenOnStartedEvent());
        Window w = getWindow();
        // Without a window no flags can be set, so the activity only waits through waitAndFinish
        // and skips the event subscription.
        if (w == null) {
            waitAndFinish();
            return;
        }
        // setStatusBarColor needs API 21 and takes effect only with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
        if (Build.VERSION.SDK_INT >= 21) {
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(ka.a(this, android.R.color.transparent, null));
        }
        // From API 27 these activity methods stand in for the deprecated show-when-locked and
        // turn-screen-on window flags in the else branch.
        if (Build.VERSION.SDK_INT >= 27) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
            w.addFlags(16844267);
        } else {
            //noinspection deprecation
            w.addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
					| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
					| WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
					| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
        // For example, createAlarmIntent(ctx, true) dismisses the keyguard and closes after 2
        // seconds, while createIntent or a false extra closes after 5.
        if (getIntent().getBooleanExtra("EXTRA_FOR_ALARM_FIRE", false)) {
            if (Build.VERSION.SDK_INT >= 26) {
                KeyguardManager manager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
                if (manager != null) {
                    // The null callback means the outcome of the dismiss request is not observed.
                    manager.requestDismissKeyguard(this, null);
                }
            } else {
                //noinspection deprecation
                w.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
            }
            scheduleFinish(2);
        } else {
            // On API 27 and later these flags are added even though setShowWhenLocked and
            // setTurnScreenOn already ran above.
            if (Build.VERSION.SDK_INT >= 27) {
                w.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
						| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
            }
            scheduleFinish(5);
        }
        //새 화면이 뜨면 이전 화면은 종료
        RxBus.getInstance()
                .subject.a((j<BusEvent>) rxEvent -> rxEvent instanceof ScreenOnStartedEvent)
                .b(d.a.i.b_2.a())
                .a(d.a.a.a.b_2.a())
                .a(bindUntilEvent(ActivityEvent.DESTROY))
                .a(i -> finish(), e -> {
                    // An error in the event stream also closes the activity unless it is already
                    // finishing.
                    e.printStackTrace();
                    if (isFinishing()) return;
                    finish();
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, the first one included, starts another waitAndFinish, so several finish
        // timers can be pending at once. The isFinishing checks stop repeated finish calls.
        waitAndFinish();
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        //전환 애니메이션 없애기
        super.overridePendingTransition(0, 0);
    }
}
