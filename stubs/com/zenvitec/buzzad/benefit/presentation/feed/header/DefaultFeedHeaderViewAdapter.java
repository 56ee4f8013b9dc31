// Stand-in for the BuzzAd SDK's default feed header (com.zenvitec.buzzad.benefit.presentation.feed.header.DefaultFeedHeaderViewAdapter),
// which the tree does not hold: one line with the reward the feed still offers.
package com.zenvitec.buzzad.benefit.presentation.feed.header;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

public class DefaultFeedHeaderViewAdapter implements FeedHeaderViewAdapter {
    @Override
    public View onCreateView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.bz_view_feed_header, parent, false);
    }

    @Override
    public void onBindView(View view, int reward) {
        TextView text = view.findViewById(R.id.feedHeaderRewardText);
        text.setText(view.getContext().getString(R.string.bz_feed_header_reward, reward));
    }
}
