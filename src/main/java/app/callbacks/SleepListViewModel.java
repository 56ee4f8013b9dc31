/*
 * Click listener that sends a click to one of two handlers, picked by the type fixed at
 * construction, after casting the two stored objects to the types that handler needs.
 */
package app.callbacks;

import android.view.View;

import com.inmobi.media.L7_2;
import com.inmobi.media.l7;

import ad.banner.AdCreativeAdapter;
import io.adrop.ads.PopupAd;

public final class SleepListViewModel implements View.OnClickListener {

    public final Object second;
    public final Object first;
    public final int type;

    public SleepListViewModel(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 passes both objects and the clicked view to L7_2.a. Any other type passes second
        // to the adapter's callbackOne and ignores the view.
        switch (type) {
            case 0:
                L7_2.a((L7_2) first, (l7) second, view);
                return;
            default:
                AdCreativeAdapter adapter = (AdCreativeAdapter) first;
                PopupAd popupAd = (PopupAd) second;
                adapter.callbackOne.invoke(popupAd);
        }
    }
}
