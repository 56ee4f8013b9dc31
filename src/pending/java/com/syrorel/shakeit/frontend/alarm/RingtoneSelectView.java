/*
 * Shows the chosen ringtone's name and stores its path. A tap anywhere on the view calls an
 * optional SelectListener. The selection itself happens outside this class, which then calls
 * setRingtone to update the label and the stored path.
 */
package com.syrorel.shakeit.frontend.alarm;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrorel.shakeit.R;

/**
 * 벨소리를 선택할 수 있는 UI
 */
public class RingtoneSelectView extends RelativeLayout {
    public TextView ringtoneText = null;
    /**
     * Null until setRingtone is called, and getRingtonePath returns it as is.
     */
    public String ringtonePath = null;

    public RingtoneSelectView(Context context) {
        super(context);
        initView(context);
    }

    public RingtoneSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RingtoneSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public String getRingtonePath() {
        return ringtonePath;
    }

    public final void initView(Context context) {
        this.setBackgroundColor(Color.WHITE);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.ringtone_select_view, this, true);

        ringtoneText = (TextView) findViewById(R.id.ringtone);
        // The listener is attached to the whole view, not only the text, so any tap in the view
        // reports a selection request.
        this.setOnClickListener(clickListener);
    }

    interface SelectListener{
        public void onSelect();
    }
    public SelectListener selectListener = null;
    public void setSelectListener(SelectListener listener){
        selectListener = listener;
    }
    /**
     * Does nothing when no SelectListener has been set.
     */
    public View.OnClickListener clickListener = v -> {
        if(null != selectListener) selectListener.onSelect();
    };

    /**
     * Updates only the display and the stored path; it does not notify selectListener.
     */
    public void setRingtone(String name, String uriPath){
        ringtoneText.setText(name);
        ringtoneText.setSelected(true);
        ringtonePath = uriPath;
    }

}
