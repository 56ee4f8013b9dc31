// Stand-in for the channel chat plugin's list footer (com.dordavel.channel.plugin.android.view.scrollview.RecyclerBottomPlaceholderLayout), which the
// tree lacks: it shows under a list only while the list fills the screen.
package com.dordavel.channel.plugin.android.view.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerBottomPlaceholderLayout extends FrameLayout {
    public RecyclerBottomPlaceholderLayout(Context context) {
        super(context);
    }

    public RecyclerBottomPlaceholderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                setVisibility(view.canScrollVertically(-1) || view.canScrollVertically(1) ? VISIBLE : INVISIBLE);
            }
        });
    }
}
