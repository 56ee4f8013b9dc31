/*
 * Compound view that displays a time of day in 12-hour form while keeping the 24-hour hour and
 * minute for its getters.
 */
package com.syrorel.shakeit.ui.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.syrorel.shakeit.R;
import com.syrorel.shakeit.ui.widget.CustomTextView;

public class TimeSelectBox extends RelativeLayout {
	private Context mContext = null;
	private RelativeLayout mLayout = null;
	
	private CustomTextView mTime = null;
	
	private int mHour;
	private int mMin;
	
	public TimeSelectBox(Context context) {
		super(context);
		init(context);
	}

	public TimeSelectBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public TimeSelectBox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	private void init(final Context context) {
		mContext = context;
		
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mLayout = (RelativeLayout) inflater.inflate(R.layout.time_select_box, this, true);
		
		mTime = (CustomTextView) mLayout.findViewById(R.id.time_select_box_time);
	}

	/**
	 * Stores the values before converting, so getHour returns the 24-hour hour. For 13 and 5 the
	 * text is "01:05 PM". For 12 and 30 the hour stays 12 and the text is "12:30 PM". Hours below
	 * 12 are shown unchanged with AM.
	 */
	public void setTime(int hour, int min) {
		mHour = hour;
		mMin = min;
		
		String ampm = "AM";
		if (hour >= 12) {
			if (hour > 12) {
				hour -= 12;
			}
			ampm = "PM";
		}
		
		String time = String.format("%02d:%02d %s", hour, min, ampm);
		mTime.setText(time);
	}
	
	public int getHour() {
		return mHour;
	}

	public int getMin() {
		return mMin;
	}
}
