// Stand-in for the fennera ad SDK's interstitial skip countdown (core.sdk.dialog.SkipTimerTask), which the tree lacks: each second of the video ad
// it counts down on the skip label, then offers to skip.
package core.sdk.dialog;

import android.view.View;

import com.fennera.sdk.InterstitialDialog;

public class SkipTimerTask implements Runnable {
    private static final int SKIP_AFTER_SECONDS = 5;

    private final InterstitialDialog dialog;

    public SkipTimerTask(InterstitialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog.skipView == null || !dialog.isShowing()) {
            return;
        }
        dialog.skipCountdown++;
        dialog.skipView.setVisibility(View.VISIBLE);
        if (dialog.skipCountdown < SKIP_AFTER_SECONDS) {
            dialog.skipView.setText(" " + (SKIP_AFTER_SECONDS - dialog.skipCountdown) + " ");
            dialog.handler.postDelayed(this, 1000);
        } else {
            dialog.skipView.setText(" Skip ");
        }
    }
}
