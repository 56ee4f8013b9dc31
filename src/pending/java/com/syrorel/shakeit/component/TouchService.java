/*
 * Runs a touch-count alarm dismissal as a service. createView inflates the gauge, animation and
 * state views, and bindClickListener puts one click listener on contentView. Each click moves
 * touchCount toward a targetCount that initTargetCount picks by difficulty. Reaching the target
 * stops ringing, reports the elapsed time and shows the end state; one second later it releases
 * the wake lock, stops the service and calls finishDismiss. checkOverlayPermission decides whether
 * the dismissal runs here or goes to TouchActivity. The listener reads fields that createView
 * sets, so the view must exist before any click.
 */
package com.syrorel.shakeit.component;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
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

public class TouchService extends BaseDismissService {

    /**
     * Stays null until createView runs, so no click may be handled before then.
     */
    private DismissGauge gaugeView = null;
    private ImageView animView;
    /**
     * initStateView shows until the first touch, animView and colaView show while touching, and
     * endStateView shows only once the target is reached.
     */
    private View initStateView, endStateView, colaView;

    /**
     * Sits on the whole content view, so a touch anywhere counts. touchCount, targetCount,
     * isDismissed and startTime are inherited state shared with the base class.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicks do nothing once isDismissed is set.
            if (!isDismissed) {
                touchCount++;

                // Only the first touch finds the initial view visible, so the switch to the
                // animated state and the animation start happen once.
                if (initStateView.getVisibility() == View.VISIBLE) {
                    initStateView.setVisibility(View.GONE);
                    animView.setVisibility(View.VISIBLE);
                    colaView.setVisibility(View.VISIBLE);
                    ((AnimationDrawable)animView.getDrawable()).start();
                }

                // Advance the gauge in 18 steps towards the target count
                if (touchCount == targetCount / 18) { gaugeView.setGaugeBar(1.0f / 9.0f); }
                else if (touchCount == targetCount / 18 * 2) { gaugeView.setGaugeBar(5.0f / 36.0f); }
                else if (touchCount == targetCount / 18 * 3) { gaugeView.setGaugeBar(1.0f / 6.0f); }
                else if (touchCount == targetCount / 18 * 4) { gaugeView.setGaugeBar(7.0f / 36.0f); }
                else if (touchCount == targetCount / 18 * 5) { gaugeView.setGaugeBar(2.0f / 9.0f); }
                else if (touchCount == targetCount / 18 * 6) { gaugeView.setGaugeBar(1.0f / 4.0f); }
                else if (touchCount == targetCount / 18 * 7) { gaugeView.setGaugeBar(5.0f / 18.0f); }
                else if (touchCount == targetCount / 18 * 8) { gaugeView.setGaugeBar(11.0f / 36.0f); }
                else if (touchCount == targetCount / 18 * 9) { gaugeView.setGaugeBar(1.0f / 3.0f); }
                else if (touchCount == targetCount / 18 * 10) { gaugeView.setGaugeBar(13.0f / 36.0f); }
                else if (touchCount == targetCount / 18 * 11) { gaugeView.setGaugeBar(7.0f / 18.0f); }
                else if (touchCount == targetCount / 18 * 12) { gaugeView.setGaugeBar(5.0f / 12.0f); }
                else if (touchCount == targetCount / 18 * 13) { gaugeView.setGaugeBar(4.0f / 9.0f); }
                else if (touchCount == targetCount / 18 * 14) { gaugeView.setGaugeBar(5.0f / 9.0f); }
                else if (touchCount == targetCount / 18 * 15) { gaugeView.setGaugeBar(7.0f / 12.0f); }
                else if (touchCount == targetCount / 18 * 16) { gaugeView.setGaugeBar(11.0f / 18.0f); }
                else if (touchCount == targetCount / 18 * 17) { gaugeView.setGaugeBar(23.0f / 36.0f); }
                else if (touchCount == targetCount / 18 * 18) { gaugeView.setGaugeBar(2.0f / 3.0f); }

                // Gauge steps fire on exact touch counts at multiples of targetCount / 18, using
                // integer division, and reach 2/3 at the eighteenth step; the last third fills
                // only here. With targetCount 50 the step is 2, so the gauge reaches 2/3 at 36
                // touches and 1.0 at 50. With 100 the step is 5 (2/3 at 90), and with 200 it is 11
                // (2/3 at 198).
                if (touchCount >= targetCount) {
                    gaugeView.setGaugeBar(1.0f);

                    stopRinging();

                    // startTime is inherited; the difference in milliseconds is the value the
                    // dismiss event reports.
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    StatisticsManager.getInstance().sendAlarmDismissEvent(elapsedTime);

                    ((AnimationDrawable)animView.getDrawable()).stop();
                    // The looping animation is stopped before its view is hidden, so it does not
                    // keep running off screen.
                    animView.setVisibility(View.GONE);
                    colaView.setVisibility(View.GONE);

                    endStateView.setVisibility(View.VISIBLE);

                    // new Handler() binds to the looper of the thread handling the click, the main
                    // thread, so the delayed steps run there. The one-second delay keeps the end
                    // state on screen before the wake lock is released, the service stops and
                    // finishDismiss runs, in that order.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            releaseWakeLock();

                            stopSelf();

                            finishDismiss();
                        }
                    }, 1000);
                }
            }
        }
    };

    /**
     * Packs every alarm setting into named extras on an explicit intent for this service; the same
     * key strings must be used wherever these extras are read.
     */
    public static Intent newIntent(Context context, int id, boolean isActive, String dayOfWeek,
                                   int hour, int min, boolean isRing, boolean isVibe,
                                   String phoneNumber, int dismissType, int dismissDifficulty,
                                   String ringTone, int ringToneVolume, String title, boolean isHomeButtonDisabled) {
        Intent intent = new Intent(context, TouchService.class);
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
        intent.putExtra("EXTRA_NAME_HOME_BUTTON_DISABLED", isHomeButtonDisabled);

        return intent;
    }

