/*
 * Displays an alarm time from a 24-hour hour and a minute, switching to a 12-hour form with an
 * AM/PM label when the device setting asks for it, and reports taps to one TimeClickListener.
 * setTime stores the values before formatting, so getHour and getMin return what was passed in,
 * not what is shown.
 */
package com.syrorel.shakeit.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrorel.shakeit.R;

public class TimeView extends RelativeLayout {
    private TextView timeText = null;
    private TextView ampmText = null;
    private TimeClickListener listener = null;
    private int hour = 0;
    private int min = 0;
    
    public TimeView(Context context) {
        super(context);
        initView(context);
    }
    
    public TimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    
    public TimeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.setBackgroundColor(Color.WHITE);
        
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.time_view, this, true);
		
		timeText = (TextView) findViewById(R.id.time);
		ampmText = (TextView) findViewById(R.id.ampm);
		
		this.setOnClickListener(clickListener);
    }
    
    public void setUserActionListener(TimeClickListener listener) {
        this.listener = listener;
    }

	public void setTime(int hour, int min) {
	    // The fields are written before the hour parameter is shifted below, so they keep the
	    // 24-hour value.
	    this.hour = hour;
	    this.min = min;
	    
	    if (DateFormat.is24HourFormat(getContext()) == false) {
	        // Set ampm
    	    String ampm = "AM";
    	    
    	    // Example: 15 gives PM and shows 03, 12 gives PM and stays 12, and 9 stays AM and
    	    // shows 09.
    	    if (hour >= 12) {
    	        ampm = "PM";
    	        
    	        if (hour > 12) {
    	            hour = hour - 12;
    	        }
    	    }
    	    ampmText.setText(ampm);
    	    ampmText.setVisibility(View.VISIBLE);
	    } else {
	        ampmText.setVisibility(View.GONE);
	    }
	    
	    // Both fields are padded to two digits around a spaced colon; hour 7 and min 5 give "07 :
	    // 05".
	    String timeString = String.format("%02d : %02d", hour, min);
		timeText.setText(timeString);
	}
	
	public int getHour() {
	    return this.hour;
	}
	
	public int getMin() {
	    return this.min;
	}
	
	public interface TimeClickListener {
	    public void onTimeClick();
	}
	
	private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onTimeClick();
            }
        }
    };
}
