/*
 * Pauses the popup's auto-scroll while a finger is down on the carousel and resumes it on release
 * or cancel, refreshing the page counter; touches are observed but never consumed.
 */
package ad.banner;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.adrop.ads.R;
import io.adrop.ads.popupAd.AdropPopupAdActivity;

import java.util.ArrayList;

public final class PopupTouchListener implements RecyclerView.OnItemTouchListener {
    public final AdropPopupAdActivity activity;
    public final ArrayList items;


    public PopupTouchListener(AdropPopupAdActivity adropPopupAdActivity, ArrayList arrayList) {
        this.activity = adropPopupAdActivity;
        this.items = arrayList;
    }


    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        AdropPopupAdActivity adropPopupAdActivity = this.activity;
        // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL; any other action, such
        // as a move, changes nothing.
        if (action != 0) {
            if (action == 1 || action == 3) {
                adropPopupAdActivity.startAutoScroll();

                // The counter is 1-based: with 3 items, position 4 gives 4 % 3 + 1 = 2.
                int currentPosition = adropPopupAdActivity.currentPosition() % this.items.size() + 1;
                View findViewById = adropPopupAdActivity.findViewById(R.id.current_count);
                ((TextView) findViewById).setText(String.valueOf(currentPosition));
            }
        } else {
            adropPopupAdActivity.stopAutoScroll();
        }
        // Returning false leaves the gesture to the RecyclerView, so dragging still scrolls pages.
        return false;
    }


    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {}

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallow) {}
}
