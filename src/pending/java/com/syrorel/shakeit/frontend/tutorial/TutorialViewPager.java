/*
 * A ViewPager that creates its own adapter, which inflates four fixed tutorial layouts, one per
 * page. A tap anywhere on the last page is passed to startListener, if one is set.
 */
package com.syrorel.shakeit.frontend.tutorial;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.syrorel.shakeit.R;

public class TutorialViewPager extends ViewPager {

    public interface StartListener {
        void start();
    }

    public StartListener startListener;

    /**
     * The null check lets the pager work before a listener is assigned; taps are ignored until
     * then.
     */
    public OnClickListener onClickListener = new OnClickListener() {
        @Override public void onClick(View v) {
            if (startListener != null) {
                startListener.start();
            }
        }
    };

    public static final int[] layoutIds =
            new int[] { R.layout.tutorial1, R.layout.tutorial2, R.layout.tutorial3, R.layout.tutorial4 };

    public TutorialViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Setting the adapter in the constructor makes the pages available as soon as the view is
        // inflated from XML.
        setAdapter(new TutorialPagerAdapter());
    }

    public class TutorialPagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final View view = LayoutInflater.from(getContext())
                    .inflate(layoutIds[position], container, false);

            container.addView(view);

            // Index 3 is the last entry of layoutIds, so only the final page gets the click
            // listener.
            if (position == 3) {
                // Last page 에서는 화면 클릭시 Start 합니다.
                view.setOnClickListener(onClickListener);
            }

            return view;
        }

        @Override
        public int getCount() {
            // This count must match the length of layoutIds, because instantiateItem indexes that
            // array by position.
            return 4;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager rebuild every page whenever notifyDataSetChanged is
            // called.
            return POSITION_NONE;
        }
    }
}
