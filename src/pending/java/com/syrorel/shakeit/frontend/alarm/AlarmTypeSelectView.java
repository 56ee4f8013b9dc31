/*
 * Row of two toggles for ring and vibrate. initView inflates the layout, binds both icons and
 * gives each the same click listener, which flips that icon's selected state. The selected flags
 * themselves are the stored values: isRingSelected and isVibeSelected read them, and setRing and
 * setVibe write them.
 */
package com.syrorel.shakeit.frontend.alarm;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.syrorel.shakeit.R;

public class AlarmTypeSelectView extends RelativeLayout {

    public ImageView ringIcon = null;
    public ImageView vibeIcon = null;

    /**
     * The field initializer runs before any constructor body, so the listener already exists when
     * initView attaches it; the id check limits toggling to the two icons.
     */
    public View.OnClickListener toggleListener = (view) -> {
        if (view.getId() == ringIcon.getId() || view.getId() == vibeIcon.getId()) {
            view.setSelected(!view.isSelected());
        }
    };

    public AlarmTypeSelectView(Context context) {
        super(context);
        initView(context);
    }

    public AlarmTypeSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AlarmTypeSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        setBackgroundColor(Color.WHITE);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.alarm_type_select_view, this, true);

        ringIcon = findViewById(R.id.alarm_type_ring);
        vibeIcon = findViewById(R.id.alarm_type_vibe);

        ringIcon.setOnClickListener(toggleListener);
        vibeIcon.setOnClickListener(toggleListener);
    }

    public boolean isRingSelected() {
        return ringIcon.isSelected();
    }

    public boolean isVibeSelected() {
        return vibeIcon.isSelected();
    }

    /**
     * Sets the state directly, without passing through toggleListener, so the value is applied as
     * given rather than flipped.
     */
    public void setRing(boolean isRingSelected) {
        ringIcon.setSelected(isRingSelected);
    }

    public void setVibe(boolean isVibeSelected) {
        vibeIcon.setSelected(isVibeSelected);
    }
}
