/*
 * Holds an inflated ad item view and caches its adContainer FrameLayout, which the adapter fills
 * with one WebView on each bind.
 */
package ad.banner;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import io.adrop.ads.R;

public final class AdViewHolder extends RecyclerView.ViewHolder {
    public final FrameLayout container;

    public AdViewHolder(View itemView) {
        super(itemView);
        this.container = (FrameLayout) itemView.findViewById(R.id.adContainer);
    }
}
