/*
 * Activity screen for one-touch dismissal. It shows the gauge in one-touch mode with the alarm
 * name, hides the end-state view, attaches an animation loaded from resources to an image view,
 * and routes taps on the dismiss button to a listener built with this activity. The static helpers
 * let code that holds the activity cancel that animation and reach the end-state view.
 */
package com.syrorel.shakeit.frontend.dismiss;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import app.alarm.ui.dismiss.base.BaseDismissActivity;
import app.alarm.ui.dismiss.base.OneTouchActivityClickListener;

import com.syrorel.shakeit.R;
import com.syrorel.shakeit.backend.db.model.AlarmInfo;

public class OneTouchActivity extends BaseDismissActivity {
    public ImageView animView;
    public View endState;
    public Animation animation;

    /**
     * Built during field initialisation, so the listener holds this activity before onCreate runs.
     */
    public View.OnClickListener dismissClickListener = new OneTouchActivityClickListener(this);

    public static Intent createIntent(Context context, int intExtra) {
        Intent intent = new Intent(context, OneTouchActivity.class);
        // This is the same extra key that ShakeActivity reads when it redirects here.
        intent.putExtra("EXTRA_NAME_ID", intExtra);
        return intent;
    }

    public static void cancelAnimation(OneTouchActivity activity) {
        // Throws if called before setupContentView has loaded the animation.
        activity.animation.cancel();
    }

    public static View getEndState(OneTouchActivity activity) {
        return activity.endState;
    }

    @Override
    public void setupContentView(String name) {
        setContentView(R.layout.activity_onetouch);

        DismissGauge gaugeBar = (DismissGauge) findViewById(R.id.activity_touch_gauge_bar);

        gaugeBar.setType(AlarmInfo.AlarmDismissType.OneTouch);
        gaugeBar.setTitle(name);

        animView = (ImageView) findViewById(R.id.anim_view);
        endState = findViewById(R.id.end_state);
        // Hidden until dismissal ends; the gauge's one-touch mode has already hidden the bar.
        endState.setVisibility(View.GONE);

        findViewById(R.id.dismiss).setOnClickListener(dismissClickListener);


        animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.onetouch);
        // setAnimation attaches the animation to the view rather than starting it with a direct
        // call.
        animView.setAnimation(animation);
    }
}
