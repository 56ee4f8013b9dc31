// Stand-in for the BuzzAd SDK's feed header interface (com.zenvitec.buzzad.benefit.presentation.feed.header.FeedHeaderViewAdapter),
// which the tree does not hold.
package com.zenvitec.buzzad.benefit.presentation.feed.header;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface FeedHeaderViewAdapter {
    View onCreateView(Context context, ViewGroup parent);

    void onBindView(View view, int reward);
}
