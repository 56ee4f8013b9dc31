/*
 * Shows an alarm's dismiss type as a white row. Inflating the layout fills titleView and
 * dismissTypeView. setDismissType then picks a label and a right-hand icon for the value, and
 * getAlarmDismissType hands back whatever value was last passed in.
 */
package com.syrorel.shakeit.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrorel.shakeit.R;
import com.syrorel.shakeit.common.dto.AlarmInfoDto;
import com.syrorel.shakeit.common.dto.AlarmInfoDto.AlarmDismissType;

public class DismissTypeView extends RelativeLayout {
    private TextView titleView = null;
    private TextView dismissTypeView = null;
    /**
     * Holds the last value given to setDismissType and stays null until then; the value is stored
     * even when no branch matched it.
     */
    private AlarmInfoDto.AlarmDismissType dismissType = null;
    
    public DismissTypeView(Context context) {
        super(context);
        initView(context);
    }
    
    public DismissTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    
    public DismissTypeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.setBackgroundColor(Color.WHITE);
        
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		// Attaches the inflated layout to this view, so the findViewById calls below search its
		// children.
		inflater.inflate(R.layout.dismiss_type_view, this, true);
		
		titleView = (TextView) findViewById(R.id.title);
		// Selecting the title lets it scroll if the layout gives it marquee ellipsizing.
		titleView.setSelected(true);
		dismissTypeView = (TextView) findViewById(R.id.dismiss_type);
    }

	/**
	 * Each of the five types sets the text and an end-side icon together. A null or any other
	 * value leaves the previous text and icon in place, yet it still becomes the stored type.
	 */
	public void setDismissType(AlarmDismissType dismissType) {
	    if (AlarmDismissType.Shake == dismissType) {
	        dismissTypeView.setText(R.string.label_shaking);
	        // The arguments run left, top, right, bottom, so only the right slot gets an icon; the
	        // zeros clear the other three.
	        dismissTypeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_shaking_s_on, 0);
	    } else if (AlarmDismissType.Shout == dismissType) {
	        dismissTypeView.setText(R.string.label_shouting);
	        dismissTypeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_shout_s_on, 0);
	    } else if (AlarmDismissType.Touch == dismissType) {
	        dismissTypeView.setText(R.string.label_touch);
	        dismissTypeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_touch_s_on, 0);
	    } else if (AlarmDismissType.Random == dismissType) {
	        dismissTypeView.setText(R.string.label_random);
	        dismissTypeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_random_s_on, 0);
	    } else if (AlarmDismissType.OneTouch == dismissType) {
	        dismissTypeView.setText(R.string.label_one_touch);
	        dismissTypeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_onetouch_s_on, 0);
	    }
	    
	    this.dismissType = dismissType;
	}
	
	public AlarmDismissType getAlarmDismissType() {
	    return this.dismissType;
	}
}
