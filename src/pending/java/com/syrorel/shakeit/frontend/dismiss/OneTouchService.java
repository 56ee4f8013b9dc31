/*
 * Overlay-window version of one-touch dismissal. createContentView inflates the same layout as
 * OneTouchActivity, sets the gauge to one-touch mode with the alarm name, and keeps references to
 * the animation view, the end state and the dismiss button. The tap listener is attached only in
 * startDetection, so createContentView must run first, and taps before detection starts do
 * nothing. The home button can be blocked only when the overlay permission is held on Android 6.0
 * and later.
 */
package com.syrorel.shakeit.frontend.dismiss;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import app.alarm.ui.dismiss.base.BaseDismissService;
import app.alarm.ui.dismiss.base.OneTouchServiceClickListener;

import com.syrorel.shakeit.R;
import com.syrorel.shakeit.backend.db.model.AlarmInfo;

public class OneTouchService extends BaseDismissService {
    public ImageView animView;
    public View endState;
    public View dismissButton;
    public Animation animation;

    public View.OnClickListener clickListener = new OneTouchServiceClickListener(this);

    public static Intent createIntent(Context context, int intExtra) {
        Intent intent = new Intent(context, OneTouchService.class);
        intent.putExtra("EXTRA_NAME_ID", intExtra);
        return intent;
    }

    public static void cancelAnimation(OneTouchService service) {
        service.animation.cancel();
    }

    public static View getEndState(OneTouchService service) {
        return service.endState;
    }

    @Override
    public View createContentView(WindowManager windowManager, LayoutInflater layoutInflater, String name) {
        // Inflating with no parent means the root's layout_ attributes are not applied; the
        // returned view is left for the caller to place in a window.
        View view = layoutInflater.inflate(R.layout.activity_onetouch, null, false);

        DismissGauge gaugeBar = (DismissGauge) view.findViewById(R.id.activity_touch_gauge_bar);

        gaugeBar.setType(AlarmInfo.AlarmDismissType.OneTouch);
        gaugeBar.setTitle(name);

        animView = (ImageView) view.findViewById(R.id.anim_view);
        endState = view.findViewById(R.id.end_state);
        endState.setVisibility(View.GONE);

        // Made visible explicitly here, unlike in the activity.
        animView.setVisibility(View.VISIBLE);

        dismissButton = view.findViewById(R.id.dismiss);

        animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.onetouch);
        animView.setAnimation(animation);

        return view;
    }

    @Override
    public void startDetection() {
        // Depends on dismissButton being set in createContentView; if called earlier, this line
        // throws a NullPointerException.
        dismissButton.setOnClickListener(clickListener);
    }

    @Override
    public boolean shouldBlockHomeButton(AlarmInfo alarmInfo) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && !Settings.canDrawOverlays(this)) {
            return false;
        }

        return alarmInfo.isHomeButtonDisabled;
    }

    @Override
    public void applyDifficulty(AlarmInfo alarmInfo) {

    }
}
