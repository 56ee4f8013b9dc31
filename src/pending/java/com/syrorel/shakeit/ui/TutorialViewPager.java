/*
 * Pages through five tutorial layouts and reports when the last page is tapped. The inner adapter
 * inflates each page on demand and returns the page view as its key. Only the final page gets
 * clickListener, which calls TutorialActionListener.onTutorialFinished if a listener is set. Both
 * constructors install the adapter, so the pager is ready once built.
 */
package com.syrorel.shakeit.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrorel.shakeit.R;

public class TutorialViewPager extends ViewPager {
	private static final int[] layoutIds = new int[]{
			R.layout.tutorial1,
			R.layout.tutorial2,
			R.layout.tutorial3,
			R.layout.tutorial4,
			R.layout.tutorial5
	};

	public interface TutorialActionListener {
		void onTutorialFinished();
	}

	private class TutorialPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return layoutIds.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view as its key, so an identity check is the match.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View v = LayoutInflater.from(getContext()).inflate(layoutIds[position], container, false);
			container.addView(v);

			// Only the final page can finish the tutorial; with a count of 5 that is position 4.
			if (position == getCount() - 1) {
				v.setOnClickListener(clickListener);
			}
			return v;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			View v = (View) object;
			container.removeView(v);
		}

		@Override
		public int getItemPosition(Object item) {
			// Every page counts as changed, so a data-set change rebuilds all pages instead of
			// keeping them.
			return POSITION_NONE;
		}
	}

	private TutorialActionListener listener = null;
	private View.OnClickListener clickListener = new OnClickListener() {
		@Override
		public void onClick(View view) {
			if (listener != null) {
				listener.onTutorialFinished();
			}
		}
	};

	public TutorialViewPager(Context context) {
		super(context);

		initAdapter();
	}

	public TutorialViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);

		initAdapter();
	}

	public void setUserActionListener(TutorialActionListener listener) {
		this.listener = listener;
	}

	private void initAdapter() {
		this.setAdapter(new TutorialPagerAdapter());
	}
}
