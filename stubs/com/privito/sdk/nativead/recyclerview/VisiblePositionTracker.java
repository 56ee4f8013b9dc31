// Stand-in for the privito SDK's visible rows tracker (com.privito.sdk.nativead.recyclerview.VisiblePositionTracker), which the tree lacks: on
// each scroll of a linear list it reads the first and last visible rows and tells its listener when they change.
package com.privito.sdk.nativead.recyclerview;

import android.util.Printer;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class VisiblePositionTracker extends RecyclerView.OnScrollListener {
    public interface ScrollStateListener {
        void onVisibleRangeChanged(VisibleRange visibleRange);
    }

    private final ScrollStateListener listener;
    private VisibleRange visibleRange = new VisibleRange(0, 0);
    private boolean stale = true;

    public VisiblePositionTracker(ScrollStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (!(manager instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager linear = (LinearLayoutManager) manager;
        int first = linear.findFirstVisibleItemPosition();
        int last = linear.findLastVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            return;
        }
        VisibleRange range = new VisibleRange(first, last + 1);
        stale = false;
        if (!range.equals(visibleRange)) {
            visibleRange = range;
            listener.onVisibleRangeChanged(range);
        }
    }

    public VisibleRange getVisibleRange() {
        return visibleRange;
    }

    public boolean isVisibleRangeStale() {
        return stale;
    }

    public void dump(Printer printer, String prefix) {
        printer.println(prefix + "VisiblePositionTracker (" + visibleRange.start + ".." + visibleRange.end + ")");
    }
}
