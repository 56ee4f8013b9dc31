package ad.banner;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.m0_2;

import io.adrop.ads.R;
import io.adrop.ads.popupAd.AdropPopupAdActivity;

import java.util.ArrayList;

public final class PopupTouchListener implements m0_2 {
    public final AdropPopupAdActivity activity;
    public final ArrayList items;


    public PopupTouchListener(AdropPopupAdActivity adropPopupAdActivity, ArrayList arrayList) {
        this.activity = adropPopupAdActivity;
        this.items = arrayList;
    }


    @Override
    public final boolean a(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        AdropPopupAdActivity adropPopupAdActivity = this.activity;
        if (action != 0) {
            if (action == 1 || action == 3) {
                adropPopupAdActivity.resumeAutoScroll();

                // The label is 1-based. For example, position 4 with 3 items shows "2".
                int currentPosition = adropPopupAdActivity.currentPosition() % this.items.size() + 1;
                View findViewById = adropPopupAdActivity.findViewById(R.id.pageNumber1);
                ((TextView) findViewById).setText(String.valueOf(currentPosition));
            }
        } else {
            adropPopupAdActivity.pauseAutoScroll();
        }
        // Returning false leaves the event to the normal touch handling.
        return false;
    }


    @Override
    public final void onTouchEvent(MotionEvent motionEvent) {}
}
