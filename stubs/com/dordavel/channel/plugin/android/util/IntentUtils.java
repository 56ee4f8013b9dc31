// Stand-in for the channel chat plugin's screen starter (com.dordavel.channel.plugin.android.util.IntentUtils), which the tree lacks: it builds the
// intent of the next plugin screen and starts it with the transition asked for.
package com.dordavel.channel.plugin.android.util;

import android.app.Activity;
import android.content.Intent;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.enumerate.Transition;

public final class IntentUtils {
    private IntentUtils() {}

    public static IntentBuilder setNextActivity(Activity activity, Class<? extends Activity> next) {
        return new IntentBuilder(activity, new Intent(activity, next));
    }

    public static final class IntentBuilder {
        private final Activity activity;
        private final Intent intent;
        private Transition transition = Transition.SLIDE_FROM_RIGHT;

        public IntentBuilder(Activity activity, Intent intent) {
            this.activity = activity;
            this.intent = intent;
        }

        public IntentBuilder putExtra(String key, String value) {
            intent.putExtra(key, value);
            return this;
        }

        public IntentBuilder putExtra(String key, Boolean value) {
            intent.putExtra(key, value);
            return this;
        }

        public IntentBuilder putExtra(String key, int value) {
            intent.putExtra(key, value);
            return this;
        }

        public IntentBuilder setTransition(Transition transition) {
            this.transition = transition;
            return this;
        }

        public Intent getIntent() {
            return intent;
        }

        public void startActivity() {
            activity.startActivity(intent);
            animate();
        }

        public void startActivityForResult(int requestCode) {
            activity.startActivityForResult(intent, requestCode);
            animate();
        }

        private void animate() {
            switch (transition) {
                case NONE:
                    activity.overridePendingTransition(R.anim.ch_plugin_idle, R.anim.ch_plugin_idle);
                    break;
                case SLIDE_FROM_BOTTOM:
                    activity.overridePendingTransition(R.anim.ch_plugin_slide_in_bottom, R.anim.ch_plugin_idle);
                    break;
                default:
                    activity.overridePendingTransition(R.anim.ch_plugin_slide_in_right, R.anim.ch_plugin_idle);
                    break;
            }
        }
    }
}
