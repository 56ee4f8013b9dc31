package app.callbacks;

import android.view.View;

import ad.banner.AdCreativeAdapter;
import io.adrop.ads.PopupAd;

/**
 * Click listeners that the optimizer merged into one class, chosen by kind. Kind 1: a tap on a
 * popup creative's web view (a creative without video) reports a click on that creative through
 * the adapter's first callback.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object target;

    public ClickDispatcher(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            ((AdCreativeAdapter) owner).callbackOne.invoke((PopupAd) target);
        }
    }
}
