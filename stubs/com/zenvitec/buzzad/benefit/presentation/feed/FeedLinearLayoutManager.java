// Stand-in for the BuzzAd SDK's feed list layout (com.zenvitec.buzzad.benefit.presentation.feed.FeedLinearLayoutManager),
// which the tree does not hold: a vertical list that reports how far it has scrolled.
package com.zenvitec.buzzad.benefit.presentation.feed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FeedLinearLayoutManager extends LinearLayoutManager {
    private int calculatedVerticalScrollOffset;

    public FeedLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        calculatedVerticalScrollOffset = Math.max(calculatedVerticalScrollOffset + scrolled, 0);
        return scrolled;
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        if (position == 0) {
            calculatedVerticalScrollOffset = 0;
        }
    }

    public int getCalculatedVerticalScrollOffset() {
        return calculatedVerticalScrollOffset;
    }
}
