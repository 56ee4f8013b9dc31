/*
 * Extends ViewPager to ignore touch, so the user cannot swipe between pages and page changes come
 * from code such as setting the current item. It also keeps a lazy id-to-view lookup cache.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;

public final class FeedViewPager extends ViewPager {
    public FeedViewPager(Context context) {
        super(context);
    }

    public FeedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touch events are ignored so pages cannot be swiped
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercept, so touch events go to the child views
        return false;
    }

    public HashMap viewCache;

    public void _$_clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Searches this pager's own children with findViewById and stores the result by id. Nothing in
     * this class clears the cache, so entries stay until _$_clearFindViewByIdCache is called.
     */
    public View _$_findCachedViewById(int i) {
        View view;
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        view = (View)viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
