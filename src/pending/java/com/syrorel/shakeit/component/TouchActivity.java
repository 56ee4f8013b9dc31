/*
 * Shows a touch-to-dismiss alarm screen where every tap on the root layout adds one to
 * dismissCount. onCreate wires the gauge, animation, cola and state views, attaches the listener
 * and then calls startAlarm. The listener swaps the initial view for the animation on the first
 * tap, steps the gauge as the count grows, and once dismissGoalCount is reached it dismisses the
 * alarm, reports the elapsed time, shows the end state and finishes a second later. Intents come
 * either from createIntent, with one extra per field, or from createIntentFromDto, with the whole
 * dto.
 */
package com.syrorel.shakeit.component;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.syrorel.shakeit.R;
import com.syrorel.shakeit.common.dto.AlarmInfoDto;
import com.syrorel.shakeit.model.datamanager.StatisticsManager;
import com.syrorel.shakeit.ui.DismissGauge;

/**
 * 터치 모드 알람 액티비티
 */
public class TouchActivity extends BaseAlarmActivity {
    /**
     * Packs each alarm field into its own extra under the same keys that ShoutService.createIntent
     * uses.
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
        Intent i = new Intent(context, TouchActivity.class);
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

    /**
     * 알람 정보 dto로 인텐트 생성.
     * @param context   application or activity context.
     * @param dto   알람 정보 dto
     * @return  인텐트
     */
    public static Intent createIntentFromDto(Context context, AlarmInfoDto dto) {
        // The whole dto travels as one extra under "alarm_info", unlike createIntent's per-field
        // extras, and the intent carries no flags.
        Context appContext = context.getApplicationContext();
        Intent i = new Intent(appContext, TouchActivity.class);
        i.putExtra("alarm_info", dto);
        return i;
    }

    /**
     * Full-screen tap target; clickListener is attached to it in onCreate.
     */
    private View rootLayout;

    private View initStateView; // 초기 상태 뷰.
    private View endStateView;  // 알람 해제 후 상태 뷰.
    private DismissGauge gauge = null;  // 알람 해제율 표시 게이지.

    private ImageView animView;
    /**
     * Shown together with the animation on the first tap and hidden again on dismissal.
     */
    private View colaView;

    // 화면 터치 리스너.
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // 알람이 해제되지 않은 상태이면
            if (!isDismissed) {
                // Taps after isDismissed turns true are ignored. Gauge steps fire only when the
                // count equals a multiple of dismissGoalCount / 18 in integer division: a goal of
                // 100 gives a step of 5, so taps 5, 10 … 90 set the bar from 0.111 to 0.667, and
                // other taps leave it unchanged.
                dismissCount++;

                // 처음으로 알람이 해제될 낌새가 보이면 초기 상태 뷰를 안보이게 하고, 애니메이션 뷰를 보이게 한다.
                if (initStateView.getVisibility() == View.VISIBLE) {
                    // Runs only on the first tap, because the initial view stays hidden afterward.
                    initStateView.setVisibility(View.GONE);
                    animView.setVisibility(View.VISIBLE);
                    AnimationDrawable animDrawable = (AnimationDrawable) animView.getDrawable();
                    animDrawable.start();

                    colaView.setVisibility(View.VISIBLE);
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

                // 알람이 해제 된경우.
                if (dismissCount >= dismissGoalCount) {
                    // Reaching the goal sets the bar to full, whatever step it last showed.
                    gauge.setGaugeBar(1.0f);
                    dismissAlarm();
                    // Elapsed time from startTimeMillis to this tap is reported as the dismiss
                    // duration.
                    long dismissTimeMillisec = System.currentTimeMillis() - startTimeMillis;
                    StatisticsManager.getInstance().sendAlarmDismissEvent(dismissTimeMillisec);

                    // 애니메이션 멈춤.
                    AnimationDrawable animDrawable = (AnimationDrawable) animView.getDrawable();
                    animDrawable.stop();
                    animView.setVisibility(View.GONE);
                    colaView.setVisibility(View.GONE);

                    // 알람 해제 종료 상태 뷰를 보여준다.
                    endStateView.setVisibility(View.VISIBLE);

                    // Waits one second so the end-state view is visible before the activity
                    // closes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);
                }
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_touch);

        rootLayout = findViewById(R.id.root_layout);

        // 알람 해제를 위한 게이지 바 위젯.
        gauge = (DismissGauge) findViewById(R.id.activity_touch_gauge_bar);
        gauge.setType(AlarmInfoDto.AlarmDismissType.Touch);
        // alarmInfo is read here, so it must be set by the time super.onCreate returns.
        gauge.setTitle(alarmInfo.title);

        // 애니메이션 뷰 드로워블 설정.
        animView = (ImageView) findViewById(R.id.anim_view);
        AnimationDrawable animDrawable = (AnimationDrawable) animView.getDrawable();
        // Looped so the animation cycles until the final tap stops it.
        animDrawable.setOneShot(false);

        initStateView = findViewById(R.id.init_state);
        endStateView = findViewById(R.id.end_state);
        // Kept hidden until the dismiss goal is reached.
        endStateView.setVisibility(View.GONE);

        colaView = findViewById(R.id.cola);

        // Every view the listener uses is looked up before the listener is attached, so no tap can
        // reach a field that is still null.
        rootLayout.setOnClickListener(clickListener);

        // The alarm starts only after the screen is fully wired.
        startAlarm();
    }
}
