// Stand-in for the channel chat plugin's list paging listener (com.dordavel.channel.plugin.android.view.handler.InfiniteScrollListener), which the tree
// lacks: it tells when the list is scrolled to its bottom or top.
package com.dordavel.channel.plugin.android.view.handler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class InfiniteScrollListener extends RecyclerView.OnScrollListener {
    public abstract void scrollAttachedToBottom();

    public abstract void scrollAttachedToTop();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
            scrollAttachedToBottom();
        } else if (dy < 0 && !recyclerView.canScrollVertically(-1)) {
            scrollAttachedToTop();
        }
    }
}
