/*
 * A white tappable row that shows a ringtone name and remembers its path. setRingtone updates
 * both, and getRingtonePath returns the stored path. A tap anywhere on the row only signals the
 * RingtoneSelectListener; the row itself changes nothing until setRingtone is called again.
 */
package com.syrorel.shakeit.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrorel.shakeit.R;

public class RingtoneSelectView extends RelativeLayout {
    private TextView ringtoneText = null;
    /**
     * Null until setRingtone runs; getRingtonePath reads this field, never the displayed text.
     */
    private String ringtonePath = null;
    private RingtoneSelectListener listener = null;
    
    public RingtoneSelectView(Context context) {
        super(context);
        initView(context);
    }
    
    public RingtoneSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    
    public RingtoneSelectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.setBackgroundColor(Color.WHITE);
        
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.ringtone_select_view, this, true);
		
		ringtoneText = (TextView) findViewById(R.id.ringtone);
		
		this.setOnClickListener(clickListener);
    }
	
	public void setRingtone(String ringtone, String path) {
	    this.ringtoneText.setText(ringtone);
	    // Selection lets a long name scroll if the text is laid out as a marquee.
	    this.ringtoneText.setSelected(true);
	    this.ringtonePath = path;
	}
	
	public String getRingtonePath() {
	    return this.ringtonePath;
	}
	
	public void setUserActionListener(RingtoneSelectListener listener) {
	    this.listener = listener;
	}
	
	public interface RingtoneSelectListener {
	    public void onSelect();
	}
	
	private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps made before a listener is set are dropped.
            if (listener != null) {
                listener.onSelect();
            }
        }
    };
}
