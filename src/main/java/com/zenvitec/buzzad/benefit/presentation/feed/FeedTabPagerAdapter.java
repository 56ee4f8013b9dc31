/*
 * Pages a fixed pair of fragments by position, passing the behavior flag straight to
 * FragmentPagerAdapter. FragmentPagerAdapter calls getItem only when no fragment for that position
 * exists in the manager yet, so each call creates a new one.
 */
package com.zenvitec.buzzad.benefit.presentation.feed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenvitec.buzzad.benefit.presentation.feed.tab.FeedTabAdFragment;
import com.zenvitec.buzzad.benefit.presentation.feed.tab.FeedTabCpsFragment;

/**
 * The feed's two tabs: the ads (page 0) and the shopping ads (page 1). FeedFragment picks the
 * fragments up as they attach.
 */
public final class FeedTabPagerAdapter extends FragmentPagerAdapter {
    public FeedTabPagerAdapter(FragmentManager fragmentManager, int behavior) {
        super(fragmentManager, behavior);
    }

    @Override
    public int getCount() {
        // Must stay in step with getItem, which maps every position other than 0 to the shopping
        // tab.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new FeedTabAdFragment() : new FeedTabCpsFragment();
    }
}