    // Fall back to the activity when no overlay can be drawn or the home button stays enabled
    @Override
    protected void checkOverlayPermission() {
        // Settings.canDrawOverlays exists only from API 23, so older versions skip it and check
        // only the home-button flag. The dismissal stays in this service's overlay only when
        // drawing is allowed and isHomeButtonDisabled is true; every other case goes to
        // TouchActivity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                launchTouchActivity();
            } else {
                if (!alarmInfo.isHomeButtonDisabled)
                    launchTouchActivity();
            }
        } else {
            if (!alarmInfo.isHomeButtonDisabled)
                launchTouchActivity();
        }
    }

    @Override
    protected void launchTouchActivity() {
        // The activity is built from the alarmInfo this service holds.
        Intent i = TouchActivity.createIntentFromDto(this, alarmInfo);
        // Starting an activity from a service context needs FLAG_ACTIVITY_NEW_TASK; the service
        // then stops because the activity handles the dismissal.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        stopSelf();
    }

    @Override
    protected View createView(WindowManager windowManager, LayoutInflater layoutInflater) {
        // Inflated without a parent because the view is placed by the window manager, not added to
        // a view group; the windowManager parameter is not used here.
        View view = layoutInflater.inflate(R.layout.activity_touch, null);

        gaugeView = (DismissGauge) view.findViewById(R.id.activity_touch_gauge_bar);
        gaugeView.setType(AlarmInfoDto.AlarmDismissType.Touch);
        gaugeView.setTitle(alarmInfo.title);

        animView = (ImageView) view.findViewById(R.id.anim_view);
        AnimationDrawable anim = (AnimationDrawable) animView.getDrawable();
        // Looping is needed because the animation runs from the first touch until the listener
        // stops it at the target.
        anim.setOneShot(false);

        initStateView = view.findViewById(R.id.init_state);

        endStateView = view.findViewById(R.id.end_state);
        // Stays hidden until the click listener reaches the target.
        endStateView.setVisibility(View.GONE);

        colaView = view.findViewById(R.id.cola);

        return view;
    }

    @Override
    protected void bindClickListener() {
        // contentView is inherited. The listener reads the fields createView set, so this relies
        // on createView having already run.
        contentView.setOnClickListener(clickListener);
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
    public IBinder onBind(Intent intent) {
        // Binding is rejected with UnsupportedOperationException; the service works only when
        // started.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    protected void initTargetCount() {
        // Hard needs 200 touches, Normal 100, and any other value, including null, needs 50. The
        // listener's gauge steps come from this count, so it must be set before clicks arrive.
        if (alarmInfo.dismissDifficulty == AlarmInfoDto.AlarmDismissDifficulty.Hard) {
            targetCount = 200;
        } else if (alarmInfo.dismissDifficulty == AlarmInfoDto.AlarmDismissDifficulty.Normal) {
            targetCount = 100;
        } else {
            targetCount = 50;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
