/*
 * A timer task that reports one page of a popup activity back through its ResultReceiver. On each
 * run it first checks whether the activity is finishing or destroyed, and if so it cancels and
 * clears the activity's videoRestartTimer. Otherwise, when the current position modulo the
 * creative count equals this task's page, it sends result code 1004 with action 4000 and that
 * page's ad id.
 */
package ad.banner;

import android.os.Bundle;
import android.os.ResultReceiver;

import io.adrop.ads.PopupAd;
import io.adrop.ads.popupAd.AdropPopupAdActivity;

import java.util.Timer;
import java.util.TimerTask;

public final class PopupAdTimerTask extends TimerTask {

    public final AdropPopupAdActivity activity;
    public final int pageIndex;

    public PopupAdTimerTask(AdropPopupAdActivity adropPopupAdActivity, int pageIndex) {
        super();
        this.activity = adropPopupAdActivity;
        this.pageIndex = pageIndex;
    }

    @Override
    public final void run() {
        AdropPopupAdActivity adropPopupAdActivity = this.activity;
        // Cancelling the shared timer from its own thread stops later runs, and nulling the field
        // lets the activity create a new timer.
        if (adropPopupAdActivity.isFinishing() || adropPopupAdActivity.isDestroyed()) {
            Timer timer = adropPopupAdActivity.videoRestartTimer;
            if (timer != null) {
                timer.cancel();
            }
            adropPopupAdActivity.videoRestartTimer = null;
            return;
        }
        // The modulo maps a position past the end of the list back into it: position 7 with 3
        // creatives is page 1. An empty list throws ArithmeticException.
        int position = adropPopupAdActivity.currentPosition() % adropPopupAdActivity.creatives.size();
        int index = this.pageIndex;
        if (position == index) {
            Bundle bundle = new Bundle();
            bundle.putInt("Adrop_popup_Ad_Action", 4000);
            bundle.putString("popup_ad_tx_id", ((PopupAd) adropPopupAdActivity.creatives.get(index)).getId());
            ResultReceiver resultReceiver = adropPopupAdActivity.resultReceiver;
            if (resultReceiver != null) {
                resultReceiver.send(1004, bundle);
                return;
            }
        }
    }
}
