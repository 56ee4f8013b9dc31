/*
 * Wraps a SwitchCompat in a white row so callers can set and read a home-button-disabled flag. The
 * switch's checked state is the only storage, so the setter, the getter and what the user sees
 * always agree.
 */
package com.syrorel.shakeit.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.syrorel.shakeit.R;

public class HomeButtonDisableView extends RelativeLayout {
    private SwitchCompat toggle = null;
    
    public HomeButtonDisableView(Context context) {
        super(context);
        initView(context);
    }
    
    public HomeButtonDisableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    
    public HomeButtonDisableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.setBackgroundColor(Color.WHITE);
        
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.home_button_disable_view, this, true);
		
		toggle = (SwitchCompat) findViewById(R.id.toggle);
		// Selecting the title lets it scroll when its layout uses marquee ellipsizing.
		findViewById(R.id.title).setSelected(true);
    }

	public void setHomeButtonDisabled(boolean isDisabled) {
	    toggle.setChecked(isDisabled);
	}
	
	public boolean isHomeButtonDisabled() {
	    return toggle.isChecked();
	}
}
