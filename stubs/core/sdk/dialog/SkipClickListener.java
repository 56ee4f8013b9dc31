// Stand-in for the fennera ad SDK's interstitial skip button (core.sdk.dialog.SkipClickListener), which the tree lacks: once the countdown is over, a
// tap charges the seconds watched, stops the video and closes the ad.
package core.sdk.dialog;

import android.view.View;

import com.fennera.sdk.InterstitialDialog;
import com.fennera.sdk.Key;

public class SkipClickListener implements View.OnClickListener {
    private final InterstitialDialog dialog;

    public SkipClickListener(InterstitialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.skipCountdown < 5) {
            return;
        }
        if (dialog.videoView != null) {
            dialog.chargeSec = String.valueOf(dialog.videoView.getCurrentPosition() / 1000);
            dialog.videoView.stopPlayback();
        }
        InterstitialDialog.requestAd(dialog, "skip");
        if (dialog.handler != null) {
            dialog.handler.removeCallbacksAndMessages(null);
        }
        if (dialog.adCallback != null) {
            dialog.adCallback.onClickEvent(Key.INTERSTITIAL_KEYCODE.CLOSE);
            dialog.adCallback.onClosed();
        }
        dialog.dismiss();
    }
}
