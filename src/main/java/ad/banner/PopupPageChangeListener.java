/*
 * Refreshes the popup's 1-based page counter and restarts that page's video and call-to-action
 * once the carousel comes to rest.
 */
package ad.banner;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.adrop.ads.R;
import io.adrop.ads.popupAd.AdropPopupAdActivity;

import java.util.ArrayList;

public final class PopupPageChangeListener extends RecyclerView.OnScrollListener {
    public final AdropPopupAdActivity activity;
    public final ArrayList items;


    public PopupPageChangeListener(AdropPopupAdActivity adropPopupAdActivity, ArrayList arrayList) {
        this.activity = adropPopupAdActivity;
        this.items = arrayList;
    }


    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // State 0 is SCROLL_STATE_IDLE, so dragging and settling are ignored and the updates run
        // once per settled page.
        if (i != 0) {
            return;
        }

        AdropPopupAdActivity adropPopupAdActivity = this.activity;
        // The modulo folds the activity's position into the item range; with 3 items, position 7
        // gives 1, shown as "2".
        int currentPosition = adropPopupAdActivity.currentPosition() % this.items.size();

        View findViewById = adropPopupAdActivity.findViewById(R.id.current_count);
        ((TextView) findViewById).setText(String.valueOf(currentPosition + 1));
        adropPopupAdActivity.restartVideo(currentPosition);
        adropPopupAdActivity.updateCta(currentPosition);
    }
}
